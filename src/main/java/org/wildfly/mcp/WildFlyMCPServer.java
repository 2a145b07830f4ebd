/*
 * Offers MCP prompts and tools for inspecting and managing a WildFly server. Prompts build only
 * one user message that names the tools to call, with the host and port filled in. Tools build
 * management operations as JSON, made of an operation name, an address array of type=name objects
 * and parameters, and send them through the injected management client. Health and metrics go
 * instead through a REST client built for each call, and provisioning runs the external WildFly
 * Glow command. Tools wrap their work in run(), so management, I/O and argument errors come back
 * as an error ToolResponse that carries the exception's message.
 */
package org.wildfly.mcp;

import static org.wildfly.mcp.WildFlyManagementClient.JSON;
import static org.wildfly.mcp.WildFlyManagementClient.operation;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.ProcessingException;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.wildfly.mcp.WildFlyManagementClient.ManagementException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.quarkiverse.mcp.server.Prompt;
import io.quarkiverse.mcp.server.PromptArg;
import io.quarkiverse.mcp.server.PromptMessage;
import io.quarkiverse.mcp.server.Tool;
import io.quarkiverse.mcp.server.ToolArg;
import io.quarkiverse.mcp.server.ToolResponse;
import io.quarkus.rest.client.reactive.QuarkusRestClientBuilder;

/**
 * The MCP server: prompts that guide an assistant through the analysis of a WildFly server, and
 * tools that read and manage that server through its management interface.
 */
public class WildFlyMCPServer {

    /**
     * Every tool passes its own host and port arguments, which may be null, straight to this
     * client.
     */
    @Inject
    WildFlyManagementClient management;

    /**
     * Path of the WildFly Glow executable; glow() runs it as the first word of the command.
     */
    @ConfigProperty(name = "wildfly.glow.path")
    String glowPath;

    /**
     * Put into prompt text when no host or port is given.
     */
    static final String DEFAULT_HOST = "localhost";
    static final String DEFAULT_PORT = "9990";
    static final String SECURITY_LOGGING_CATEGORY = "org.wildfly.security";
    /**
     * Number of log lines that getWildFlyLogFileContent returns when numberOfLines is not given.
     */
    static final int DEFAULT_LOG_LINES = 200;
    /** The level a category enabled through the tools logs at: every message. */
    static final String DETAILED_LEVEL = "ALL";
    /** WildFly logs this message code when it starts. */
    static final String SERVER_STARTING = "WFLYSRV0049";

    private static final String HOST_DESCRIPTION = "Optional WildFly server host name. By default localhost is used.";
    private static final String PORT_DESCRIPTION = "Optional WildFly server port. By default 9990 is used.";
    private static final String NAME_DESCRIPTION = "Defaults to the last portion of the deploymentPath.";
    private static final String DEPLOYMENT_PATH_DESCRIPTION = "Absolute path to an existing deployment";

    /** REST client for the server's health endpoint, aimed per call at the server's management port. */
    public interface WildFlyHealthClient {
        @GET
        @jakarta.ws.rs.Path("/health")
        @Produces(MediaType.APPLICATION_JSON)
        Response getHealth();
    }

    /** REST client for the server's Prometheus metrics endpoint. */
    public interface WildFlyMetricsClient {
        @GET
        @jakarta.ws.rs.Path("/metrics")
        @Produces(MediaType.TEXT_PLAIN)
        Response getMetrics();
    }

    @Prompt(name = "wildfly-server-metrics-analyzer", description = "WildFly and JVM metrics. Analyze and summarize the metrics.")
    PromptMessage analyzeMetrics(@PromptArg(name = "host", description = HOST_DESCRIPTION, required = false) String host,
            @PromptArg(name = "port", description = PORT_DESCRIPTION, required = false) String port) {
        return prompt("Using the getWildFlyPrometheusMetrics tool, retrieve the metrics of the WildFly server {server}."
                + " Analyze and summarize the WildFly and JVM metrics.", host, port);
    }

