/*
 * Configures Mutiny's runtime infrastructure. deploy_0 reads the executor under proxykey60, the
 * shutdown context under its class-name key and the context handler under proxykey53, then passes
 * all three to configureMutinyInfrastructure. This task casts the executor to
 * ScheduledExecutorService, while the Arc executor task casts the same proxykey60 value to
 * ExecutorService, so the stored object has to satisfy both.
 */
package io.quarkus.runner.recorded;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ScheduledExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        MutinyInfrastructure infrastructure = new MutinyInfrastructure();
        Object executor = context.getValue("proxykey60");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object contextHandler = context.getValue("proxykey53");
        infrastructure.configureMutinyInfrastructure((ScheduledExecutorService) executor,
                (ShutdownContext) shutdownContext, (ContextHandler) contextHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
