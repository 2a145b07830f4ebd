/*
 * Hands the executor service stored under proxykey60 to ArcRecorder.initExecutor. Unlike the other
 * Arc tasks there is no try block, so only unchecked exceptions can leave deploy_0, among them a
 * ClassCastException if the stored value is not an ExecutorService.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        new ArcRecorder().initExecutor((ExecutorService) context.getValue("proxykey60"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