    @Prompt(name = "wildfly-server-resources-consumption", description = "WildFly and JVM resource consumption status. Analyze the consumed resources.")
    PromptMessage consumedResources(@PromptArg(name = "host", description = HOST_DESCRIPTION, required = false) String host,
            @PromptArg(name = "port", description = PORT_DESCRIPTION, required = false) String port) {
        return prompt("Using the getWildFlyServerAndJVMInfo tool, retrieve the server and JVM information of the WildFly server {server}."
                + " Analyze the resources it consumes (memory, CPU, system load) and summarize its resource consumption status.", host, port);
    }

    @Prompt(name = "wildfly-deployment-errors", description = "WildFly deployed applications, identify potential errors.")
    PromptMessage deploymentError(@PromptArg(name = "host", description = HOST_DESCRIPTION, required = false) String host,
            @PromptArg(name = "port", description = PORT_DESCRIPTION, required = false) String port,
            @PromptArg(name = "deploymentName", description = "The deployment name.", required = false) String deploymentName) {
        // A blank deploymentName counts as not given, the same as null.
        String deployments = isSet(deploymentName) ? "the deployment " + deploymentName : "all the deployments";
        return prompt("Using the getWildFlyServerAndDeploymentsStatus tool, retrieve the status of " + deployments
                + " of the WildFly server {server}, then using the getWildFlyLogFileContent tool retrieve its log file."
                + " Identify potential errors of " + deployments + " and summarize them.", host, port);
    }

    @Prompt(name = "wildfly-server-memory-consumption-over-time", description = "WildFly, memory consumption over time")
    PromptMessage memOverTimeChart(@PromptArg(name = "host", description = HOST_DESCRIPTION, required = false) String host,
            @PromptArg(name = "port", description = PORT_DESCRIPTION, required = false) String port) {
        return prompt("Call the getWildFlyServerAndJVMInfo tool for the WildFly server {server} 10 times, once every 5 seconds,"
                + " and draw a chart of the heap memory it uses over time.", host, port);
    }

    @Prompt(name = "wildfly-server-prometheus-metrics-chart", description = "WildFly, prometheus metrics chart")
    PromptMessage prometheusMetricsChart(@PromptArg(name = "host", description = HOST_DESCRIPTION, required = false) String host,
            @PromptArg(name = "port", description = PORT_DESCRIPTION, required = false) String port) {
        return prompt("Using the getWildFlyPrometheusMetrics tool, retrieve the Prometheus metrics of the WildFly server {server}"
                + " and draw a chart of each of them.", host, port);
    }

    @Prompt(name = "wildfly-server-security-audit", description = "WildFly, security audit. Analyze the server log file for potential attacks")
    PromptMessage securityAudit(
            @PromptArg(name = "loggingCategories", description = "Comma separated list of logging categories to enable. By default the security category is enabled.", required = false) String loggingCategories,
            @PromptArg(name = "host", description = HOST_DESCRIPTION, required = false) String host,
            @PromptArg(name = "port", description = PORT_DESCRIPTION, required = false) String port) {
        // The security category always comes first, and extra categories are appended as given,
        // without checks: "org.hibernate" gives "org.wildfly.security,org.hibernate".
        String categories = SECURITY_LOGGING_CATEGORY + (isSet(loggingCategories) ? "," + loggingCategories : "");
        return prompt("Using the enableWildFlyLoggingCategory tool, enable each of the logging categories " + categories
                + " of the WildFly server {server}. Then using the getWildFlyLogFileContent tool retrieve its log file"
                + " and analyze it for potential attacks.", host, port);
    }

    @Prompt(name = "wildfly-server-log-analyzer", description = "WildFly server, analyze the log file.")
    PromptMessage serverAnalyzeLogFile(@PromptArg(name = "host", description = HOST_DESCRIPTION, required = false) String host,
            @PromptArg(name = "port", description = PORT_DESCRIPTION, required = false) String port) {
        return prompt("Using the getWildFlyLogFileContent tool, retrieve the log file of the WildFly server {server}."
                + " Analyze the log file and summarize what happened.", host, port);
    }

