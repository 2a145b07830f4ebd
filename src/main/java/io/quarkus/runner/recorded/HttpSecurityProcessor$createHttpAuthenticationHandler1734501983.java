/*
 * Creates the HTTP authentication handler with the flags true and false and stores the returned
 * value under proxykey49. The tasks that initialize and expose that handler later read it as a
 * RuntimeValue.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$createHttpAuthenticationHandler1734501983 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.createHttpAuthenticationHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        context.putValue("proxykey49", new HttpSecurityRecorder().authenticationMechanismHandler(true, false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
