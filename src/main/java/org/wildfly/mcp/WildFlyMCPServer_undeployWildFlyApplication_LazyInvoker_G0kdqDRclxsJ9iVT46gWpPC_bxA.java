package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s undeployWildFlyApplication with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_undeployWildFlyApplication_LazyInvoker_G0kdqDRclxsJ9iVT46gWpPC_bxA implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Three String arguments are passed positionally; their order must match
     * undeployWildFlyApplication's parameters.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.undeployWildFlyApplication((String) arguments[0], (String) arguments[1], (String) arguments[2]);
    }
}
