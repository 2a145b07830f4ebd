package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s deployWildFlyApplication with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_deployWildFlyApplication_LazyInvoker_gRhPnEkh0HYvkSKlRmhweO0pZuQ implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Five String arguments are passed in this order; any change in the order of the method's
     * parameters must be mirrored here.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.deployWildFlyApplication((String) arguments[0], (String) arguments[1], (String) arguments[2], (String) arguments[3], (String) arguments[4]);
    }
}