    @Prompt(name = "wildfly-server-status", description = "WildFly server, running status.")
    PromptMessage serverBootErrors(@PromptArg(name = "host", description = HOST_DESCRIPTION, required = false) String host,
            @PromptArg(name = "port", description = PORT_DESCRIPTION, required = false) String port) {
        return prompt("Using the getWildFlyServerAndDeploymentsStatus tool, retrieve the running status of the WildFly server {server},"
                + " then using the getWildFlyLogFileContent tool look for errors logged since it started. Summarize its running status.", host, port);
    }

    @Prompt(name = "wildfly-server-log-errors", description = "WildFly server, identify errors.")
    PromptMessage serverLogErrors(@PromptArg(name = "host", description = HOST_DESCRIPTION, required = false) String host,
            @PromptArg(name = "port", description = PORT_DESCRIPTION, required = false) String port) {
        return prompt("Using the getWildFlyLogFileContent tool, retrieve the log file of the WildFly server {server}."
                + " Identify the errors it contains and summarize them.", host, port);
    }

    @Tool(description = "Deploy an application to a running WildFly server. If the deployment already exists, it will be replaced.")
    @RolesAllowed("admin")
    ToolResponse deployWildFlyApplication(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port,
            @ToolArg(name = "deploymentPath", description = "Path to WAR file or exploded application directory.") String deploymentPath,
            @ToolArg(name = "name", description = NAME_DESCRIPTION, required = false) String name,
            @ToolArg(name = "runtime-name", description = NAME_DESCRIPTION, required = false) String runtimeName) {
        return run(() -> {
            // A path that does not exist fails with an argument error before anything is sent to
            // the server.
            Path path = existingDeployment(deploymentPath);
            String fileName = path.getFileName().toString();
            String deploymentName = orDefault(name, fileName);
            // A directory is zipped in memory and a file is read whole. The bytes are uploaded
            // first, and the hash that comes back ties this content to the deploy operation below.
            // The upload is named after the file, not after the deployment.
            JsonNode hash = management.addContent(host, port, fileName, Files.isDirectory(path) ? zip(path) : Files.readAllBytes(path));
            // The current deployment names decide between replace and add: deploying app.war when
            // app.war exists runs full-replace-deployment on the root with name app.war; otherwise
            // it runs add on deployment=app.war.
            boolean exists = deployments(host, port).contains(deploymentName);
            ObjectNode operation = exists ? operation("full-replace-deployment", address()).put("name", deploymentName)
                    : operation("add", address("deployment", deploymentName));
            // Both branches get the same runtime-name, enabled flag and content [{hash}].
            // runtime-name falls back to the file name, not to the name argument.
            operation.put("runtime-name", orDefault(runtimeName, fileName)).put("enabled", true)
                    .putArray("content").addObject().set("hash", hash);
            management.execute(host, port, operation);
            return (exists ? "Replaced the deployment " : "Deployed ") + deploymentName + " on the WildFly server at "
                    + WildFlyManagementClient.address(host, port);
        });
    }

    @Tool
    @RolesAllowed("admin")
    ToolResponse enableWildFlyLoggingCategory(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port,
            @ToolArg(name = "loggingCategory") String loggingCategory) {
        return run(() -> {
            // The existence check chooses between rewriting the level of an existing logger and
            // adding a new logger at ALL.
            boolean exists = loggers(host, port).contains(loggingCategory);
            ArrayNode logger = address("subsystem", "logging", "logger", loggingCategory);
            management.execute(host, port, exists
                    ? operation("write-attribute", logger).put("name", "level").put("value", DETAILED_LEVEL)
                    : operation("add", logger).put("level", DETAILED_LEVEL));
            return "The WildFly server at " + WildFlyManagementClient.address(host, port) + " logs the category " + loggingCategory
                    + " at level " + DETAILED_LEVEL;
        });
    }

    @Tool
    @RolesAllowed("admin")
    ToolResponse getDeploymentFileContent(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port,
            @ToolArg(name = "name", required = false) String name,
            @ToolArg(name = "path") String path) {
        // The file's bytes inside the deployment are decoded as UTF-8 text. A missing name fails
        // in deployment() with a list of the deployments present.
        return run(() -> new String(management.executeForStream(host, port,
                operation("read-content", deployment(host, port, name)).put("path", path)), StandardCharsets.UTF_8));
    }

