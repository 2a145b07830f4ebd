/*
 * Builds a fixed catalog of MCP prompts and tools and returns it through the McpMetadata contract.
 * prompts() and tools() call the numbered meta$ builders in ascending order. Each builder collects
 * FeatureArgument entries and wraps them in a FeatureMethodInfo that carries the feature name, its
 * description and the declaring class org.wildfly.mcp.WildFlyMCPServer. It then pairs that
 * FeatureMethodInfo with an invoker object, the WORKER_THREAD execution model and a result mapper
 * in one FeatureMetadata. Nothing is kept between calls, because every accessor builds new lists,
 * maps, sets and invoker instances each time, so callers may use them in any order. Resources,
 * resource templates, completions and notifications come back as empty lists.
 */
package io.quarkiverse.mcp.server.runtime;

import jakarta.enterprise.invoke.Invoker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import io.quarkiverse.mcp.server.runtime.FeatureArgument.Provider;

import org.wildfly.mcp.WildFlyMCPServer_analyzeMetrics_LazyInvoker_mXEG6Wh3f_c30osRnnhk3FKVICo;
import org.wildfly.mcp.WildFlyMCPServer_consumedResources_LazyInvoker_SyuYyV0VWT01KprwVPeE_HvUzG0;
import org.wildfly.mcp.WildFlyMCPServer_deployWildFlyApplication_LazyInvoker_gRhPnEkh0HYvkSKlRmhweO0pZuQ;
import org.wildfly.mcp.WildFlyMCPServer_deploymentError_LazyInvoker_Y4UHk9qaC8nWPSHEvwvHakU1aGM;
import org.wildfly.mcp.WildFlyMCPServer_enableWildFlyLoggingCategory_LazyInvoker_Rh_UnGNtDc0H3NMqz6mT_eNq2YI;
import org.wildfly.mcp.WildFlyMCPServer_getDeploymentFileContent_LazyInvoker_YTFXBjmoMyl9MVxM5fuTkzejxbs;
import org.wildfly.mcp.WildFlyMCPServer_getDeploymentFilePaths_LazyInvoker_bjHVws3wyv3e41AU9JDhqe_l7fk;
import org.wildfly.mcp.WildFlyMCPServer_getWildFlyDocumentationURL_LazyInvoker_0ajY15gAEH5KgxZOBhLDjG4t5gI;
import org.wildfly.mcp.WildFlyMCPServer_getWildFlyLogFileContent_LazyInvoker_DwuaxUYD9_YEjzzFrsgfdqrENZk;
import org.wildfly.mcp.WildFlyMCPServer_getWildFlyMetaModel_LazyInvoker_BkBb9JM_PLBKcud7Y0sl6TYKfxY;
import org.wildfly.mcp.WildFlyMCPServer_getWildFlyPrometheusMetrics_LazyInvoker_ByEQPbr6PD_eXEnz_8nbgiK7zQY;
import org.wildfly.mcp.WildFlyMCPServer_getWildFlyProvisioningAddOns_LazyInvoker_S67C9QrynWeQkhaKjZNkXGS7IKA;
import org.wildfly.mcp.WildFlyMCPServer_getWildFlyServerAndDeploymentsStatus_LazyInvoker_voL9PexED7RoqrP19piJWgWAr6s;
import org.wildfly.mcp.WildFlyMCPServer_getWildFlyServerAndJVMInfo_LazyInvoker_mEr6t8PVdNiC2aIXcH3aZtK7QVQ;
import org.wildfly.mcp.WildFlyMCPServer_getWildFlyServerConfiguration_LazyInvoker_EE9Tdi9ZqIfOKKyiyNuRX0VTIZ0;
import org.wildfly.mcp.WildFlyMCPServer_invokeWildFlyCLIOperation_LazyInvoker_kezWdI_KqBYU7G2nCmUa2jq8lfU;
import org.wildfly.mcp.WildFlyMCPServer_listAvailableLoggingCategories_LazyInvoker_Jx0_4Neii3XnvTf6gLSYlYLEBKY;
import org.wildfly.mcp.WildFlyMCPServer_memOverTimeChart_LazyInvoker_NL2cDhYc4_vKY1YJ_Y33em7Hcck;
import org.wildfly.mcp.WildFlyMCPServer_prometheusMetricsChart_LazyInvoker_AQM2ZidQHBzY9Ua4BeFqL69klNg;
import org.wildfly.mcp.WildFlyMCPServer_provisionWildFlyServerForDeployment_LazyInvoker_tt0iniHzQ19nuoiYz5xcbojouQw;
import org.wildfly.mcp.WildFlyMCPServer_removeWildFlyLoggingCategory_LazyInvoker_Ql7DwPGB1BvQlxdduGqSmcNiPjw;
import org.wildfly.mcp.WildFlyMCPServer_securityAudit_LazyInvoker_DRinH2TIhexXdNjPGTt_N0pwKos;
import org.wildfly.mcp.WildFlyMCPServer_serverAnalyzeLogFile_LazyInvoker_NqPsucMFd_BzeS08h4KOq9e4GXs;
import org.wildfly.mcp.WildFlyMCPServer_serverBootErrors_LazyInvoker_1__OPdspsbE5fqGOPgwp_GdUaVI;
import org.wildfly.mcp.WildFlyMCPServer_serverLogErrors_LazyInvoker_MAoEJ84bBo3VUObuOqrEqQrhn_I;
import org.wildfly.mcp.WildFlyMCPServer_shutdownServer_LazyInvoker_dvzTvBkI_daXKhHyw40V898LSBM;
import org.wildfly.mcp.WildFlyMCPServer_undeployWildFlyApplication_LazyInvoker_G0kdqDRclxsJ9iVT46gWpPC_bxA;

