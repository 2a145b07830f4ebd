/*
 * Configures runtime logging. deploy_0 reads the quarkus.console mapping to construct the
 * LoggingSetupRecorder, then reads the runtime and build-time quarkus.log mappings. It calls
 * initializeLogging with empty component, handler and formatter collections, the banner supplier
 * from proxykey62 and the NORMAL launch mode, and stores the result under proxykey88. The banner
 * task has to run first so that proxykey62 holds its supplier.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1041640541 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        Object consoleConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ConsoleRuntimeConfig.class, "quarkus.console");
        RuntimeValue consoleConfigValue = new RuntimeValue<>(consoleConfig);
        LoggingSetupRecorder recorder = new LoggingSetupRecorder(consoleConfigValue);
        // Runtime and build-time log settings are two separate mappings under the same quarkus.log
        // prefix, both fetched from the same configuration.
        Object logRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogRuntimeConfig.class, "quarkus.log");
        Object logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        DiscoveredLogComponents components = new DiscoveredLogComponents();
        // An empty filter-class map means no named log filters are handed to initializeLogging.
        components.setNameToFilterClass(Collections.emptyMap());
        // Every collection from here on starts empty and nothing is added before the call. So the
        // category defaults, extra handlers, named handlers and all four formatter lists reach
        // initializeLogging empty.
        Map categoryMinLevelDefaults = new LinkedHashMap<>();
        List additionalHandlers = new ArrayList<>();
        List additionalNamedHandlers = new ArrayList<>();
        List possibleConsoleFormatters = new ArrayList<>();
        List possibleFileFormatters = new ArrayList<>();
        List possibleSyslogFormatters = new ArrayList<>();
        List possibleSocketFormatters = new ArrayList<>();
        Object bannerSupplier = context.getValue("proxykey62");
        // valueOf on the constant name yields LaunchMode.NORMAL; an unknown name would throw
        // IllegalArgumentException.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // Arguments are positional and must follow initializeLogging's parameter order. The raw
        // casts are checked against the class only, not its generic type.
        context.putValue("proxykey88",
                recorder.initializeLogging((LogRuntimeConfig) logRuntimeConfig, (LogBuildTimeConfig) logBuildTimeConfig,
                        components, categoryMinLevelDefaults, false, null, additionalHandlers, additionalNamedHandlers,
                        possibleConsoleFormatters, possibleFileFormatters, possibleSyslogFormatters, possibleSocketFormatters,
                        (RuntimeValue) bannerSupplier, launchMode, true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
