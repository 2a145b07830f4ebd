/*
 * Forwards every call made on a DefaultTenantConfigResolver to the instance that the active
 * application context holds for one bean, so callers can keep a single object while the real
 * instance is found again on each call. Each override calls arc_contextualInstance() and passes
 * its arguments through unchanged. The overrides keep no state of their own beyond the bean field.
 */
package io.quarkus.oidc.runtime;

import java.util.Map;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Event;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.JavaScriptRequestChecker;
import io.quarkus.oidc.OidcTenantConfig;
import io.quarkus.oidc.SecurityEvent;
import io.quarkus.oidc.TenantResolver;
import io.quarkus.oidc.TokenIntrospectionCache;
import io.quarkus.oidc.TokenStateManager;
import io.quarkus.oidc.UserInfoCache;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

/**
 * Client proxy of the application-scoped DefaultTenantConfigResolver: each call goes to the instance
 * of the current application context. The Quarkus build generates this proxy again.
 */
public class DefaultTenantConfigResolver_ClientProxy extends DefaultTenantConfigResolver implements ClientProxy {

    /**
     * Bean found once, by identifier, when the proxy is built; arc_contextualInstance() uses it
     * for every lookup of the real instance.
     */
    private final InjectableBean<DefaultTenantConfigResolver> bean;

    public DefaultTenantConfigResolver_ClientProxy(String beanIdentifier) {
        // The superclass constructor must be satisfied: it gets nulls, two false flags, root path
        // "/", the container's TenantResolver selection and a TenantConfigBean that get() obtains
        // right away, so building the proxy also obtains that bean. The overrides below do not
        // read any of these values.
        super(null, null, Arc.container().select(TenantResolver.class), false, false, "/",
                Arc.container().instance(TenantConfigBean.class).get());
        this.bean = Arc.container().bean(beanIdentifier);
    }

    @Override
    public DefaultTenantConfigResolver arc_contextualInstance() {
        // The active context is asked on each call rather than cached, so every delegated call
        // reaches whatever instance the context holds at that moment.
        return ClientProxies.getApplicationScopedDelegate(Arc.container().getActiveContext(ApplicationScoped.class), bean);
    }

    @Override
    public InjectableBean<?> arc_bean() {
        return bean;
    }

    @Override
    public void verifyResolvers() {
        // Like every method below, this one resolves the real instance first; its results and
        // exceptions come from that instance unchanged.
        arc_contextualInstance().verifyResolvers();
    }

    @Override
    Uni<OidcTenantConfig> resolveConfig(RoutingContext context) {
        return arc_contextualInstance().resolveConfig(context);
    }

    @Override
    Uni<TenantConfigContext> resolveContext(String tenantId) {
        return arc_contextualInstance().resolveContext(tenantId);
    }

    @Override
    Uni<TenantConfigContext> resolveContext(RoutingContext context) {
        return arc_contextualInstance().resolveContext(context);
    }

    @Override
    boolean isSecurityEventObserved() {
        return arc_contextualInstance().isSecurityEventObserved();
    }

    @Override
    Event<SecurityEvent> getSecurityEvent() {
        return arc_contextualInstance().getSecurityEvent();
    }

    @Override
    TokenStateManager getTokenStateManager() {
        return arc_contextualInstance().getTokenStateManager();
    }

    @Override
    TokenIntrospectionCache getTokenIntrospectionCache() {
        return arc_contextualInstance().getTokenIntrospectionCache();
    }

    @Override
    UserInfoCache getUserInfoCache() {
        return arc_contextualInstance().getUserInfoCache();
    }

    @Override
    boolean isEnableHttpForwardedPrefix() {
        return arc_contextualInstance().isEnableHttpForwardedPrefix();
    }

    @Override
    public Map<String, BackChannelLogoutTokenCache> getBackChannelLogoutTokens() {
        return arc_contextualInstance().getBackChannelLogoutTokens();
    }

    @Override
    public TenantConfigBean getTenantConfigBean() {
        return arc_contextualInstance().getTenantConfigBean();
    }

    @Override
    public JavaScriptRequestChecker getJavaScriptRequestChecker() {
        return arc_contextualInstance().getJavaScriptRequestChecker();
    }

    @Override
    public OidcTenantConfig getResolvedConfig(String tenantId) {
        return arc_contextualInstance().getResolvedConfig(tenantId);
    }

    @Override
    public String getRootPath() {
        return arc_contextualInstance().getRootPath();
    }
}
