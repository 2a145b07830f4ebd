package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s removeWildFlyLoggingCategory with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_removeWildFlyLoggingCategory_LazyInvoker_Ql7DwPGB1BvQlxdduGqSmcNiPjw implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Three String arguments are passed by position; a changed parameter order in the method must
     * be mirrored here.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.removeWildFlyLoggingCategory((String) arguments[0], (String) arguments[1], (String) arguments[2]);
    }
}
