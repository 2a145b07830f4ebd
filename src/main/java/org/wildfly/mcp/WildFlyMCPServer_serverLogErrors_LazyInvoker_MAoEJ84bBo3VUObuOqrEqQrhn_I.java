package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s serverLogErrors with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_serverLogErrors_LazyInvoker_MAoEJ84bBo3VUObuOqrEqQrhn_I implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Two String arguments are passed by position; a shorter array throws
     * ArrayIndexOutOfBoundsException before the call.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.serverLogErrors((String) arguments[0], (String) arguments[1]);
    }
}
