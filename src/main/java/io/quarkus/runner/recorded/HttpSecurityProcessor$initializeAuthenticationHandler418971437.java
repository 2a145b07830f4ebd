/*
 * Wires the handler stored under proxykey49 to its configuration and beans. deploy_0 fetches the
 * quarkus.http mapping, the handler and the bean container from proxykey150, then passes all three
 * to initializeHttpAuthenticatorHandler. Nothing is put back into the context. The task depends on
 * both the handler-creation task and the bean-container task having run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class HttpSecurityProcessor$initializeAuthenticationHandler418971437 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initializeAuthenticationHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpSecurityRecorder recorder = new HttpSecurityRecorder();
        Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        Object handler = context.getValue("proxykey49");
        Object beanContainer = context.getValue("proxykey150");
        // The raw casts check only the class, not generic parameters, so a wrong stored object
        // shows up here as a ClassCastException.
        recorder.initializeHttpAuthenticatorHandler((RuntimeValue) handler, (VertxHttpConfig) httpConfig,
                (BeanContainer) beanContainer);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
