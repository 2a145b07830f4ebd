package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s getWildFlyDocumentationURL with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_getWildFlyDocumentationURL_LazyInvoker_0ajY15gAEH5KgxZOBhLDjG4t5gI implements Invoker<WildFlyMCPServer, Object> {

    /**
     * The method takes no parameters, so the arguments array is ignored whatever it holds.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.getWildFlyDocumentationURL();
    }
}
