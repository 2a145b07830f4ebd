package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s shutdownServer with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_shutdownServer_LazyInvoker_dvzTvBkI_daXKhHyw40V898LSBM implements Invoker<WildFlyMCPServer, Object> {

    /**
     * The third entry is cast to Integer and the first two to String, following the parameter
     * order.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.shutdownServer((String) arguments[0], (String) arguments[1], (Integer) arguments[2]);
    }
}
