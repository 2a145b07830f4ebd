/*
 * Builds the basic authentication mechanism bean from the quarkus.http mapping of the SmallRye
 * configuration, with the boolean argument false, and stores it under proxykey51. The mapping is
 * fetched on each deploy rather than held in a field.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class HttpSecurityProcessor$initBasicAuth1533626333 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // getConfig's result is cast to SmallRyeConfig, so a different Config implementation fails
        // here with a ClassCastException.
        context.putValue("proxykey51",
                new HttpSecurityRecorder()
                        .basicAuthenticationMechanismBean(((SmallRyeConfig) ConfigProvider.getConfig())
                                .getConfigMapping(VertxHttpConfig.class, "quarkus.http"), false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
