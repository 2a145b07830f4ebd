package org.wildfly.mcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkiverse.mcp.server.runtime.FeatureArgument;
import io.quarkiverse.mcp.server.runtime.FeatureMetadata;
import io.quarkiverse.mcp.server.runtime.McpMetadata_Impl;
import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.common.http.TestHTTPResource;
import io.quarkus.test.junit.QuarkusIntegrationTest;

@QuarkusIntegrationTest
@QuarkusTestResource(StandIns.class)
class WildFlyMCPServerIT {

    /** The tools that any signed-in user may call; every other tool needs the role admin. */
    static final Set<String> OPEN_TOOLS = Set.of("getWildFlyPrometheusMetrics", "getWildFlyServerAndDeploymentsStatus",
            "getWildFlyProvisioningAddOns", "provisionWildFlyServerForDeployment");

    @TestHTTPResource("/")
    URI base;

    @Test
    void listsThePromptsAndToolsTheMetadataDeclares() throws Exception {
        McpMetadata_Impl metadata = new McpMetadata_Impl();
        try (McpClient client = new McpClient(base, McpClient.token("admin", "admin-pw"))) {
            assertEquals(declared(metadata.prompts()), listed(client.request("prompts/list", Map.of()), "prompts"));
            assertEquals(declared(metadata.tools()), listed(client.request("tools/list", Map.of()), "tools"));
        }
    }

    @Test
    void promptsNameTheToolsAndTheServer() throws Exception {
        try (McpClient client = new McpClient(base, McpClient.token("alice", "alice-pw"))) {
            String byDefault = prompt(client, "wildfly-server-log-errors", Map.of());
            assertTrue(byDefault.contains("getWildFlyLogFileContent") && byDefault.contains("host localhost and port 9990"), byDefault);
            String given = prompt(client, "wildfly-server-metrics-analyzer", Map.of("host", "example.org", "port", "19990"));
            assertTrue(given.contains("getWildFlyPrometheusMetrics") && given.contains("host example.org and port 19990"), given);

            assertTrue(prompt(client, "wildfly-deployment-errors", Map.of("deploymentName", "shop.war")).contains("the deployment shop.war"));
            assertTrue(prompt(client, "wildfly-deployment-errors", Map.of()).contains("all the deployments"));
            String audit = prompt(client, "wildfly-server-security-audit", Map.of("loggingCategories", "org.example"));
            assertTrue(audit.contains("org.wildfly.security,org.example") && audit.contains("enableWildFlyLoggingCategory"), audit);
        }
    }

    @Test
    void adminToolsNeedTheAdminRole() throws Exception {
        Map<String, Object> noArguments = Map.of();
        try (McpClient anonymous = new McpClient(base, null)) {
            assertEquals(-32001, anonymous.callTool("getWildFlyDocumentationURL", noArguments).path("error").path("code").asInt());
        }
        try (McpClient user = new McpClient(base, McpClient.token("alice", "alice-pw"))) {
            for (Object tool : new McpMetadata_Impl().tools()) {
                String name = ((FeatureMetadata<?>) tool).info().name();
                JsonNode answer = user.callTool(name, Map.of("deploymentPath", "/nonexistent", "targetDirectory", "/nonexistent/x"));
                assertEquals(!OPEN_TOOLS.contains(name), answer.has("error"), name + ": " + answer);
            }
        }
        try (McpClient admin = new McpClient(base, McpClient.token("admin", "admin-pw"))) {
            assertEquals("https://docs.wildfly.org", admin.text("getWildFlyDocumentationURL", noArguments));
        }
    }

    @Test
    void badTokenIsRefused() throws Exception {
        String token = McpClient.token("admin", "admin-pw");
        String forged = token.substring(0, token.lastIndexOf('.') + 1) + "c2lnbmF0dXJl";
        assertEquals(401, McpClient.sseStatus(base, forged));
        assertEquals(401, McpClient.sseStatus(base, "not-a-token"));
    }

    private static String prompt(McpClient client, String name, Map<String, String> arguments) throws Exception {
        JsonNode messages = client.request("prompts/get", Map.of("name", name, "arguments", arguments)).path("result").path("messages");
        assertEquals(1, messages.size());
        assertEquals("user", messages.path(0).path("role").asText());
        return messages.path(0).path("content").path("text").asText();
    }

    /** Name, description and each argument's name, description and required flag, as the metadata declares them. */
    private static List<String> declared(List<?> features) {
        List<String> lines = new ArrayList<>();
        for (Object feature : features) {
            var info = ((FeatureMetadata<?>) feature).info();
            lines.add(info.name() + ": " + info.description());
            for (FeatureArgument argument : info.arguments()) {
                lines.add("  " + argument.name() + " (" + argument.required() + "): " + argument.description());
            }
        }
        lines.sort(null);
        return lines;
    }

    /** The same lines read from a prompts/list or tools/list answer. */
    private static List<String> listed(JsonNode answer, String kind) {
        List<String> lines = new ArrayList<>();
        for (JsonNode feature : answer.path("result").path(kind)) {
            lines.add(feature.path("name").asText() + ": " + feature.path("description").asText());
            if (kind.equals("prompts")) {
                for (JsonNode argument : feature.path("arguments")) {
                    lines.add("  " + argument.path("name").asText() + " (" + argument.path("required").asBoolean() + "): "
                            + argument.path("description").asText());
                }
            } else {
                Set<String> required = new java.util.HashSet<>();
                feature.path("inputSchema").path("required").forEach(r -> required.add(r.asText()));
                feature.path("inputSchema").path("properties").fields().forEachRemaining(p -> lines.add("  " + p.getKey() + " ("
                        + required.contains(p.getKey()) + "): " + p.getValue().path("description").asText()));
            }
        }
        lines.sort(null);
        assertFalse(lines.isEmpty());
        return lines;
    }
}
