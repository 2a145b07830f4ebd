package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s invokeWildFlyCLIOperation with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_invokeWildFlyCLIOperation_LazyInvoker_kezWdI_KqBYU7G2nCmUa2jq8lfU implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Three String arguments are passed positionally, so the array order must match
     * invokeWildFlyCLIOperation's parameter list.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.invokeWildFlyCLIOperation((String) arguments[0], (String) arguments[1], (String) arguments[2]);
    }
}
