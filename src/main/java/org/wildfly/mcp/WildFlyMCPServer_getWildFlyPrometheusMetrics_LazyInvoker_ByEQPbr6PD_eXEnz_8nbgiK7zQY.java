package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s getWildFlyPrometheusMetrics with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_getWildFlyPrometheusMetrics_LazyInvoker_ByEQPbr6PD_eXEnz_8nbgiK7zQY implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Both entries are cast to String and passed by position to getWildFlyPrometheusMetrics, in
     * the order they arrive.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.getWildFlyPrometheusMetrics((String) arguments[0], (String) arguments[1]);
    }
}