    @Tool
    @RolesAllowed("admin")
    ToolResponse getDeploymentFilePaths(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port,
            @ToolArg(name = "name", required = false) String name) {
        return run(() -> {
            JsonNode entries = management.execute(host, port, operation("browse-content", deployment(host, port, name)));
            List<String> paths = new ArrayList<>();
            // An entry without a path field gives an empty line, because path() returns a missing
            // node whose text is "".
            entries.forEach(entry -> paths.add(entry.path("path").asText()));
            return String.join("\n", paths);
        });
    }

    @Tool(description = "Get WildFly documentation URL")
    @RolesAllowed("admin")
    ToolResponse getWildFlyDocumentationURL() {
        return ToolResponse.success("https://docs.wildfly.org");
    }

    @Tool
    @RolesAllowed("admin")
    ToolResponse getWildFlyLogFileContent(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port,
            @ToolArg(name = "numberOfLines", description = "200 by default, use `-1` for all lines.", required = false) String numberOfLines,
            @ToolArg(name = "onlyForLastServerStart", description = "True by default.", required = false) Boolean onlyForLastServerStart) {
        return run(() -> {
            // Parsed before any request, so a bad number fails without contacting the server.
            int lines = numberOfLines(numberOfLines);
            // A null argument counts as true.
            boolean lastStart = onlyForLastServerStart == null || onlyForLastServerStart;
            // When only the last start is wanted, the whole file is read (lines -1) so the start
            // marker can be found; otherwise the server returns just the last lines.
            ObjectNode operation = operation("read-log-file", address("subsystem", "logging", "log-file", "server.log"))
                    .put("lines", lastStart ? -1 : lines).put("tail", true);
            List<String> log = texts(management.execute(host, port, operation));
            List<String> selected = log;
            if (lastStart) {
                int start = 0;
                // Keeps the index of the last line that contains the start code; if there is none,
                // start stays 0 and the whole file counts.
                for (int i = 0; i < log.size(); i++) {
                    if (log.get(i).contains(SERVER_STARTING)) {
                        start = i;
                    }
                }
                selected = log.subList(lines < 0 ? start : Math.max(start, log.size() - lines), log.size());
            }
            return String.join("\n", selected);
        });
    }

    @Tool(description = "Retrieve the JSON of the metamodel for the provided resource path.")
    @RolesAllowed("admin")
    ToolResponse getWildFlyMetaModel(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port,
            @ToolArg(name = "resource-path") String resourcePath) {
        // The resource path uses CLI address syntax, such as "/subsystem=logging", and "" means
        // the root.
        return run(() -> pretty(management.execute(host, port,
                operation("read-resource-description", CLIOperation.parseAddress(resourcePath)))));
    }

    @Tool
    ToolResponse getWildFlyPrometheusMetrics(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port) {
        // 200 is also the extra accepted status, so only 200 counts as success.
        return run(() -> get(host, port, WildFlyMetricsClient.class, WildFlyMetricsClient::getMetrics, 200));
    }

    @Tool(description = "List the WildFly add-ons (extra server features such as add-user.sh, jboss-cli.sh command lines, openAPI and more) that could be added when provisioning a WildFly server for the provided deployment.")
    ToolResponse getWildFlyProvisioningAddOns(@ToolArg(name = "deploymentPath", description = DEPLOYMENT_PATH_DESCRIPTION) String deploymentPath) {
        return run(() -> {
            List<String> addOns = new ArrayList<>();
            boolean inAddOns = false;
            // Reads Glow's --suggest output line by line. After a line that is exactly "add-ons:",
            // each line indented by two spaces is an add-on, and any other line ends the section:
            // "add-ons:", "  openapi", "  jboss-cli" gives "- openapi" and "- jboss-cli".
            for (String line : glow(existingDeployment(deploymentPath), "--suggest").lines().toList()) {
                if (line.equals("add-ons:")) {
                    inAddOns = true;
                } else if (inAddOns && line.startsWith("  ")) {
                    addOns.add("- " + line.trim());
                } else {
                    inAddOns = false;
                }
            }
            return addOns.isEmpty() ? "WildFly Glow suggests no add-ons for " + deploymentPath
                    : "Add-ons WildFly Glow suggests for " + deploymentPath + ":\n" + String.join("\n", addOns);
        });
    }

