package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s consumedResources with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_consumedResources_LazyInvoker_SyuYyV0VWT01KprwVPeE_HvUzG0 implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Only the first two array entries are read, each cast to String; another type fails with
     * ClassCastException.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.consumedResources((String) arguments[0], (String) arguments[1]);
    }
}