/**
 * The class has no fields, and every answer is rebuilt from literals inside method bodies, so
 * changing one feature means changing only its meta$ builder and, for a new feature, one add call
 * in prompts() or tools().
 */
public class McpMetadata_Impl implements McpMetadata {

    /**
     * This flag and the three after it return a constant false without looking at prompts() or
     * tools(), so adding or removing features below does not change any of them.
     */
    @Override
    public boolean isResourceManagerUsed() {
        return false;
    }

    @Override
    public boolean isResourceTemplateManagerUsed() {
        return false;
    }

    @Override
    public boolean isPromptManagerUsed() {
        return false;
    }

    @Override
    public boolean isToolManagerUsed() {
        return false;
    }

    /**
     * Returns exactly nine entries, always in the same positions, because the builders are called
     * one after another with no condition. A new prompt needs its own builder and a matching add
     * call here. The return type is a raw List to match the interface, which is why the rawtypes
     * warning is suppressed.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public List prompts() {
        // ArrayList keeps insertion order, so index 0 holds "wildfly-server-metrics-analyzer" from
        // meta$1 and index 8 holds "wildfly-server-log-errors" from meta$9.
        List<FeatureMetadata> metadata = new ArrayList<>();
        metadata.add(meta$1());
        metadata.add(meta$2());
        metadata.add(meta$3());
        metadata.add(meta$4());
        metadata.add(meta$5());
        metadata.add(meta$6());
        metadata.add(meta$7());
        metadata.add(meta$8());
        metadata.add(meta$9());
        return metadata;
    }

    /**
     * First prompt builder, and the pattern that every builder follows: gather arguments, wrap
     * them with the name and description in a FeatureMethodInfo, then bind that to an invoker, an
     * execution model and a mapper. The raw and unchecked suppressions cover the casts to raw
     * Invoker and Function at the end.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$1() {
        // A new list per call, and the list handed to FeatureMethodInfo keeps this insertion
        // order, so host comes before port.
        List<FeatureArgument> arguments = new ArrayList<>();
        // Host and port are both declared as String with a null default and the boolean flag
        // false. The fallbacks to localhost and 9990 exist only in the description text, so this
        // class never supplies those values. Every prompt builder repeats this same pair.
        arguments.add(new FeatureArgument("host",
                "Optional WildFly server host name. By default localhost is used.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "Optional WildFly server port. By default 9990 is used.",
                false, String.class, null, Provider.PARAMS));
        // The constructor arguments are positional: the argument list is fifth, the declaring
        // class name sixth and "<default>" last. That last value matches the only entry returned
        // by serverNames().
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "wildfly-server-metrics-analyzer",
                "WildFly and JVM metrics. Analyze and summarize the metrics.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        // The pairing of Feature.PROMPT with the PromptOfMessage mapper is what separates these
        // nine entries from the tools, which use Feature.TOOL and ToUni. The invoker and the
        // mapper singleton are cast to raw types so they fit the diamond FeatureMetadata
        // constructor without explicit type parameters.
        return new FeatureMetadata<>(Feature.PROMPT,
                methodInfo,
                (Invoker) new WildFlyMCPServer_analyzeMetrics_LazyInvoker_mXEG6Wh3f_c30osRnnhk3FKVICo(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.PromptOfMessage.INSTANCE);
    }

    /**
     * Prompt "wildfly-server-resources-consumption". It has the same host and port pair as meta$1
     * and is bound to the consumedResources invoker class.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$2() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "Optional WildFly server host name. By default localhost is used.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "Optional WildFly server port. By default 9990 is used.",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "wildfly-server-resources-consumption",
                "WildFly and JVM resource consumption status. Analyze the consumed resources.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.PROMPT, methodInfo,
                (Invoker) new WildFlyMCPServer_consumedResources_LazyInvoker_SyuYyV0VWT01KprwVPeE_HvUzG0(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.PromptOfMessage.INSTANCE);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$3() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "Optional WildFly server host name. By default localhost is used.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "Optional WildFly server port. By default 9990 is used.",
                false, String.class, null, Provider.PARAMS));
        // Only this prompt and the one in meta$6 take an argument beyond host and port.
        // deploymentName is recorded last and, like host and port, is a String with a null default
        // and the flag false.
        arguments.add(new FeatureArgument("deploymentName",
                "The deployment name.",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "wildfly-deployment-errors",
                "WildFly deployed applications, identify potential errors.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.PROMPT, methodInfo,
                (Invoker) new WildFlyMCPServer_deploymentError_LazyInvoker_Y4UHk9qaC8nWPSHEvwvHakU1aGM(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.PromptOfMessage.INSTANCE);
    }

    /**
     * Memory-over-time prompt. Apart from its name, description and invoker class it is built
     * exactly like meta$5, and both take only host and port.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$4() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "Optional WildFly server host name. By default localhost is used.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "Optional WildFly server port. By default 9990 is used.",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "wildfly-server-memory-consumption-over-time",
                "WildFly, memory consumption over time",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.PROMPT, methodInfo,
                (Invoker) new WildFlyMCPServer_memOverTimeChart_LazyInvoker_NL2cDhYc4_vKY1YJ_Y33em7Hcck(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.PromptOfMessage.INSTANCE);
    }

    /**
     * Prompt "wildfly-server-prometheus-metrics-chart", bound to the prometheusMetricsChart
     * invoker class.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$5() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "Optional WildFly server host name. By default localhost is used.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "Optional WildFly server port. By default 9990 is used.",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "wildfly-server-prometheus-metrics-chart",
                "WildFly, prometheus metrics chart",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.PROMPT, methodInfo,
                (Invoker) new WildFlyMCPServer_prometheusMetricsChart_LazyInvoker_AQM2ZidQHBzY9Ua4BeFqL69klNg(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.PromptOfMessage.INSTANCE);
    }

    /**
     * Security audit prompt. Unlike every other prompt builder, its first recorded argument is
     * loggingCategories, placed before host and port.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$6() {
        List<FeatureArgument> arguments = new ArrayList<>();
        // The categories arrive as one comma-separated String, not as an array or list type. Any
        // splitting, and the default category named in the description, happen outside this class.
        arguments.add(new FeatureArgument("loggingCategories",
                "Comma separated list of logging categories to enable. By default the security category is enabled.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("host",
                "Optional WildFly server host name. By default localhost is used.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "Optional WildFly server port. By default 9990 is used.",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "wildfly-server-security-audit",
                "WildFly, security audit. Analyze the server log file for potential attacks",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.PROMPT, methodInfo,
                (Invoker) new WildFlyMCPServer_securityAudit_LazyInvoker_DRinH2TIhexXdNjPGTt_N0pwKos(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.PromptOfMessage.INSTANCE);
    }

    /**
     * Prompt "wildfly-server-log-analyzer", bound to the serverAnalyzeLogFile invoker class.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$7() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "Optional WildFly server host name. By default localhost is used.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "Optional WildFly server port. By default 9990 is used.",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "wildfly-server-log-analyzer",
                "WildFly server, analyze the log file.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.PROMPT, methodInfo,
                (Invoker) new WildFlyMCPServer_serverAnalyzeLogFile_LazyInvoker_NqPsucMFd_BzeS08h4KOq9e4GXs(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.PromptOfMessage.INSTANCE);
    }

    /**
     * The listed name is "wildfly-server-status", and the invoker constructed below is the
     * serverBootErrors class. The name a client sees and the code that runs are linked only inside
     * this builder, so renaming either side must keep the pair together here.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$8() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "Optional WildFly server host name. By default localhost is used.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "Optional WildFly server port. By default 9990 is used.",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "wildfly-server-status",
                "WildFly server, running status.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.PROMPT, methodInfo,
                (Invoker) new WildFlyMCPServer_serverBootErrors_LazyInvoker_1__OPdspsbE5fqGOPgwp_GdUaVI(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.PromptOfMessage.INSTANCE);
    }

    /**
     * Last prompt, "wildfly-server-log-errors", bound to the serverLogErrors invoker class.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$9() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "Optional WildFly server host name. By default localhost is used.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "Optional WildFly server port. By default 9990 is used.",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "wildfly-server-log-errors",
                "WildFly server, identify errors.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.PROMPT, methodInfo,
                (Invoker) new WildFlyMCPServer_serverLogErrors_LazyInvoker_MAoEJ84bBo3VUObuOqrEqQrhn_I(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.PromptOfMessage.INSTANCE);
    }

    /**
     * No prompt completions are declared. A new, empty, mutable ArrayList is returned on each
     * call, so anything a caller adds never shows up in later calls.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public List promptCompletions() {
        return new ArrayList<>();
    }

    /**
     * Builds eighteen tool entries from meta$10 through meta$27 in ascending order. The numbering
     * continues from the prompt builders, so each meta$ suffix in the class is used exactly once
     * across prompts() and tools().
     */
    @Override
    @SuppressWarnings("rawtypes")
    public List tools() {
        // Each builder runs at the moment of its add call. If one of them throws, as meta$24 can
        // when its class lookup fails, the exception leaves tools() and no partial list is
        // returned.
        List<FeatureMetadata> metadata = new ArrayList<>();
        metadata.add(meta$10());
        metadata.add(meta$11());
        metadata.add(meta$12());
        metadata.add(meta$13());
        metadata.add(meta$14());
        metadata.add(meta$15());
        metadata.add(meta$16());
        metadata.add(meta$17());
        metadata.add(meta$18());
        metadata.add(meta$19());
        metadata.add(meta$20());
        metadata.add(meta$21());
        metadata.add(meta$22());
        metadata.add(meta$23());
        // meta$24 is the only builder here that loads a class by name, so it is the only entry in
        // this list with a failure path of its own.
        metadata.add(meta$24());
        metadata.add(meta$25());
        metadata.add(meta$26());
        metadata.add(meta$27());
        return metadata;
    }