    /**
     * The health body is parsed and printed again as indented JSON. A body that is not JSON raises
     * a JsonProcessingException, which is an IOException, so run() reports it.
     */
    @Tool
    ToolResponse getWildFlyServerAndDeploymentsStatus(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port) {
        // A server that is DOWN answers 503 with the same JSON: that status is the answer.
        return run(() -> pretty(JSON.readTree(get(host, port, WildFlyHealthClient.class, WildFlyHealthClient::getHealth, 503))));
    }

    @Tool
    @RolesAllowed("admin")
    ToolResponse getWildFlyServerAndJVMInfo(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port) {
        return run(() -> {
            // Four reads in a row: the root with runtime attributes, then the runtime, memory and
            // operating-system platform MBeans. Any read that fails ends the tool with that read's
            // error.
            JsonNode server = management.execute(host, port, operation("read-resource", address()).put("include-runtime", true));
            JsonNode runtime = platformMBean(host, port, "runtime");
            JsonNode heap = platformMBean(host, port, "memory").path("heap-memory-usage");
            JsonNode os = platformMBean(host, port, "operating-system");
            ObjectNode info = JSON.createObjectNode();
            info.set("name", server.path("name"));
            info.set("productName", server.path("product-name"));
            info.set("productVersion", server.path("product-version"));
            info.set("serverState", server.path("server-state"));
            ObjectNode jvm = info.putObject("jvm");
            jvm.set("name", runtime.path("vm-name"));
            jvm.set("vendor", runtime.path("vm-vendor"));
            jvm.set("version", runtime.path("vm-version"));
            jvm.set("startTime", runtime.path("start-time"));
            jvm.set("upTime", runtime.path("uptime"));
            jvm.set("inputArguments", runtime.path("input-arguments"));
            info.set("heapMemoryUsed", heap.path("used"));
            info.set("heapMemoryMax", heap.path("max"));
            // Heap use as a rounded percentage of the maximum: 268435456 used of 1073741824 gives
            // 25. A maximum of 0, the -1 that MemoryUsage reports when the maximum is undefined,
            // or an absent maximum gives -1.
            long max = heap.path("max").asLong();
            info.put("heapMemoryUsedPercent", max > 0 ? Math.round(heap.path("used").asLong() * 100.0 / max) : -1);
            info.set("processCpuLoad", os.path("process-cpu-load"));
            info.set("systemLoadAverage", os.path("system-load-average"));
            return pretty(info);
        });
    }

    @Tool
    @RolesAllowed("admin")
    ToolResponse getWildFlyServerConfiguration(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port) {
        // recursive=true returns the whole configuration tree from the root.
        return run(() -> pretty(management.execute(host, port, operation("read-resource", address()).put("recursive", true))));
    }

    @Tool
    @RolesAllowed("admin")
    ToolResponse invokeWildFlyCLIOperation(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port,
            @ToolArg(name = "operation") String operation) {
        return run(() -> {
            // Shaped like a CLI reply {outcome, result}. This code only ever writes success here;
            // errors from parse or execute go to run() instead.
            ObjectNode answer = JSON.createObjectNode().put("outcome", "success");
            answer.set("result", management.execute(host, port, CLIOperation.parse(operation)));
            return pretty(answer);
        });
    }

    @Tool(description = "List all the logging categories one can enable in the WildFly server")
    @RolesAllowed("admin")
    ToolResponse listAvailableLoggingCategories(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port) {
        return run(() -> {
            JsonNode names = management.execute(host, port, operation("read-attribute",
                    address("core-service", "platform-mbean", "type", "logging")).put("name", "logger-names"));
            // Copied so that blank names can be removed and the rest sorted in natural string
            // order.
            List<String> categories = new ArrayList<>(texts(names));
            categories.removeIf(String::isBlank);
            categories.sort(null);
            return String.join("\n", categories);
        });
    }

