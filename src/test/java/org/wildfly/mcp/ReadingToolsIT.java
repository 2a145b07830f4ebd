/*
 * Tests the read-only tools against one server started once per class. The server writes to a log
 * file prepared beforehand with two lines from an earlier run. This lets the log tool be checked
 * both for cutting at the last start and for returning the whole file. Each test opens a fresh
 * admin client and closes it afterwards. The last test also starts extra servers, or uses a port
 * with no listener, to check that errors name the server they concern.
 */
package org.wildfly.mcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.common.http.TestHTTPResource;
import io.quarkus.test.junit.QuarkusIntegrationTest;

/** The tools that read a WildFly server, against the WildFly stand-in. */
@QuarkusIntegrationTest
@QuarkusTestResource(StandIns.class)
class ReadingToolsIT {

    static String port;
    static Path log;

    @TestHTTPResource("/")
    URI base;
    McpClient client;

    @BeforeAll
    static void startWildFly() throws Exception {
        // The file is written before the server starts. The tests below expect the server's own
        // start lines to follow these two.
        log = Files.createTempDirectory("server-log").resolve("server.log");
        Files.write(log, List.of("2026-01-01 10:00:00,000 INFO  [org.jboss.as] (main) WFLYSRV0049: earlier start",
                "2026-01-01 10:00:01,000 ERROR [org.example] (main) an error of the earlier run"));
        // --log points the started server at the prepared file.
        port = String.valueOf(StandIns.startWildFly("--log", log.toString()));
    }

    @BeforeEach
    void connect() throws Exception {
        client = new McpClient(base, McpClient.token("admin", "admin-pw"));
    }

    @AfterEach
    void disconnect() {
        client.close();
    }

    @AfterAll
    static void cleanUp() throws Exception {
        // Only the file is deleted. Its temporary directory stays.
        Files.deleteIfExists(log);
    }

    @Test
    void configurationAndMetaModel() throws Exception {
        JsonNode configuration = McpClient.JSON.readTree(client.text("getWildFlyServerConfiguration", Map.of("port", port)));
        // The configuration nests by address, so the logger's level sits under subsystem, logging,
        // logger and then the category name.
        assertEquals("WARN", configuration.path("subsystem").path("logging").path("logger").path("com.arjuna").path("level").asText());
        JsonNode description = McpClient.JSON.readTree(client.text("getWildFlyMetaModel",
                Map.of("port", port, "resource-path", "/subsystem=logging/logger=com.arjuna")));
        assertEquals("Defines a logger category.", description.path("description").asText());
        assertEquals("STRING", description.path("attributes").path("level").path("type").asText());
    }

    @Test
    void cliOperationWithParameters() throws Exception {
        JsonNode answer = McpClient.JSON.readTree(client.text("invokeWildFlyCLIOperation", Map.of("port", port,
                "operation", "/subsystem=logging/log-file=server.log:read-log-file(lines=1, tail=false)")));
        assertEquals("success", answer.path("outcome").asText());
        assertEquals(1, answer.path("result").size());
        assertTrue(answer.path("result").path(0).asText().contains("earlier start"), answer.toString());
    }

    @Test
    void serverAndJvmInfo() throws Exception {
        JsonNode info = McpClient.JSON.readTree(client.text("getWildFlyServerAndJVMInfo", Map.of("port", port)));
        assertEquals("running", info.path("serverState").asText());
        assertEquals("WildFly", info.path("productName").asText());
        assertFalse(info.path("jvm").path("name").asText().isEmpty());
        assertTrue(info.path("jvm").path("upTime").asLong() > 0);
        // The percentage must fall between 0 and 100.
        long percent = info.path("heapMemoryUsedPercent").asLong();
        assertTrue(percent >= 0 && percent <= 100, info.toString());
    }

    @Test
    void logLinesSinceTheLastStartOrAll() throws Exception {
        String lastStart = client.text("getWildFlyLogFileContent", Map.of("port", port));
        // By default only lines since the last start are returned. The first is the current run's
        // WFLYSRV0049 line, and both lines of the earlier run are left out.
        assertTrue(lastStart.lines().findFirst().orElseThrow().contains("WFLYSRV0049"), lastStart);
        assertFalse(lastStart.contains("earlier"), lastStart);
        assertTrue(lastStart.contains("WFLYSRV0025"), lastStart);

        // Passing false and "-1" returns the whole file, starting with the earlier run's first
        // line. numberOfLines is passed as a string.
        String all = client.text("getWildFlyLogFileContent", Map.of("port", port, "onlyForLastServerStart", false, "numberOfLines", "-1"));
        assertTrue(all.startsWith("2026-01-01 10:00:00,000") && all.contains("an error of the earlier run"), all);
        assertEquals(1, client.text("getWildFlyLogFileContent", Map.of("port", port, "numberOfLines", "1")).lines().count());
        // A count that is not a number is refused, and the message names the parameter.
        assertTrue(client.errorText("getWildFlyLogFileContent", Map.of("port", port, "numberOfLines", "many")).contains("numberOfLines"));
    }

    @Test
    void loggingCategories() throws Exception {
        List<String> categories = client.text("listAvailableLoggingCategories", Map.of("port", port)).lines().toList();
        assertTrue(categories.contains("com.arjuna") && categories.contains("org.jboss.as"), categories.toString());
    }

    @Test
    void failuresAreErrorResultsNamingTheServer() throws Exception {
        String failed = client.errorText("invokeWildFlyCLIOperation", Map.of("port", port, "operation", "/subsystem=nope:read-resource"));
        assertTrue(failed.contains("WFLYCTL0216") && failed.contains("localhost:" + port), failed);
        // Text without a colon is refused before any request is made, the same case
        // CLIOperationTest shows being rejected.
        assertTrue(client.errorText("invokeWildFlyCLIOperation", Map.of("port", port, "operation", "read-resource")).contains("Invalid operation 'read-resource'"));

        // A free port has no listener, so the tool reports that it cannot connect.
        int nothing = StandIns.freePort();
        String refused = client.errorText("getWildFlyServerConfiguration", Map.of("port", String.valueOf(nothing)));
        assertTrue(refused.contains("Cannot connect") && refused.contains("localhost:" + nothing), refused);

        // This server is started with a different user, so the tool's own credentials are refused,
        // and the message names that port.
        String otherUser = String.valueOf(StandIns.startWildFly("--user", "someone:else"));
        String credentials = client.errorText("listAvailableLoggingCategories", Map.of("port", otherUser));
        assertTrue(credentials.contains("refused the credentials") && credentials.contains(otherUser), credentials);
    }
}
