package org.wildfly.mcp;

import java.util.List;
import java.util.function.BiFunction;

import jakarta.ws.rs.client.WebTarget;
import jakarta.ws.rs.ext.ParamConverterProvider;

/**
 * Creates the {@link WildFlyMCPServer.WildFlyMetricsClient} proxy on a web target: GET /metrics there.
 * The Quarkus build generates this creator again from the client interface.
 */
public class WildFlyMCPServer$WildFlyMetricsClient$$QuarkusRestClientInterfaceCreator
        implements BiFunction<WebTarget, List<ParamConverterProvider>, WildFlyMCPServer.WildFlyMetricsClient> {

    @Override
    public WildFlyMCPServer.WildFlyMetricsClient apply(WebTarget target, List<ParamConverterProvider> paramConverters) {
        // path() appends /metrics to the target's base URI.
        WebTarget metrics = target.path("/metrics");
        // Each call sends a new GET and returns the Response whatever its status. The status is
        // checked by the caller.
        return () -> metrics.request().get();
    }
}
