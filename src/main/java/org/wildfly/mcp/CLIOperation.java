/*
 * Parses a CLI operation string with a single forward-moving cursor, pos, over the trimmed text.
 * parse reads the address up to ':', then the operation name, then an optional parenthesised
 * parameter list, and finally requires that nothing is left. value() recurses for nested lists and
 * objects. token, peek and expect are the building blocks, and each skips whitespace before it
 * looks. Every failure is an IllegalArgumentException that quotes the whole text and the cursor
 * position. Each call builds its own instance, so the cursor is never shared.
 */
package org.wildfly.mcp;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Turns an operation written the way WildFly's CLI writes them,
 * {@code [/type=name[/type=name...]]:operation-name[(param=value,...)]}, into the JSON operation that
 * the HTTP management interface takes. Values may be quoted strings, nested lists {@code [...]} and
 * objects {@code {k=v,...}}; true, false and whole numbers become JSON booleans and numbers, a parameter
 * given without a value is true.
 */
final class CLIOperation {

    private static final JsonNodeFactory NODES = JsonNodeFactory.instance;

    private final String text;
    /**
     * Index of the next unread character; it only moves forward, and error() reports it.
     */
    private int pos;

    private CLIOperation(String text) {
        this.text = text;
    }

    static ObjectNode parse(String operation) {
        if (operation == null || operation.isBlank()) {
            throw new IllegalArgumentException("No operation given");
        }
        CLIOperation parser = new CLIOperation(operation.trim());
        // Example: "/subsystem=logging:read-resource" gives the address [{"subsystem":"logging"}].
        // A text that starts with ':' gives the empty address, which is the root.
        ArrayNode address = parser.address(':');
        parser.expect(':');
        // The name runs up to '(' or the end of the text.
        String name = parser.token("(");
        if (name.isEmpty()) {
            throw parser.error("missing operation name");
        }
        // Parameters become top-level fields next to operation and address, so a parameter named
        // operation or address replaces that field, and a repeated key keeps its last value.
        ObjectNode result = NODES.objectNode().put("operation", name);
        result.set("address", address);
        if (parser.peek('(')) {
            parser.skipSpace();
            // With empty parentheses "()" no parameters are added.
            if (!parser.peek(')')) {
                do {
                    String key = parser.token("=,)");
                    if (key.isEmpty()) {
                        throw parser.error("missing parameter name");
                    }
                    // A key given without '=' is true: "(recursive,include-runtime=false)" gives
                    // recursive true and include-runtime false.
                    result.set(key, parser.peek('=') ? parser.value() : NODES.booleanNode(true));
                } while (parser.peek(','));
                parser.expect(')');
            }
        }
        parser.skipSpace();
        // Leftover text is rejected rather than ignored: in ":read-resource(recursive) x" the x
        // remains here.
        if (parser.pos != parser.text.length()) {
            throw parser.error("unexpected text");
        }
        return result;
    }

    /** A resource address alone, such as /subsystem=logging; an empty text or / is the root. */
    static ArrayNode parseAddress(String address) {
        // A null address is read as empty, which gives the root [].
        CLIOperation parser = new CLIOperation(address == null ? "" : address.trim());
        // '\0' serves as the end character; parsing also stops at the first element that is not
        // followed by '/'.
        ArrayNode result = parser.address('\0');
        if (parser.pos != parser.text.length()) {
            throw parser.error("unexpected text");
        }
        return result;
    }

    private ArrayNode address(char end) {
        ArrayNode address = NODES.arrayNode();
        // The leading '/' is optional, so "subsystem=logging" and "/subsystem=logging" give the
        // same address.
        peek('/');
        while (pos < text.length() && text.charAt(pos) != end) {
            String type = token("=/:");
            expect('=');
            // The name stops only at '/' or ':', so it may contain '=': "a=b=c" gives type a with
            // name "b=c".
            String name = token("/:");
            if (type.isEmpty() || name.isEmpty()) {
                throw error("address elements are written type=name");
            }
            address.add(NODES.objectNode().put(type, name));
            // When a '/' is followed directly by the end character, as in "/a=b/:op", the loop
            // check ends the address.
            if (!peek('/')) {
                break;
            }
        }
        return address;
    }

    private JsonNode value() {
        skipSpace();
        // "[1,\"x\",[true]]" gives [1,"x",[true]]; "[]" gives an empty array because ']' is
        // checked before the first value.
        if (peek('[')) {
            ArrayNode list = NODES.arrayNode();
            skipSpace();
            if (!peek(']')) {
                do {
                    list.add(value());
                } while (peek(','));
                expect(']');
            }
            return list;
        }
        if (peek('{')) {
            ObjectNode object = NODES.objectNode();
            skipSpace();
            if (!peek('}')) {
                do {
                    String key = token("=,}");
                    expect('=');
                    // Inside objects both k=v and k=>v are accepted; a '>' after '=' is consumed.
                    if (peek('>')) {
                        skipSpace();
                    }
                    object.set(key, value());
                } while (peek(','));
                expect('}');
            }
            return object;
        }
        // Checked before token consumes the quote, so a quoted value stays text even when it reads
        // like true or a number: "\"5\"" gives the string 5.
        boolean quoted = pos < text.length() && text.charAt(pos) == '"';
        String value = token(",)]}");
        if (quoted) {
            return NODES.textNode(value);
        }
        if (value.equals("true") || value.equals("false")) {
            return NODES.booleanNode(Boolean.parseBoolean(value));
        }
        // Eighteen digits always fit in a long, whose maximum has 19 digits, so parseLong cannot
        // overflow; longer digit strings stay text.
        if (value.matches("-?\\d{1,18}")) {
            return NODES.numberNode(Long.parseLong(value));
        }
        // Anything else is text, including an empty value: "(a=)" gives a = "".
        return NODES.textNode(value);
    }

    /** Text up to one of the stop characters, or a quoted string; surrounding spaces are dropped. */
    private String token(String stops) {
        skipSpace();
        StringBuilder token = new StringBuilder();
        // Inside quotes a backslash makes the next character literal, and stop characters have no
        // effect until the closing quote.
        if (peek('"')) {
            while (pos < text.length() && text.charAt(pos) != '"') {
                char c = text.charAt(pos++);
                token.append(c == '\\' && pos < text.length() ? text.charAt(pos++) : c);
            }
            expect('"');
            skipSpace();
            return token.toString();
        }
        // A bare token also stops at '"', '[' or '{' and leaves that character for the caller.
        while (pos < text.length() && stops.indexOf(text.charAt(pos)) < 0 && "\"[{".indexOf(text.charAt(pos)) < 0) {
            token.append(text.charAt(pos++));
        }
        // Only outer spaces are trimmed: " a b " gives "a b".
        return token.toString().trim();
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    /**
     * Consumes c only if it comes next after any whitespace; the result tells callers whether an
     * optional piece was present.
     */
    private boolean peek(char c) {
        skipSpace();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!peek(c)) {
            throw error("expected '" + c + "'");
        }
    }

    private IllegalArgumentException error(String problem) {
        // Returned rather than thrown, so callers write throw error(...).
        return new IllegalArgumentException("Invalid operation '" + text + "': " + problem + " at position " + pos);
    }
}
