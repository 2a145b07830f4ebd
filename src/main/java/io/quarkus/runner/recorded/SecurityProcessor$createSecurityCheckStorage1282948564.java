/*
 * Builds the security check storage at startup: it creates a builder, registers fourteen methods
 * of org.wildfly.mcp.WildFlyMCPServer against one shared check, then turns the builder into the
 * storage and publishes it. deploy names the step on the StartupContext and hands off to deploy_0.
 * All state passes through the context's key-value store, not through fields. The check under
 * proxykey99 must already be in the context, so the gatherSecurityChecks task has to run first.
 * The storage under proxykey104 is read later by the static synthetic bean task.
 */
package io.quarkus.runner.recorded;

public class SecurityProcessor$createSecurityCheckStorage1282948564 implements io.quarkus.runtime.StartupTask {


    /**
     * Names the current build step on the context before doing any work, then runs the body with
     * the zero-length array from $quarkus$createArray as its return values.
     */
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.createSecurityCheckStorage");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        // A fresh recorder is made for each run; it keeps nothing between calls that this task
        // relies on, because the builder itself lives in the context.
        io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        // The builder is stored in the context rather than in a local variable, and each following
        // call fetches it back by the same key, so every registration accumulates in one builder.
        startupContext.putValue("proxykey102", recorder.newBuilder());
        // A method is identified by its declaring class name, its method name and its parameter
        // type names in declaration order; here getWildFlyServerConfiguration takes two Strings.
        // Each registration in this task passes the same check object: the rolesAllowed check for
        // the role admin that gatherSecurityChecks stored under proxykey99.
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "getWildFlyServerConfiguration", new String[]{"java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "undeployWildFlyApplication", new String[]{"java.lang.String", "java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "shutdownServer", new String[]{"java.lang.String", "java.lang.String", "java.lang.Integer"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "removeWildFlyLoggingCategory", new String[]{"java.lang.String", "java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        // The empty type array matches the overload with no parameters.
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "getWildFlyDocumentationURL", new String[]{}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        // Four parameter type names, the last being the wrapper type java.lang.Boolean as written
        // in the declaration.
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "getWildFlyLogFileContent", new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Boolean"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "invokeWildFlyCLIOperation", new String[]{"java.lang.String", "java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "getDeploymentFilePaths", new String[]{"java.lang.String", "java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "getDeploymentFileContent", new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "listAvailableLoggingCategories", new String[]{"java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "enableWildFlyLoggingCategory", new String[]{"java.lang.String", "java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "getWildFlyServerAndJVMInfo", new String[]{"java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        // This is the longest signature registered, with five String parameters; the count and
        // order must match the declaration for the entry to apply.
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "deployWildFlyApplication", new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        recorder.addMethod(((io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102")), "org.wildfly.mcp.WildFlyMCPServer", "getWildFlyMetaModel", new String[]{"java.lang.String", "java.lang.String", "java.lang.String"}, ((io.quarkus.security.spi.runtime.SecurityCheck) startupContext.getValue("proxykey99")));
        // The builder is fetched again after the last registration, so create receives the builder
        // holding all fourteen entries.
        io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder> storageBuilder = (io.quarkus.runtime.RuntimeValue<io.quarkus.security.runtime.interceptor.SecurityCheckStorageBuilder>) startupContext.getValue("proxykey102");
        // The finished storage goes under proxykey104. The initStatic synthetic bean task wraps it
        // as the SecurityCheckStorage bean supplier.
        startupContext.putValue("proxykey104", recorder.create(storageBuilder));
    }

    /**
     * Returns a new zero-length array on each call; deploy passes it as returnValues, and deploy_0
     * never reads it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
