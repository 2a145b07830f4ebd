package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s listAvailableLoggingCategories with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_listAvailableLoggingCategories_LazyInvoker_Jx0_4Neii3XnvTf6gLSYlYLEBKY implements Invoker<WildFlyMCPServer, Object> {

    /**
     * The first two entries are cast to String; any further entries in the arguments array are
     * ignored.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.listAvailableLoggingCategories((String) arguments[0], (String) arguments[1]);
    }
}
