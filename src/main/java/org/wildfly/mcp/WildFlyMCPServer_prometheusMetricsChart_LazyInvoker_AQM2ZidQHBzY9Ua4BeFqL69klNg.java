package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s prometheusMetricsChart with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_prometheusMetricsChart_LazyInvoker_AQM2ZidQHBzY9Ua4BeFqL69klNg implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Both entries are cast to String and passed by position, in the order the arguments array
     * holds them.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.prometheusMetricsChart((String) arguments[0], (String) arguments[1]);
    }
}
