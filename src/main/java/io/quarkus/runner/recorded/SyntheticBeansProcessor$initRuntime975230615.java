/*
 * Builds the suppliers for the runtime synthetic beans. Each value produced by an earlier startup
 * task is wrapped by ArcRecorder.createFunction and stored under a new key. Each wrapped value is
 * then placed in a map keyed by bean identifier, and initRuntimeSupplierBeans receives that map.
 * Every key read here must already have been filled by earlier tasks, for example proxykey60 from
 * the thread pool setup and proxykey70 from context propagation.
 */
package io.quarkus.runner.recorded;

public class SyntheticBeansProcessor$initRuntime975230615 implements io.quarkus.runtime.StartupTask {


    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // The command-line arguments come from a context key named by a string rather than a
        // number. The wrapped function becomes the supplier for the java.lang.Object bean entry.
        startupContext.putValue("proxykey119", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"))));
        startupContext.putValue("proxykey120", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey51"))));
        startupContext.putValue("proxykey123", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey56"))));
        // There is no cast here, so Java picks the createFunction overload for the static type
        // Object. proxykey60 holds the executor returned by ThreadPoolSetup, and its wrapper backs
        // the ScheduledExecutorService entry.
        startupContext.putValue("proxykey125", recorder.createFunction(startupContext.getValue("proxykey60")));
        startupContext.putValue("proxykey126", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey68"))));
        startupContext.putValue("proxykey127", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey70"))));
        startupContext.putValue("proxykey128", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey72"))));
        startupContext.putValue("proxykey129", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey71"))));
        startupContext.putValue("proxykey130", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey76"))));
        // The RuntimeValue casts, used here and for proxykey81 and proxykey115, select a different
        // createFunction overload from the Supplier casts above.
        startupContext.putValue("proxykey131", recorder.createFunction(((io.quarkus.runtime.RuntimeValue<java.lang.Object>) startupContext.getValue("proxykey80"))));
        startupContext.putValue("proxykey132", recorder.createFunction(((io.quarkus.runtime.RuntimeValue<java.lang.Object>) startupContext.getValue("proxykey81"))));
        startupContext.putValue("proxykey133", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey110"))));
        startupContext.putValue("proxykey134", recorder.createFunction(((io.quarkus.runtime.RuntimeValue<java.lang.Object>) startupContext.getValue("proxykey115"))));
        // Keys are bean identifiers made of a type name and a suffix. The two EventLoopGroup
        // entries differ only in that suffix, so two beans of the same type each get their own
        // supplier.
        java.util.Map runtimeStaticSupplierBeans = new java.util.HashMap<>();
        // Map values are read back from the wrapped keys proxykey119 to proxykey134, not from the
        // raw inputs, so the createFunction calls above must come first.
        runtimeStaticSupplierBeans.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0", startupContext.getValue("proxykey130"));
        runtimeStaticSupplierBeans.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", startupContext.getValue("proxykey128"));
        runtimeStaticSupplierBeans.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", startupContext.getValue("proxykey133"));
        runtimeStaticSupplierBeans.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", startupContext.getValue("proxykey119"));
        runtimeStaticSupplierBeans.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", startupContext.getValue("proxykey131"));
        runtimeStaticSupplierBeans.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", startupContext.getValue("proxykey123"));
        runtimeStaticSupplierBeans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", startupContext.getValue("proxykey120"));
        runtimeStaticSupplierBeans.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", startupContext.getValue("proxykey127"));
        runtimeStaticSupplierBeans.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", startupContext.getValue("proxykey129"));
        runtimeStaticSupplierBeans.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", startupContext.getValue("proxykey125"));
        // This entry alone uses proxykey113, which no createFunction call in this task produces.
        // The value must already be in the context in the form initRuntimeSupplierBeans expects.
        runtimeStaticSupplierBeans.put("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f", startupContext.getValue("proxykey113"));
        runtimeStaticSupplierBeans.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", startupContext.getValue("proxykey132"));
        runtimeStaticSupplierBeans.put("io_quarkiverse_mcp_server_runtime_McpMetadata_bf4b699251f9182c03f7e76c8fcf7dbb11911a42", startupContext.getValue("proxykey134"));
        runtimeStaticSupplierBeans.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", startupContext.getValue("proxykey126"));
        // The second map is passed empty: none of these beans has an activation check.
        java.util.Map runtimeSupplierBeanActiveChecks = new java.util.HashMap<>();
        // HashMap does not keep insertion order, so nothing may rely on the order of the puts
        // above.
        recorder.initRuntimeSupplierBeans(runtimeStaticSupplierBeans, runtimeSupplierBeanActiveChecks);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
