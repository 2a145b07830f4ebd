package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s analyzeMetrics with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_analyzeMetrics_LazyInvoker_mXEG6Wh3f_c30osRnnhk3FKVICo implements Invoker<WildFlyMCPServer, Object> {

    /**
     * The arguments array must hold two Strings in this order; a shorter array or another type
     * throws here.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.analyzeMetrics((String) arguments[0], (String) arguments[1]);
    }
}
