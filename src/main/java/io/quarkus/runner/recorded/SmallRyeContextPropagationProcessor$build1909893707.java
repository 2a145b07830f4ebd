/*
 * Configures SmallRye context propagation with the executor that the thread pool setup task stored
 * under proxykey60, together with the shutdown context. It then builds a managed executor over
 * that same executor and stores it under proxykey70, where initRuntime wraps it for the
 * SmallRyeManagedExecutor bean.
 */
package io.quarkus.runner.recorded;

public class SmallRyeContextPropagationProcessor$build1909893707 implements io.quarkus.runtime.StartupTask {


    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        // The shutdown context is looked up by its class name as the key, unlike the numbered
        // keys. configureRuntime is called before the managed executor is created from the same
        // executor.
        recorder.configureRuntime(((java.util.concurrent.ExecutorService) startupContext.getValue("proxykey60")), ((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")));
        startupContext.putValue("proxykey70", recorder.initializeManagedExecutor(((java.util.concurrent.ExecutorService) startupContext.getValue("proxykey60"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
