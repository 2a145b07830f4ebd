package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s securityAudit with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_securityAudit_LazyInvoker_DRinH2TIhexXdNjPGTt_N0pwKos implements Invoker<WildFlyMCPServer, Object> {

    /**
     * The three array entries are cast to String and handed to securityAudit in the order they
     * appear.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.securityAudit((String) arguments[0], (String) arguments[1], (String) arguments[2]);
    }
}
