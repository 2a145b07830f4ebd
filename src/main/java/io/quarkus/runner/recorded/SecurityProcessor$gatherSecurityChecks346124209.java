/*
 * Creates the basic security check objects and stores each one in the startup context under its
 * own key for later tasks to find: two permit-all checks, two authenticated checks, two deny-all
 * checks and two roles-allowed checks.
 */
package io.quarkus.runner.recorded;

public class SecurityProcessor$gatherSecurityChecks346124209 implements io.quarkus.runtime.StartupTask {


    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        startupContext.putValue("proxykey93", recorder.permitAll());
        startupContext.putValue("proxykey94", recorder.permitAll());
        startupContext.putValue("proxykey95", recorder.authenticated());
        startupContext.putValue("proxykey96", recorder.authenticated());
        startupContext.putValue("proxykey97", recorder.denyAll());
        startupContext.putValue("proxykey98", recorder.denyAll());
        // Allows only the role admin. createSecurityCheckStorage attaches this check to every
        // WildFlyMCPServer method it registers, so this task must run before that one.
        startupContext.putValue("proxykey99", recorder.rolesAllowed(new String[]{"admin"}));
        startupContext.putValue("proxykey100", recorder.rolesAllowed(new String[]{""}));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
