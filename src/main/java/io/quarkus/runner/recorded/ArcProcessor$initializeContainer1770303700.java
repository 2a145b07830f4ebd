/*
 * Builds the Arc bean container during startup. deploy records the step name on the context, then
 * deploy_0 reads the shutdown context and the value under proxykey43. It passes both to
 * ArcRecorder.initContainer and publishes the returned container under proxykey148. Any failure is
 * rethrown as-is through sneakyThrow, so checked exceptions leave deploy without being declared or
 * wrapped.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer1770303700 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object runtimeValue = context.getValue("proxykey43");
            context.putValue("proxykey148",
                    recorder.initContainer((ShutdownContext) shutdownContext, (RuntimeValue) runtimeValue, false));
        } catch (Throwable e) {
            // The throw keyword only satisfies Java's flow rules; sneakyThrow throws itself, so it
            // never returns a value.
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
