package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s memOverTimeChart with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_memOverTimeChart_LazyInvoker_NL2cDhYc4_vKY1YJ_Y33em7Hcck implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Two String arguments are passed in order; a shorter array throws
     * ArrayIndexOutOfBoundsException here.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.memOverTimeChart((String) arguments[0], (String) arguments[1]);
    }
}
