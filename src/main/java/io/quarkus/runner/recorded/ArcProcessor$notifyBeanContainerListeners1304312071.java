/*
 * Turns the container published under proxykey148 into a bean container. deploy_0 hands it to
 * ArcRecorder.initBeanContainer with an empty listener list and stores the result under
 * proxykey150, where the HTTP authentication and REST client tasks read it. This task therefore
 * has to run after the one that puts proxykey148.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            // The list stays empty, so no listeners are passed to initBeanContainer.
            List listeners = new ArrayList<>();
            context.putValue("proxykey150",
                    recorder.initBeanContainer((ArcContainer) context.getValue("proxykey148"), listeners));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
