package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s deploymentError with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_deploymentError_LazyInvoker_Y4UHk9qaC8nWPSHEvwvHakU1aGM implements Invoker<WildFlyMCPServer, Object> {

    /**
     * The three array entries go to deploymentError positionally, each cast to String before the
     * call is made.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.deploymentError((String) arguments[0], (String) arguments[1], (String) arguments[2]);
    }
}
