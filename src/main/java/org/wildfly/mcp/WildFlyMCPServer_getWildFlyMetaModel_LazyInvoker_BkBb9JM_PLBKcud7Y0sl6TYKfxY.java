package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s getWildFlyMetaModel with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_getWildFlyMetaModel_LazyInvoker_BkBb9JM_PLBKcud7Y0sl6TYKfxY implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Three String arguments are passed in order; a wrong type at any position throws
     * ClassCastException here.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.getWildFlyMetaModel((String) arguments[0], (String) arguments[1], (String) arguments[2]);
    }
}