    @Tool(description = "Provision a WildFly server or WildFly Bootable JAR by inspecting the content of a deployment. The deployment is then deployed to the server ready to be run.")
    ToolResponse provisionWildFlyServerForDeployment(
            @ToolArg(name = "deploymentPath", description = DEPLOYMENT_PATH_DESCRIPTION) String deploymentPath,
            @ToolArg(name = "targetDirectory", description = "Absolute path to a non existing directory. Note that the parent directory must exists.") String targetDirectory,
            @ToolArg(name = "addOns", description = "A list of Glow AddOns to enable", required = false) String[] addOns,
            @ToolArg(name = "serverVersion", description = "The WildFly server version. By default the latest is used", required = false) String serverVersion,
            @ToolArg(name = "spaces", description = "The enabled Glow spaces used to discover incubating features.", required = false) String[] spaces,
            @ToolArg(name = "bootableJAR", description = "Produce a WildFly bootable JAR", required = false, defaultValue = "false") boolean bootableJAR) {
        return run(() -> {
            Path deployment = existingDeployment(deploymentPath);
            Path target = Path.of(targetDirectory);
            // Both checks run before Glow starts, so nothing is created when the target exists or
            // its parent is missing. The parent comes from the absolute path, so a relative "out"
            // checks the working directory.
            if (Files.exists(target)) {
                throw new IllegalArgumentException("The target directory " + targetDirectory + " already exists");
            }
            if (target.toAbsolutePath().getParent() == null || !Files.isDirectory(target.toAbsolutePath().getParent())) {
                throw new IllegalArgumentException("The parent directory of " + targetDirectory + " does not exist");
            }
            // Example: a bootable JAR with add-ons a and b runs "scan <deployment>
            // --provision=BOOTABLE_JAR --output-dir=<target> --add-ons=a,b".
            List<String> options = new ArrayList<>(List.of("--provision=" + (bootableJAR ? "BOOTABLE_JAR" : "SERVER"),
                    "--output-dir=" + target));
            if (addOns != null && addOns.length > 0) {
                options.add("--add-ons=" + String.join(",", addOns));
            }
            if (isSet(serverVersion)) {
                options.add("--server-version=" + serverVersion);
            }
            if (spaces != null && spaces.length > 0) {
                options.add("--spaces=" + String.join(",", spaces));
            }
            glow(deployment, options.toArray(String[]::new));
            if (!bootableJAR) {
                return "Provisioned a WildFly server in " + target + " with " + deployment.getFileName() + " deployed";
            }
            // Glow's output is not parsed; any .jar listed directly in the target is reported, and
            // finding none is an error.
            try (Stream<Path> files = Files.list(target)) {
                Path jar = files.filter(file -> file.toString().endsWith(".jar")).findFirst()
                        .orElseThrow(() -> new IOException("WildFly Glow made no bootable JAR in " + target));
                return "Built the WildFly Bootable JAR " + jar + " with " + deployment.getFileName() + " deployed";
            }
        });
    }

    @Tool
    @RolesAllowed("admin")
    ToolResponse removeWildFlyLoggingCategory(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port,
            @ToolArg(name = "loggingCategory") String loggingCategory) {
        return run(() -> {
            // Checked first, so removing a category that has no logger gives an argument error
            // that names the server.
            if (!loggers(host, port).contains(loggingCategory)) {
                throw new IllegalArgumentException("The logging category " + loggingCategory + " is not enabled on the WildFly server at "
                        + WildFlyManagementClient.address(host, port));
            }
            management.execute(host, port, operation("remove", address("subsystem", "logging", "logger", loggingCategory)));
            return "Removed the logging category " + loggingCategory + " from the WildFly server at "
                    + WildFlyManagementClient.address(host, port);
        });
    }

