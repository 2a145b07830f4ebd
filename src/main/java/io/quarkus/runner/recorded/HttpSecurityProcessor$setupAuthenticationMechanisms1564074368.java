/*
 * Exposes the authentication handler. deploy_0 passes the RuntimeValue under proxykey49 to
 * getHttpAuthenticatorHandler and stores the result under proxykey64, then stores a
 * permission-check handler under proxykey65. One recorder instance serves both calls, and the
 * permission-check handler takes no input from the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1564074368 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpSecurityRecorder recorder = new HttpSecurityRecorder();
        context.putValue("proxykey64",
                recorder.getHttpAuthenticatorHandler((RuntimeValue) context.getValue("proxykey49")));
        context.putValue("proxykey65", recorder.permissionCheckHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
