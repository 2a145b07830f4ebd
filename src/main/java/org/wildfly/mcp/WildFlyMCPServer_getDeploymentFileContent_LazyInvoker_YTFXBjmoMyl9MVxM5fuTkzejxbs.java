package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s getDeploymentFileContent with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_getDeploymentFileContent_LazyInvoker_YTFXBjmoMyl9MVxM5fuTkzejxbs implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Four String arguments are passed positionally; a shorter arguments array throws
     * ArrayIndexOutOfBoundsException before the method runs.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.getDeploymentFileContent((String) arguments[0], (String) arguments[1], (String) arguments[2], (String) arguments[3]);
    }
}
