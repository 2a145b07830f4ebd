package org.wildfly.mcp;

import jakarta.enterprise.invoke.Invoker;

/**
 * Calls {@link WildFlyMCPServer}'s serverAnalyzeLogFile with the feature's arguments in order. The Quarkus build
 * generates this invoker again from WildFlyMCPServer.
 */
public class WildFlyMCPServer_serverAnalyzeLogFile_LazyInvoker_NqPsucMFd_BzeS08h4KOq9e4GXs implements Invoker<WildFlyMCPServer, Object> {

    /**
     * Two String arguments are passed in order; any further entries in the arguments array are
     * ignored.
     */
    @Override
    public Object invoke(WildFlyMCPServer instance, Object[] arguments) {
        return instance.serverAnalyzeLogFile((String) arguments[0], (String) arguments[1]);
    }
}
