package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s getDeploymentFilePaths with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_getDeploymentFilePaths_LazyInvoker_bjHVws3wyv3e41AU9JDhqe_l7fk implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Each of the three entries is cast to String; a value of another type fails before
     * getDeploymentFilePaths runs.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.getDeploymentFilePaths((String) arguments[0], (String) arguments[1], (String) arguments[2]);
    }
}
