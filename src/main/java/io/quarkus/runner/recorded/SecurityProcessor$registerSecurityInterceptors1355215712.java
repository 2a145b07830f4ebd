/*
 * Creates the security constrainer from the supplier under proxykey46 and publishes it under
 * proxykey58, where the initStatic synthetic bean task picks it up for the SecurityConstrainer
 * bean.
 */
package io.quarkus.runner.recorded;

public class SecurityProcessor$registerSecurityInterceptors1355215712 implements io.quarkus.runtime.StartupTask {


    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.registerSecurityInterceptors");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        // The raw cast to Supplier throws ClassCastException if proxykey46 holds a value of any
        // other type.
        startupContext.putValue("proxykey58", recorder.createSecurityConstrainer(((java.util.function.Supplier) startupContext.getValue("proxykey46"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
