package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s enableWildFlyLoggingCategory with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_enableWildFlyLoggingCategory_LazyInvoker_Rh_UnGNtDc0H3NMqz6mT_eNq2YI implements Invoker<WildFlyMCPServer, Object> {

    /**
     * The three entries are cast to String and passed by position, so order must match the
     * method's parameter list.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.enableWildFlyLoggingCategory((String) arguments[0], (String) arguments[1], (String) arguments[2]);
    }
}
