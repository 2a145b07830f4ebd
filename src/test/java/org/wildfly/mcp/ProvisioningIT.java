/*
 * Tests the add-on listing and provisioning tools on one WAR, built once per class from the
 * compiled WildFlyHealthClient class file. That class gives the tools JAX-RS content to detect.
 * These tools work on local paths and take no port. Each test opens its own client as the
 * non-admin user. serverAndBootableJar writes into new directories under the shared temp
 * directory. provisioningErrors uses that temp directory itself as a target that already exists.
 */
package org.wildfly.mcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.common.http.TestHTTPResource;
import io.quarkus.test.junit.QuarkusIntegrationTest;

/** Add-ons and provisioning through WildFly Glow, with the Glow stand-in as the program. */
@QuarkusIntegrationTest
@QuarkusTestResource(StandIns.class)
class ProvisioningIT {

    /**
     * Temporary directory shared by all tests. The WAR is built inside it.
     */
    static Path directory;
    static Path war;

    @TestHTTPResource("/")
    URI base;

    /** A WAR holding a real JAX-RS class: the health REST client interface. */
    @BeforeAll
    static void buildWar() throws Exception {
        directory = Files.createTempDirectory("provisioning");
        // Reads the nested class's bytes from the classpath, next to the class itself. The $ form
        // is the nested class's file name.
        try (InputStream jaxrs = WildFlyMCPServer.WildFlyHealthClient.class.getResourceAsStream("WildFlyMCPServer$WildFlyHealthClient.class")) {
            // The entry path follows the package under WEB-INF/classes, where a WAR keeps its
            // classes.
            war = ChangingToolsIT.war(directory, "rest.war", Map.of("WEB-INF/classes/org/wildfly/mcp/WildFlyMCPServer$WildFlyHealthClient.class",
                    jaxrs.readAllBytes()));
        }
    }

    @Test
    void addOnsForAJaxRsDeployment() throws Exception {
        try (McpClient client = new McpClient(base, McpClient.token("alice", "alice-pw"))) {
            String addOns = client.text("getWildFlyProvisioningAddOns", Map.of("deploymentPath", war.toString()));
            assertTrue(addOns.contains("- openapi: Serves an OpenAPI document"), addOns);
            // The expected list offers wildfly-cli but not h2-database for this deployment.
            assertTrue(addOns.contains("- wildfly-cli:") && !addOns.contains("h2-database"), addOns);
            String missing = client.errorText("getWildFlyProvisioningAddOns", Map.of("deploymentPath", directory.resolve("none.war").toString()));
            assertTrue(missing.contains("does not exist"), missing);
        }
    }

    @Test
    void serverAndBootableJar() throws Exception {
        try (McpClient client = new McpClient(base, McpClient.token("alice", "alice-pw"))) {
            // The target must not exist yet, and the tool creates it.
            Path server = directory.resolve("server");
            String provisioned = client.text("provisionWildFlyServerForDeployment", Map.of("deploymentPath", war.toString(),
                    "targetDirectory", server.toString(), "addOns", List.of("openapi"), "serverVersion", "35.0.1.Final"));
            assertTrue(provisioned.contains(server.toString()), provisioned);
            // The deployment is copied into standalone/deployments under its own file name.
            assertTrue(Files.isRegularFile(server.resolve("standalone/deployments/rest.war")));
            JsonNode description = McpClient.JSON.readTree(server.resolve("provisioning.json").toFile());
            assertEquals("35.0.1.Final", description.path("server-version").asText());
            // The layers expected for a deployment holding one JAX-RS class.
            assertEquals("[\"ee-core-profile-server\",\"jaxrs\"]", description.path("layers").toString());
            assertEquals("[\"openapi\"]", description.path("add-ons").toString());

            Path jarDirectory = directory.resolve("jar");
            String built = client.text("provisionWildFlyServerForDeployment", Map.of("deploymentPath", war.toString(),
                    "targetDirectory", jarDirectory.toString(), "bootableJAR", true));
            // The jar's name comes from the WAR's: rest.war gives rest-bootable.jar.
            Path jar = jarDirectory.resolve("rest-bootable.jar");
            assertTrue(built.contains(jar.toString()), built);
            try (ZipFile zip = new ZipFile(jar.toFile())) {
                // The jar holds the WAR under deployments/ and the provisioning description.
                assertTrue(zip.getEntry("deployments/rest.war") != null && zip.getEntry("provisioning.json") != null);
            }
        }
    }

    @Test
    void provisioningErrors() throws Exception {
        try (McpClient client = new McpClient(base, McpClient.token("alice", "alice-pw"))) {
            // The shared temp directory already exists, so it is refused as a target.
            String exists = client.errorText("provisionWildFlyServerForDeployment", Map.of("deploymentPath", war.toString(),
                    "targetDirectory", directory.toString()));
            assertTrue(exists.contains("already exists"), exists);
            // a/b is refused because its parent a does not exist.
            String noParent = client.errorText("provisionWildFlyServerForDeployment", Map.of("deploymentPath", war.toString(),
                    "targetDirectory", directory.resolve("a/b").toString()));
            assertTrue(noParent.contains("parent directory"), noParent);
            String missing = client.errorText("provisionWildFlyServerForDeployment", Map.of("deploymentPath", directory.resolve("none.war").toString(),
                    "targetDirectory", directory.resolve("x").toString()));
            assertTrue(missing.contains("does not exist"), missing);
            // An unknown add-on makes Glow fail. Its error output is passed back after the prefix
            // "WildFly Glow failed:".
            String unknown = client.errorText("provisionWildFlyServerForDeployment", Map.of("deploymentPath", war.toString(),
                    "targetDirectory", directory.resolve("unknown").toString(), "addOns", List.of("no-such-add-on")));
            assertTrue(unknown.startsWith("WildFly Glow failed: ERROR: Unknown add-on no-such-add-on"), unknown);
        }
    }
}
