package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s getWildFlyProvisioningAddOns with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_getWildFlyProvisioningAddOns_LazyInvoker_S67C9QrynWeQkhaKjZNkXGS7IKA implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Only the first entry is used, cast to String; any further entries in the array are ignored.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.getWildFlyProvisioningAddOns((String) arguments[0]);
    }
}
