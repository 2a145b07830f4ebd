/*
 * Drives the tools that change a server through McpClient: deploying, replacing and undeploying,
 * enabling and removing logging categories, and shutdown. Each effect is confirmed by reading
 * management state back with invokeWildFlyCLIOperation or the file and log tools. One server,
 * started by StandIns before any test, is shared by the tests through a static port. Each test
 * opens its own client, signed in as the admin user, and closes it afterwards. Error paths are
 * checked through errorText, which fails the test if the tool unexpectedly succeeds.
 */
package org.wildfly.mcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.common.http.TestHTTPResource;
import io.quarkus.test.junit.QuarkusIntegrationTest;

/** The tools that change a WildFly server, against the WildFly stand-in. */
@QuarkusIntegrationTest
@QuarkusTestResource(StandIns.class)
class ChangingToolsIT {

    /**
     * Port of the shared server, kept as a string because the tool arguments pass it that way.
     */
    static String port;

    @TestHTTPResource("/")
    URI base;
    McpClient client;

    @BeforeAll
    static void startWildFly() {
        port = String.valueOf(StandIns.startWildFly());
    }

    @BeforeEach
    void connect() throws Exception {
        // Each test uses a new client with a freshly issued token. disconnect closes its event
        // stream.
        client = new McpClient(base, McpClient.token("admin", "admin-pw"));
    }

    @AfterEach
    void disconnect() {
        client.close();
    }

    /** A WAR holding the given files, each given as text or bytes. */
    static Path war(Path directory, String name, Map<String, ?> files) throws IOException {
        Path war = directory.resolve(name);
        // Closing the ZipOutputStream before the file stream writes the zip directory, so the file
        // is a complete archive when war returns.
        try (OutputStream out = Files.newOutputStream(war); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, ?> file : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                // A byte array, such as a class file, is written unchanged. Any other value is
                // written as the UTF-8 bytes of its toString.
                zip.write(file.getValue() instanceof byte[] bytes ? bytes : file.getValue().toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return war;
    }

    /**
     * Asks the server for the names of one child type under parent and collects the result array.
     * An empty parent means the root, so ("", "deployment") sends
     * ":read-children-names(child-type=deployment)".
     */
    private List<String> children(String parent, String type) throws Exception {
        String answer = client.text("invokeWildFlyCLIOperation", Map.of("port", port, "operation",
                parent + ":read-children-names(child-type=" + type + ")"));
        List<String> names = new ArrayList<>();
        McpClient.JSON.readTree(answer).path("result").forEach(name -> names.add(name.asText()));
        return names;
    }

    @Test
    void deployReplaceBrowseReadUndeploy() throws Exception {
        Path directory = Files.createTempDirectory("deployments");
        Path war = war(directory, "shop.war", Map.of("WEB-INF/web.xml", "<web-app/>", "index.html", "<h1>Shop</h1>"));
        // The first deploy of the packed archive.
        assertTrue(client.text("deployWildFlyApplication", Map.of("port", port, "deploymentPath", war.toString()))
                .startsWith("Deployed shop.war"));

        // A directory named like the archive, shop.war, is deployed as exploded content under the
        // same name. It replaces the archive instead of adding a second deployment, so the child
        // list holds one name.
        Path exploded = Files.createDirectories(directory.resolve("exploded").resolve("shop.war"));
        Files.writeString(Files.createDirectories(exploded.resolve("css")).resolve("shop.css"), "h1 { color: red }");
        assertTrue(client.text("deployWildFlyApplication", Map.of("port", port, "deploymentPath", exploded.toString()))
                .startsWith("Replaced the deployment shop.war"));
        assertEquals(List.of("shop.war"), children("", "deployment"));

        // After the replacement, only the exploded directory's files are listed, with directory
        // entries ending in a slash. The index.html from the first archive is gone, which the
        // lookup below confirms.
        assertEquals(List.of("css/", "css/shop.css"), client.text("getDeploymentFilePaths", Map.of("port", port, "name", "shop.war")).lines().toList());
        assertEquals("h1 { color: red }", client.text("getDeploymentFileContent", Map.of("port", port, "name", "shop.war", "path", "css/shop.css")));
        String missing = client.errorText("getDeploymentFileContent", Map.of("port", port, "name", "shop.war", "path", "index.html"));
        assertTrue(missing.contains("index.html"), missing);
        // Without a deployment name the tool fails, and its message lists the names that exist.
        assertTrue(client.errorText("getDeploymentFilePaths", Map.of("port", port)).contains("has: shop.war"));

        assertTrue(client.text("undeployWildFlyApplication", Map.of("port", port, "name", "shop.war")).startsWith("Undeployed shop.war"));
        assertEquals(List.of(), children("", "deployment"));
        // A second undeploy of the same name must fail, with the server's management error code
        // passed through in the message.
        assertTrue(client.errorText("undeployWildFlyApplication", Map.of("port", port, "name", "shop.war")).contains("WFLYCTL0216"));
        assertTrue(client.errorText("deployWildFlyApplication", Map.of("port", port, "deploymentPath", directory.resolve("none.war").toString()))
                .contains("does not exist"));
    }

    @Test
    void enableThenRemoveLoggingCategory() throws Exception {
        String logger = "/subsystem=logging";
        // The tool's answer reports the level ALL for a category that did not exist before.
        assertTrue(client.text("enableWildFlyLoggingCategory", Map.of("port", port, "loggingCategory", "org.example.audit")).contains("ALL"));
        assertTrue(children(logger, "logger").contains("org.example.audit"));
        // com.arjuna is already listed at WARN on a freshly started server, as ReadingToolsIT
        // shows, so enabling it must raise the existing logger to ALL.
        client.text("enableWildFlyLoggingCategory", Map.of("port", port, "loggingCategory", "com.arjuna"));
        String level = client.text("invokeWildFlyCLIOperation", Map.of("port", port, "operation", logger + "/logger=com.arjuna:read-attribute(name=level)"));
        assertEquals("ALL", McpClient.JSON.readTree(level).path("result").asText());

        client.text("removeWildFlyLoggingCategory", Map.of("port", port, "loggingCategory", "org.example.audit"));
        assertFalse(children(logger, "logger").contains("org.example.audit"));
        // Removing a category a second time fails with a message saying it is not enabled.
        String absent = client.errorText("removeWildFlyLoggingCategory", Map.of("port", port, "loggingCategory", "org.example.audit"));
        assertTrue(absent.contains("not enabled"), absent);
        // The removal also leaves a line in the server log, read back through the log tool.
        assertTrue(client.text("getWildFlyLogFileContent", Map.of("port", port)).contains("Logger org.example.audit removed"));
    }

    @Test
    void shutdownEndsTheServer() throws Exception {
        // A separate server is used, so shutting it down leaves the shared one running for the
        // other tests.
        int other = StandIns.startWildFly();
        assertTrue(client.text("shutdownServer", Map.of("port", String.valueOf(other), "timeout", 5)).contains("accepted to shut down"));
        // The shutdown is only accepted, not awaited. The loop polls up to 100 times at 100 ms,
        // about ten seconds, until the port stops listening.
        for (int i = 0; i < 100 && StandIns.listening(other); i++) {
            Thread.sleep(100);
        }
        assertFalse(StandIns.listening(other));
    }
}
