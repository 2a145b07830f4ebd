package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s getWildFlyLogFileContent with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_getWildFlyLogFileContent_LazyInvoker_DwuaxUYD9_YEjzzFrsgfdqrENZk implements Invoker<WildFlyMCPServer, Object> {

    /**
     * The fourth entry is cast to Boolean, the first three to String; the casts follow the
     * method's parameter order.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.getWildFlyLogFileContent((String) arguments[0], (String) arguments[1], (String) arguments[2], (Boolean) arguments[3]);
    }
}
