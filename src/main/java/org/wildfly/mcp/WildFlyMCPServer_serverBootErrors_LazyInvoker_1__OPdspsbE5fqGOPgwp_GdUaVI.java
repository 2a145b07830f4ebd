package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s serverBootErrors with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_serverBootErrors_LazyInvoker_1__OPdspsbE5fqGOPgwp_GdUaVI implements Invoker<WildFlyMCPServer, Object> {

    /**
     * The first two entries are cast to String; a value of another type throws before
     * serverBootErrors runs.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.serverBootErrors((String) arguments[0], (String) arguments[1]);
    }
}
