package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s getWildFlyServerConfiguration with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_getWildFlyServerConfiguration_LazyInvoker_EE9Tdi9ZqIfOKKyiyNuRX0VTIZ0 implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Two entries are cast to String and handed over in order; a value of another type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.getWildFlyServerConfiguration((String) arguments[0], (String) arguments[1]);
    }
}