    @Tool(description = "Stop a running server")
    @RolesAllowed("admin")
    ToolResponse shutdownServer(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port,
            @ToolArg(name = "timeout", description = "Graceful shutdown timeout", required = false) Integer timeout) {
        return run(() -> {
            ObjectNode operation = operation("shutdown", address());
            // A null timeout leaves the parameter out; any other value, 0 included, is sent as
            // given.
            if (timeout != null) {
                operation.put("timeout", timeout);
            }
            management.execute(host, port, operation);
            return "The WildFly server at " + WildFlyManagementClient.address(host, port) + " accepted to shut down"
                    + (timeout != null ? " within a graceful timeout of " + timeout + " seconds" : "");
        });
    }

    @Tool(description = "Undeploy an application deployed to a running WildFly server.")
    @RolesAllowed("admin")
    ToolResponse undeployWildFlyApplication(@ToolArg(name = "host", required = false) String host,
            @ToolArg(name = "port", required = false) String port,
            @ToolArg(name = "name", description = NAME_DESCRIPTION) String name) {
        return run(() -> {
            // Unlike removeWildFlyLoggingCategory, no existence check runs first; whatever execute
            // raises reaches run().
            management.execute(host, port, operation("remove", address("deployment", name)));
            return "Undeployed " + name + " from the WildFly server at " + WildFlyManagementClient.address(host, port);
        });
    }

