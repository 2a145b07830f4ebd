package org.wildfly.mcp;

import java.util.List;
import java.util.function.BiFunction;

import jakarta.ws.rs.client.WebTarget;
import jakarta.ws.rs.ext.ParamConverterProvider;

/**
 * Creates the {@link WildFlyMCPServer.WildFlyHealthClient} proxy on a web target: GET /health there.
 * The Quarkus build generates this creator again from the client interface.
 */
public class WildFlyMCPServer$WildFlyHealthClient$$QuarkusRestClientInterfaceCreator
        implements BiFunction<WebTarget, List<ParamConverterProvider>, WildFlyMCPServer.WildFlyHealthClient> {

    @Override
    public WildFlyMCPServer.WildFlyHealthClient apply(WebTarget target, List<ParamConverterProvider> paramConverters) {
        // path() appends /health to the target's base URI.
        WebTarget health = target.path("/health");
        // Each call sends a new GET and returns the Response whatever its status. The status is
        // checked by the caller.
        return () -> health.request().get();
    }
}