    /**
     * Tool "deployWildFlyApplication" with five arguments. Tool builders differ from prompt
     * builders in giving host and port an empty description string instead of explanatory text.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$10() {
        List<FeatureArgument> arguments = new ArrayList<>();
        // The host and port descriptions are literal empty strings in each tool builder. Text
        // added to one builder appears only for that tool, so matching descriptions must be edited
        // in every builder separately.
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        // deploymentPath is the only argument of this tool with the boolean flag set to true. name
        // and runtime-name keep false, and their fallback to the last portion of deploymentPath is
        // stated only in the description text.
        arguments.add(new FeatureArgument("deploymentPath",
                "Path to WAR file or exploded application directory.",
                true, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("name",
                "Defaults to the last portion of the deploymentPath.",
                false, String.class, null, Provider.PARAMS));
        // "runtime-name" contains a hyphen, unlike the camel-case names around it, so it cannot
        // also be spelled as a Java identifier and has to be matched exactly as written in this
        // literal.
        arguments.add(new FeatureArgument("runtime-name",
                "Defaults to the last portion of the deploymentPath.",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "deployWildFlyApplication",
                "Deploy an application to a running WildFly server. If the deployment already exists, it will be replaced.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        // Every tool builder from meta$10 to meta$27 ends with this same combination of
        // Feature.TOOL, WORKER_THREAD and the ToUni mapper singleton. Only the invoker class
        // changes from one builder to the next.
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_deployWildFlyApplication_LazyInvoker_gRhPnEkh0HYvkSKlRmhweO0pZuQ(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * enableWildFlyLoggingCategory gives empty descriptions to the tool and to all three
     * arguments. loggingCategory carries the true flag. Its argument list matches meta$25 entry
     * for entry; only the name and the invoker class differ.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$11() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("loggingCategory",
                "",
                true, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "enableWildFlyLoggingCategory",
                "",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_enableWildFlyLoggingCategory_LazyInvoker_Rh_UnGNtDc0H3NMqz6mT_eNq2YI(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * getDeploymentFileContent records host, port, name and path in that order. path carries the
     * true flag and name does not.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$12() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("name",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("path",
                "",
                true, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "getDeploymentFileContent",
                "",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_getDeploymentFileContent_LazyInvoker_YTFXBjmoMyl9MVxM5fuTkzejxbs(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * Same arguments as meta$12 without path, which leaves all three with the false flag.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$13() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("name",
                "",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "getDeploymentFilePaths",
                "",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_getDeploymentFilePaths_LazyInvoker_bjHVws3wyv3e41AU9JDhqe_l7fk(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * This tool declares no arguments. The list stays empty but is still passed on, so
     * FeatureMethodInfo receives an empty list rather than null.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$14() {
        List<FeatureArgument> arguments = new ArrayList<>();

        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "getWildFlyDocumentationURL",
                "Get WildFly documentation URL",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_getWildFlyDocumentationURL_LazyInvoker_0ajY15gAEH5KgxZOBhLDjG4t5gI(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * getWildFlyLogFileContent mixes types: numberOfLines is a String even though its description
     * mentions numbers such as 200 and -1, and onlyForLastServerStart is a Boolean. Both have a
     * null default here, so the defaults named in their descriptions are not applied by this
     * class.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$15() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("numberOfLines",
                "200 by default, use `-1` for all lines.",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("onlyForLastServerStart",
                "True by default.",
                false, Boolean.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "getWildFlyLogFileContent",
                "",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_getWildFlyLogFileContent_LazyInvoker_DwuaxUYD9_YEjzzFrsgfdqrENZk(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * resource-path, like runtime-name in meta$10, is a hyphenated literal. It carries the true
     * flag after host and port.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$16() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("resource-path",
                "",
                true, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "getWildFlyMetaModel",
                "Retrieve the JSON of the metamodel for the provided resource path.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_getWildFlyMetaModel_LazyInvoker_BkBb9JM_PLBKcud7Y0sl6TYKfxY(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * Takes only host and port, as do meta$19, meta$20, meta$21 and meta$23. The tool description
     * is also an empty string.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$17() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "getWildFlyPrometheusMetrics",
                "",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_getWildFlyPrometheusMetrics_LazyInvoker_ByEQPbr6PD_eXEnz_8nbgiK7zQY(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * One of three tools without host and port, together with meta$14 and meta$24. Its single
     * argument, deploymentPath, carries the true flag, and its description asks for an absolute
     * path.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$18() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("deploymentPath",
                "Absolute path to an existing deployment",
                true, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "getWildFlyProvisioningAddOns",
                "List the WildFly add-ons (extra server features such as add-user.sh, jboss-cli.sh command lines, openAPI and more) that could be added when provisioning a WildFly server for the provided deployment.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_getWildFlyProvisioningAddOns_LazyInvoker_S67C9QrynWeQkhaKjZNkXGS7IKA(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * getWildFlyServerAndDeploymentsStatus takes host and port only, with empty descriptions for
     * the tool and both arguments.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$19() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "getWildFlyServerAndDeploymentsStatus",
                "",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_getWildFlyServerAndDeploymentsStatus_LazyInvoker_voL9PexED7RoqrP19piJWgWAr6s(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * getWildFlyServerAndJVMInfo follows the same host-and-port-only shape as meta$19, bound to
     * its own invoker class.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$20() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "getWildFlyServerAndJVMInfo",
                "",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_getWildFlyServerAndJVMInfo_LazyInvoker_mEr6t8PVdNiC2aIXcH3aZtK7QVQ(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * getWildFlyServerConfiguration follows the same host-and-port-only shape, again with an empty
     * tool description.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$21() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "getWildFlyServerConfiguration",
                "",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_getWildFlyServerConfiguration_LazyInvoker_EE9Tdi9ZqIfOKKyiyNuRX0VTIZ0(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * invokeWildFlyCLIOperation adds an operation String with the true flag after host and port.
     * The tool and all its arguments have empty descriptions.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$22() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("operation",
                "",
                true, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "invokeWildFlyCLIOperation",
                "",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_invokeWildFlyCLIOperation_LazyInvoker_kezWdI_KqBYU7G2nCmUa2jq8lfU(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * listAvailableLoggingCategories takes host and port only. Unlike its neighbours, it carries a
     * non-empty tool description.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$23() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "listAvailableLoggingCategories",
                "List all the logging categories one can enable in the WildFly server",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_listAvailableLoggingCategories_LazyInvoker_Jx0_4Neii3XnvTf6gLSYlYLEBKY(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * provisionWildFlyServerForDeployment has the longest argument list in the class, six entries,
     * and no host or port. It is the only builder whose argument types need a class lookup, so it
     * is the only one that can throw.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$24() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("deploymentPath",
                "Absolute path to an existing deployment",
                true, String.class, null, Provider.PARAMS));
        // The targetDirectory description sets a precondition: the directory must not exist yet,
        // but its parent must. The precondition is only stated here, not checked.
        arguments.add(new FeatureArgument("targetDirectory",
                "Absolute path to a non existing directory. Note that the parent directory must exists.",
                true, String.class, null, Provider.PARAMS));
        {
            // The String array type is resolved from its JVM binary name "[Ljava.lang.String;"
            // through the current thread's context class loader, with initialization turned off.
            // Class.forName declares the checked ClassNotFoundException, so the call sits in a try
            // block scoped to this single add.
            try {
                arguments.add(new FeatureArgument("addOns",
                        "A list of Glow AddOns to enable",
                        false, Class.forName("[Ljava.lang.String;", false, Thread.currentThread().getContextClassLoader()),
                        null, Provider.PARAMS));
            } catch (ClassNotFoundException e) {
                // rethrow$ never returns normally, so the leading throw only marks the branch as
                // finished. The exception that escapes is the original ClassNotFoundException, not
                // wrapped, even though meta$24 declares no checked exception.
                throw rethrow$(e);
            }
        }
        arguments.add(new FeatureArgument("serverVersion",
                "The WildFly server version. By default the latest is used",
                false, String.class, null, Provider.PARAMS));
        {
            try {
                // spaces repeats the addOns pattern with a String array loaded the same way. The
                // two array arguments sit on either side of serverVersion in recorded order.
                arguments.add(new FeatureArgument("spaces",
                        "The enabled Glow spaces used to discover incubating features.",
                        false, Class.forName("[Ljava.lang.String;", false, Thread.currentThread().getContextClassLoader()),
                        null, Provider.PARAMS));
            } catch (ClassNotFoundException e) {
                throw rethrow$(e);
            }
        }
        // bootableJAR is the only argument in the class with a non-null default, the String
        // "false". It is also the only one typed with a primitive class, boolean.class; every
        // other argument uses a reference type.
        arguments.add(new FeatureArgument("bootableJAR",
                "Produce a WildFly bootable JAR",
                false, boolean.class, "false", Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "provisionWildFlyServerForDeployment",
                "Provision a WildFly server or WildFly Bootable JAR by inspecting the content of a deployment. The deployment is then deployed to the server ready to be run.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_provisionWildFlyServerForDeployment_LazyInvoker_tt0iniHzQ19nuoiYz5xcbojouQw(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * removeWildFlyLoggingCategory mirrors meta$11 argument for argument: host, port, then
     * loggingCategory with the true flag.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$25() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("loggingCategory",
                "",
                true, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "removeWildFlyLoggingCategory",
                "",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_removeWildFlyLoggingCategory_LazyInvoker_Ql7DwPGB1BvQlxdduGqSmcNiPjw(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * shutdownServer adds an Integer timeout after host and port, with the false flag and a null
     * default. It is the only Integer-typed argument in the catalog.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$26() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("timeout",
                "Graceful shutdown timeout",
                false, Integer.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "shutdownServer",
                "Stop a running server",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_shutdownServer_LazyInvoker_dvzTvBkI_daXKhHyw40V898LSBM(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * undeployWildFlyApplication gives name the true flag. The optional name arguments in meta$10,
     * meta$12 and meta$13 all use false.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FeatureMetadata meta$27() {
        List<FeatureArgument> arguments = new ArrayList<>();
        arguments.add(new FeatureArgument("host",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("port",
                "",
                false, String.class, null, Provider.PARAMS));
        arguments.add(new FeatureArgument("name",
                "Defaults to the last portion of the deploymentPath.",
                true, String.class, null, Provider.PARAMS));
        FeatureMethodInfo methodInfo = new FeatureMethodInfo(
                "undeployWildFlyApplication",
                "Undeploy an application deployed to a running WildFly server.",
                null, null, arguments,
                "org.wildfly.mcp.WildFlyMCPServer",
                null,
                "<default>");
        return new FeatureMetadata<>(Feature.TOOL, methodInfo,
                (Invoker) new WildFlyMCPServer_undeployWildFlyApplication_LazyInvoker_G0kdqDRclxsJ9iVT46gWpPC_bxA(),
                ExecutionModel.WORKER_THREAD,
                (Function) ResultMappers.ToUni.INSTANCE);
    }

    /**
     * No resources are declared. This accessor and the three after it each return a new, empty,
     * mutable ArrayList per call, so each caller owns its list.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public List resources() {
        return new ArrayList<>();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List resourceTemplates() {
        return new ArrayList<>();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List resourceTemplateCompletions() {
        return new ArrayList<>();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List notifications() {
        return new ArrayList<>();
    }

    /**
     * Builds a new HashMap on every call, mapping eight wrapper classes to built-in converters.
     * The keys are boxed classes, so a lookup with a primitive class such as boolean.class finds
     * no entry, and String has no entry either. The map is raw, which is why both warnings are
     * suppressed.
     */
    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Map defaultValueConverters() {
        Map converters = new HashMap<>();
        converters.put(Integer.class, new BuiltinDefaultValueConverters.IntegerConverter());
        converters.put(Byte.class, new BuiltinDefaultValueConverters.ByteConverter());
        converters.put(Boolean.class, new BuiltinDefaultValueConverters.BooleanConverter());
        converters.put(Float.class, new BuiltinDefaultValueConverters.FloatConverter());
        converters.put(Double.class, new BuiltinDefaultValueConverters.DoubleConverter());
        converters.put(Character.class, new BuiltinDefaultValueConverters.CharacterConverter());
        converters.put(Short.class, new BuiltinDefaultValueConverters.ShortConverter());
        converters.put(Long.class, new BuiltinDefaultValueConverters.LongConverter());
        return converters;
    }

    /**
     * The single name "<default>" is the same literal passed as the last FeatureMethodInfo
     * argument in every builder above, so all prompts and tools here belong to this one name. A
     * new mutable HashSet is built per call.
     */
    @Override
    public Set<String> serverNames() {
        Set<String> names = new HashSet<>();
        names.add("<default>");
        return names;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException happens here and thrown
        // leaves unchanged. At call sites T is inferred as RuntimeException, which lets callers
        // throw checked exceptions with no throws clause. The RuntimeException return type only
        // lets callers write throw before the call; no value is ever returned.
        throw (T) thrown;
    }

}