    /** GET through a REST client aimed at http://host:port; other answers than 200 and alsoAccepted are errors. */
    static <C> String get(String host, String port, Class<C> clientType, Function<C, Response> call, int alsoAccepted)
            throws ManagementException, IOException {
        // Plain http to the address that the management client builds from host and port.
        String address = WildFlyManagementClient.address(host, port);
        // disableDefaultMapper(true) keeps error statuses from turning into exceptions, so the
        // status check below sees them. A new client is built and closed on every call.
        C client = QuarkusRestClientBuilder.newBuilder().baseUri(URI.create("http://" + address)).disableDefaultMapper(true)
                .connectTimeout(10, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build(clientType);
        // With alsoAccepted 503, health accepts 200 and 503, and any other status, such as 401,
        // becomes a ManagementException.
        try (Response response = call.apply(client)) {
            if (response.getStatus() != 200 && response.getStatus() != alsoAccepted) {
                throw new ManagementException("The WildFly server at " + address + " answered HTTP " + response.getStatus());
            }
            return response.readEntity(String.class);
        } catch (ProcessingException e) {
            throw WildFlyManagementClient.unreachable(host, port, e);
        } finally {
            ((Closeable) client).close();
        }
    }

    static Path existingDeployment(String deploymentPath) {
        Path deployment = Path.of(deploymentPath);
        if (!Files.exists(deployment)) {
            throw new IllegalArgumentException("The deployment " + deploymentPath + " does not exist");
        }
        return deployment;
    }

    /** Runs WildFly Glow's scan of the deployment with the options; its output, or its own message when it fails. */
    String glow(Path deployment, String... options) throws IOException {
        // The command is glowPath, scan, the deployment and then the options, passed as separate
        // arguments with no shell, so paths with spaces need no quoting.
        List<String> command = new ArrayList<>(List.of(glowPath, "scan", deployment.toString()));
        command.addAll(List.of(options));
        Process process;
        try {
            // Errors are merged into standard output, so one read collects everything and no
            // second stream is left unread.
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IOException("Cannot run WildFly Glow (setting wildfly.glow.path=" + glowPath + "): " + e.getMessage(), e);
        }
        // Read to the end before waitFor, so a large output cannot fill the pipe and block the
        // process during the wait.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("WildFly Glow failed: " + output.strip());
            }
        } catch (InterruptedException e) {
            // On interruption the process is destroyed and the thread's interrupt flag restored,
            // then it is reported as an IOException that run() handles.
            process.destroy();
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while WildFly Glow ran", e);
        }
        return output;
    }

    private List<String> deployments(String host, String port) throws ManagementException {
        return childrenNames(host, port, address(), "deployment");
    }

    private List<String> loggers(String host, String port) throws ManagementException {
        return childrenNames(host, port, address("subsystem", "logging"), "logger");
    }

    private List<String> childrenNames(String host, String port, ArrayNode parent, String type) throws ManagementException {
        // read-children-names answers with an array of names, which texts turns into strings.
        return texts(management.execute(host, port, operation("read-children-names", parent).put("child-type", type)));
    }

    /** The texts of a JSON array's items. */
    static List<String> texts(JsonNode array) {
        List<String> texts = new ArrayList<>();
        // forEach visits an array's items, an object's values and nothing for a scalar, so any
        // node shape gives a list.
        array.forEach(item -> texts.add(item.asText()));
        return texts;
    }

    /** The address of the named deployment; without a name, an error that lists the deployments. */
    private ArrayNode deployment(String host, String port, String name) throws ManagementException {
        // Listing the deployments costs one more management call, and if that listing fails, its
        // error replaces the argument error.
        if (!isSet(name)) {
            throw new IllegalArgumentException("Give the name of a deployment; the WildFly server at "
                    + WildFlyManagementClient.address(host, port) + " has: " + String.join(", ", deployments(host, port)));
        }
        return address("deployment", name);
    }

    /** The files of a directory as a zip archive, with paths relative to the directory. */
    static byte[] zip(Path directory) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(directory)) {
            // Sorting puts each directory before its contents, because a path string sorts before
            // the longer paths it prefixes, and it makes the archive order repeatable.
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                // Separators are changed to '/', the separator zip entry names use.
                String entry = directory.relativize(file).toString().replace(File.separatorChar, '/');
                // The directory itself relativizes to an empty path and gets no entry.
                if (entry.isEmpty()) {
                    continue;
                }
                // A trailing '/' marks an entry as a directory; only files get content copied into
                // them.
                zip.putNextEntry(new ZipEntry(Files.isDirectory(file) ? entry + "/" : entry));
                if (!Files.isDirectory(file)) {
                    Files.copy(file, zip);
                }
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private JsonNode platformMBean(String host, String port, String type) throws ManagementException {
        return management.execute(host, port, operation("read-resource", address("core-service", "platform-mbean", "type", type))
                .put("include-runtime", true));
    }

    static int numberOfLines(String numberOfLines) {
        // Null or blank gives 200 and "-1" gives all lines; other values are trimmed and taken as
        // given: " 50 " gives 50.
        if (!isSet(numberOfLines)) {
            return DEFAULT_LOG_LINES;
        }
        try {
            return Integer.parseInt(numberOfLines.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("numberOfLines must be a whole number, or -1 for all lines, not '" + numberOfLines + "'");
        }
    }

    /** A resource address from type and name pairs. */
    static ArrayNode address(String... typesAndNames) {
        ArrayNode address = JSON.createArrayNode();
        // Expects type, name pairs, so an even number of strings; with none it gives the root [].
        for (int i = 0; i < typesAndNames.length; i += 2) {
            address.addObject().put(typesAndNames[i], typesAndNames[i + 1]);
        }
        return address;
    }

    static String pretty(JsonNode node) throws JsonProcessingException {
        return JSON.writerWithDefaultPrettyPrinter().writeValueAsString(node);
    }

    /** Work whose failure the assistant should read as the tool's error result. */
    @FunctionalInterface
    interface ToolWork {
        String run() throws ManagementException, IOException;
    }

    static ToolResponse run(ToolWork work) {
        try {
            // Only these three exception types become error responses; other runtime exceptions
            // leave this method.
            return ToolResponse.success(work.run());
        } catch (ManagementException | IOException | IllegalArgumentException e) {
            return ToolResponse.error(e.getMessage());
        }
    }

    /** One user message; {server} in the text stands for the server's address. */
    private static PromptMessage prompt(String text, String host, String port) {
        // Example: a null host and port "10090" give "running on host localhost and port 10090".
        return PromptMessage.withUserRole(text.replace("{server}", "running on host " + orDefault(host, DEFAULT_HOST)
                + " and port " + orDefault(port, DEFAULT_PORT)));
    }

    static String orDefault(String value, String defaultValue) {
        return isSet(value) ? value : defaultValue;
    }

    static boolean isSet(String value) {
        // A blank string counts as unset, so " " falls back to the default just as null does.
        return value != null && !value.isBlank();
    }
}
