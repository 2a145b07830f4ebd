/*
 * Checks that CLIOperation.parse turns CLI text into a tree whose toString gives JSON with the
 * operation, then the address as a list of one-entry objects, then each parameter in the order
 * written. It also checks that parseAddress reads an address on its own. Malformed text must raise
 * IllegalArgumentException rather than give a partial result.
 */
package org.wildfly.mcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CLIOperationTest {

    @Test
    void addressesOfOneOrMoreElements() {
        assertEquals("{\"operation\":\"read-resource\",\"address\":[{\"subsystem\":\"logging\"},{\"logger\":\"org.jboss.as\"}]}",
                CLIOperation.parse("/subsystem=logging/logger=org.jboss.as:read-resource").toString());
        // The quotes keep the colon inside the value, so it is not read as the start of the
        // operation, and the quotes are dropped from the result.
        assertEquals("[{\"deployment\":\"a:b.war\"}]", CLIOperation.parseAddress("/deployment=\"a:b.war\"").toString());
        // The leading slash is optional.
        assertEquals("[{\"subsystem\":\"logging\"}]", CLIOperation.parseAddress("subsystem=logging").toString());
    }

    @Test
    void operationAtTheRoot() {
        // An operation with no address gets an empty address list, and a numeric value stays an
        // unquoted JSON number.
        assertEquals("{\"operation\":\"shutdown\",\"address\":[],\"timeout\":10}", CLIOperation.parse(":shutdown(timeout=10)").toString());
        // A parameter named without a value becomes true.
        assertEquals("{\"operation\":\"read-resource\",\"address\":[],\"recursive\":true}",
                CLIOperation.parse("/:read-resource(recursive)").toString());
        assertEquals("[]", CLIOperation.parseAddress("/").toString());
    }

    @Test
    void scalarAndNestedValues() {
        // Quoted text keeps its comma and parentheses. Square brackets become arrays, braces
        // become objects, and an empty pair of brackets becomes an empty array. The value false
        // stays a boolean, while DEBUG becomes a string.
        assertEquals("{\"operation\":\"add\",\"address\":[{\"logger\":\"x\"}],\"level\":\"DEBUG\",\"flag\":false,\"text\":\"a, (b)\","
                + "\"handlers\":[\"FILE\",\"CONSOLE\"],\"content\":[{\"url\":\"file:/tmp/a.war\",\"archive\":true}],\"empty\":[]}",
                CLIOperation.parse("/logger=x:add(level=DEBUG, flag=false, text=\"a, (b)\", handlers=[FILE,CONSOLE],"
                        + " content=[{url=file:/tmp/a.war, archive=true}], empty=[])").toString());
    }

    @Test
    void malformedOperationsAreRefused() {
        // The cases, in order: empty text, no colon, an address element without a value, no
        // operation name, an unclosed parenthesis, an unclosed bracket, a parameter without a
        // name, and text after the closing parenthesis.
        for (String malformed : new String[] { "", "read-resource", "/subsystem:read-resource", "/subsystem=logging:",
                ":read-resource(recursive=true", ":read-resource(a=[1,2)", ":read-resource(=1)", ":read-resource() trailing" }) {
            assertThrows(IllegalArgumentException.class, () -> CLIOperation.parse(malformed), malformed);
        }
        // An address followed by an operation part is refused.
        assertThrows(IllegalArgumentException.class, () -> CLIOperation.parseAddress("/subsystem=logging:read-resource"));
    }
}
