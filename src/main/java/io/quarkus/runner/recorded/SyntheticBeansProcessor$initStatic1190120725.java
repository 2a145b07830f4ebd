/*
 * Builds the suppliers for the static-init synthetic beans (the Qute context, the security
 * constrainer, the security check storage and Jackson support) and hands them to
 * initStaticSupplierBeans. It reads proxykey58 from registerSecurityInterceptors and proxykey104
 * from createSecurityCheckStorage, so both of those tasks must have run before it.
 */
package io.quarkus.runner.recorded;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {


    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        startupContext.putValue("proxykey117", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey58"))));
        startupContext.putValue("proxykey121", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey86"))));
        startupContext.putValue("proxykey122", recorder.createFunction(((java.util.function.Supplier<java.lang.Object>) startupContext.getValue("proxykey91"))));
        // proxykey104 is passed without a cast, so the createFunction overload for Object is
        // chosen for the storage value returned by create.
        startupContext.putValue("proxykey124", recorder.createFunction(startupContext.getValue("proxykey104")));
        java.util.Map initializedStaticSupplierBeans = new java.util.HashMap<>();
        initializedStaticSupplierBeans.put("io_quarkus_qute_runtime_QuteRecorder$QuteContext_a4c5659db1920e9eac7e2dee4095d9a4a28919dd", startupContext.getValue("proxykey122"));
        initializedStaticSupplierBeans.put("io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7", startupContext.getValue("proxykey117"));
        // The storage built from the fourteen WildFlyMCPServer registrations backs the
        // SecurityCheckStorage bean.
        initializedStaticSupplierBeans.put("io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc", startupContext.getValue("proxykey124"));
        initializedStaticSupplierBeans.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", startupContext.getValue("proxykey121"));
        // Passed empty: none of these beans has an activation check.
        java.util.Map staticSupplierBeanActiveChecks = new java.util.HashMap<>();
        recorder.initStaticSupplierBeans(initializedStaticSupplierBeans, staticSupplierBeanActiveChecks);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
