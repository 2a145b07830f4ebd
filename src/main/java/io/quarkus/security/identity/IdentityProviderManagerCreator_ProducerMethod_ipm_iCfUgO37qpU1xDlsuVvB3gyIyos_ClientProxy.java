/*
 * Implements IdentityProviderManager by sending authenticate and authenticateBlocking to the
 * instance that the active application context holds for one bean. The bean is looked up once by
 * identifier. The context is asked again on every call through arc_contextualInstance(), so the
 * proxy keeps no other state.
 */
package io.quarkus.security.identity;

import jakarta.enterprise.context.ApplicationScoped;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.smallrye.mutiny.Uni;

/**
 * Client proxy of the application-scoped IdentityProviderManager that IdentityProviderManagerCreator
 * produces: each call goes to the instance of the current application context. The Quarkus build
 * generates this proxy again.
 */
public class IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy
        implements IdentityProviderManager, ClientProxy {

    private final InjectableBean<IdentityProviderManager> bean;

    public IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy(String beanIdentifier) {
        // Kept for arc_bean() and for each lookup of the real instance.
        this.bean = Arc.container().bean(beanIdentifier);
    }

    @Override
    public Uni<SecurityIdentity> authenticate(AuthenticationRequest request) {
        return arc_contextualInstance().authenticate(request);
    }

    @Override
    public SecurityIdentity authenticateBlocking(AuthenticationRequest request) {
        return arc_contextualInstance().authenticateBlocking(request);
    }

    @Override
    public IdentityProviderManager arc_contextualInstance() {
        // Not cached: each call asks the currently active application context.
        return ClientProxies.getApplicationScopedDelegate(Arc.container().getActiveContext(ApplicationScoped.class), bean);
    }

    @Override
    public InjectableBean<?> arc_bean() {
        return bean;
    }
}
