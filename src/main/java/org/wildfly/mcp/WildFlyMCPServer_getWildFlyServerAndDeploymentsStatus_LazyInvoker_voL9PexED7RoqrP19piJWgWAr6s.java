package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s getWildFlyServerAndDeploymentsStatus with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_getWildFlyServerAndDeploymentsStatus_LazyInvoker_voL9PexED7RoqrP19piJWgWAr6s implements Invoker<WildFlyMCPServer, Object> {

    /**
     * The first two array entries are cast to String and passed in order; a shorter array throws
     * before the call.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.getWildFlyServerAndDeploymentsStatus((String) arguments[0], (String) arguments[1]);
    }
}
