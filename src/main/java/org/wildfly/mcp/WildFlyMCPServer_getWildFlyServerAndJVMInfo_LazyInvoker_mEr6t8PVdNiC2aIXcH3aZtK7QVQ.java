package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s getWildFlyServerAndJVMInfo with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_getWildFlyServerAndJVMInfo_LazyInvoker_mEr6t8PVdNiC2aIXcH3aZtK7QVQ implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Two String arguments are passed by position; their order must follow the parameters of
     * getWildFlyServerAndJVMInfo.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.getWildFlyServerAndJVMInfo((String) arguments[0], (String) arguments[1]);
    }
}
