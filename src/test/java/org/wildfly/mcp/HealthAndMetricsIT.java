/*
 * Checks that the status and metrics tools follow a server's state. A freshly started server
 * reports UP, a running state and zero deployments. After a file that is not a zip archive is
 * deployed, the status is DOWN, that deployment shows FAILED and the deployment count is 1. A
 * second test checks that, with nothing listening on the port, both tools fail with a message
 * naming localhost and that port.
 */
package org.wildfly.mcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.common.http.TestHTTPResource;
import io.quarkus.test.junit.QuarkusIntegrationTest;

/** Server and deployment status through /health, Prometheus metrics through /metrics. */
@QuarkusIntegrationTest
@QuarkusTestResource(StandIns.class)
class HealthAndMetricsIT {

    @TestHTTPResource("/")
    URI base;

    @Test
    void statusAndMetricsFollowTheServerState() throws Exception {
        // This test starts its own server, because the failed deployment it adds stays on that
        // server.
        String port = String.valueOf(StandIns.startWildFly());
        try (McpClient client = new McpClient(base, McpClient.token("admin", "admin-pw"))) {
            JsonNode up = McpClient.JSON.readTree(client.text("getWildFlyServerAndDeploymentsStatus", Map.of("port", port)));
            assertEquals("UP", up.path("status").asText());
            // The check at index 0 carries the server state. The check at index 1 carries one
            // status per deployment, keyed by deployment name.
            assertEquals("running", up.path("checks").path(0).path("data").path("value").asText());
            assertTrue(client.text("getWildFlyPrometheusMetrics", Map.of("port", port)).contains("\nwildfly_deployments_count 0\n"));

            Path broken = Files.createTempDirectory("broken").resolve("broken.war");
            Files.writeString(broken, "not an archive");
            // The deploy result is not checked here. What counts is that the failed deployment
            // stays registered and turns the status DOWN.
            client.text("deployWildFlyApplication", Map.of("port", port, "deploymentPath", broken.toString()));

            JsonNode down = McpClient.JSON.readTree(client.text("getWildFlyServerAndDeploymentsStatus", Map.of("port", port)));
            assertEquals("DOWN", down.path("status").asText());
            assertEquals("FAILED", down.path("checks").path(1).path("data").path("broken.war").asText());
            String metrics = client.text("getWildFlyPrometheusMetrics", Map.of("port", port));
            // The surrounding newlines make the match exact, so a line such as
            // wildfly_deployments_count 10 would not pass for 1.
            assertTrue(metrics.contains("\nwildfly_deployments_count 1\n") && metrics.contains("# TYPE base_memory_usedHeap_bytes gauge"), metrics);
        }
    }

    @Test
    void nothingListeningIsAnErrorNamingTheServer() throws Exception {
        // freePort gives a port with no listener. The non-admin user is used, and the test expects
        // the connection error to be reported rather than a refusal of that user.
        String port = String.valueOf(StandIns.freePort());
        try (McpClient client = new McpClient(base, McpClient.token("alice", "alice-pw"))) {
            for (String tool : new String[] { "getWildFlyServerAndDeploymentsStatus", "getWildFlyPrometheusMetrics" }) {
                String error = client.errorText(tool, Map.of("port", port));
                assertTrue(error.contains("localhost:" + port), error);
            }
        }
    }
}
