/*
 * Builds a ShutdownRecorder from the quarkus.shutdown config mapping and gives it the two listener
 * objects stored under proxykey88 and proxykey163 by earlier tasks.
 */
package io.quarkus.runner.recorded;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements io.quarkus.runtime.StartupTask {


    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        // The current MicroProfile Config is cast to SmallRyeConfig to reach getConfigMapping; the
        // cast fails if another Config implementation is active.
        io.quarkus.runtime.shutdown.ShutdownRecorder recorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown"));
        
        // The capacity of 2 matches the two adds below, and the listeners reach the recorder in
        // the order they are added.
        java.util.ArrayList listeners = new java.util.ArrayList<>(2);
        listeners.add(startupContext.getValue("proxykey88"));
        listeners.add(startupContext.getValue("proxykey163"));
        recorder.setListeners(listeners, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
