/*
 * Creates the runtime executor from the quarkus.thread-pool config mapping and stores it under
 * proxykey60, the key that context propagation and the runtime synthetic bean task read.
 */
package io.quarkus.runner.recorded;

public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {


    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool"));
        // The launch mode comes from the constant name NORMAL, and valueOf throws
        // IllegalArgumentException for any name that is not a constant of LaunchMode. The thread
        // factory under proxykey33 and the context handler under proxykey53 must be in the context
        // before this runs.
        startupContext.putValue("proxykey60", recorder.setupRunTime(((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), ((java.util.concurrent.ThreadFactory) startupContext.getValue("proxykey33")), ((org.jboss.threads.ContextHandler) startupContext.getValue("proxykey53"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
