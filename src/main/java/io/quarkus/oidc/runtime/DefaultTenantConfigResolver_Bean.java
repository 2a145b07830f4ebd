/*
 * Registers DefaultTenantConfigResolver with the ArC container as an application-scoped bean and
 * builds its instances. The constructor turns every dependency into an InjectableReferenceProvider
 * kept behind a supplier: config values, Instance lookups, a SecurityEvent event, the bean
 * manager, and two providers passed in from outside. create runs doCreate, which resolves the
 * seven constructor arguments in parameter order, builds the resolver, fills seven fields, then
 * calls verifyResolvers. get returns one lazily built client proxy instead of a new instance.
 * Equality and hashing rest on a fixed identifier string rather than on object identity.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Also a Supplier<Object> whose get() returns the bean itself, so the bean can be passed anywhere
 * a supplier of it is expected.
 */
public class DefaultTenantConfigResolver_Bean implements InjectableBean<DefaultTenantConfigResolver>, Supplier<Object> {

    /**
     * Bean types reported by getTypes, fixed at construction to the resolver class and Object.
     */
    private final Set<Type> types;
    /**
     * Built on first use by proxy(); volatile so a proxy written by one thread is seen fully
     * constructed by others.
     */
    private volatile DefaultTenantConfigResolver_ClientProxy proxy;
    /**
     * Each supplier field yields the provider for one injection point; doCreate calls get() on it
     * every time it builds an instance.
     */
    private final Supplier<InjectableReferenceProvider<Object>> tenantConfigResolverSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> userInfoCacheSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> rootPathProviderSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> securityEventSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> tenantConfigBeanSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> beanManagerSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> tokenIntrospectionCacheSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> tokenStateManagerSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> tenantResolverSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> enableHttpForwardedPrefixProviderSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> javaScriptRequestCheckerSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> resolveTenantsWithIssuerProviderSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> securityEventsEnabledProviderSupplier;
    private final Supplier<InjectableReferenceProvider<Object>> blockingExecutorSupplier;

    /**
     * Only six suppliers arrive from outside: three config values, the root path, and the two
     * providers stored as blockingExecutorSupplier and tenantConfigBeanSupplier. Every other
     * provider is built here and wrapped in a FixedValueSupplier, so it is created once per bean.
     */
    public DefaultTenantConfigResolver_Bean(Supplier enableForwardedPrefixSupplier, Supplier blockingExecutorSupplier,
            Supplier resolveTenantsWithIssuerSupplier, Supplier securityEventsEnabledSupplier, Supplier rootPathSupplier,
            Supplier tenantConfigBeanSupplier) {
        // Any failure here, such as a ClassNotFoundException from Class.forName, leaves through
        // rethrow as the same Throwable, not wrapped.
        try {
            // Used only for the bean types at the end; the Class.forName calls in between fetch
            // the context class loader again themselves.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Set<Annotation> qualifiers = new HashSet<>();
            // The qualifier set picks which config property feeds this boolean; the annotation set
            // also carries @Inject because the target is an annotated field, while the
            // constructor-parameter sets further down leave @Inject out.
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.proxy.enable-forwarded-prefix", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Set<Annotation> annotations = new HashSet<>();
            annotations.add(InjectLiteral.INSTANCE);
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.proxy.enable-forwarded-prefix", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            // Position -1 below marks the member as a field rather than a parameter index.
            Member member = Reflections.findField(DefaultTenantConfigResolver.class, "enableHttpForwardedPrefix");
            int position = -1;
            // Declared type boolean.class is what the provider reports for this injection point;
            // the value itself comes from the supplied enableForwardedPrefixSupplier.
            CurrentInjectionPointProvider enableHttpForwardedPrefixProvider = new CurrentInjectionPointProvider(this, enableForwardedPrefixSupplier, boolean.class, qualifiers, annotations, member, position, false);
            enableHttpForwardedPrefixProviderSupplier = new FixedValueSupplier(enableHttpForwardedPrefixProvider);
            // Switches to the shared default qualifier set by reassignment only, so the set is
            // never modified here.
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            InstanceProvider javaScriptRequestCheckerProvider = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.JavaScriptRequestChecker", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, -1, false);
            javaScriptRequestCheckerSupplier = new FixedValueSupplier(javaScriptRequestCheckerProvider);
            // A fresh set is needed before add, because the variable still points at the shared
            // default set and adding to it would change that set.
            qualifiers = new HashSet<>();
            qualifiers.add(Default.Literal.INSTANCE);
            // Builds Event<SecurityEvent> reflectively; passing false to Class.forName loads the
            // classes without running their static initializers.
            ParameterizedTypeImpl eventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.SecurityEvent", false, Thread.currentThread().getContextClassLoader()) }, null);
            annotations = new HashSet<>();
            annotations.add(InjectLiteral.INSTANCE);
            member = Reflections.findField(DefaultTenantConfigResolver.class, "securityEvent");
            // The same parameterized type serves as both type and required type, and the injection
            // point names the securityEvent field as its member.
            InjectionPoint injectionPoint = new InjectionPointImpl(eventType, eventType, qualifiers, this, annotations, member, position, false);
            EventProvider securityEventProvider = new EventProvider(eventType, qualifiers, injectionPoint);
            securityEventSupplier = new FixedValueSupplier(securityEventProvider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            InstanceProvider tenantConfigResolverProvider = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.TenantConfigResolver", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, -1, false);
            tenantConfigResolverSupplier = new FixedValueSupplier(tenantConfigResolverProvider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            InstanceProvider tokenIntrospectionCacheProvider = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.TokenIntrospectionCache", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, -1, false);
            tokenIntrospectionCacheSupplier = new FixedValueSupplier(tokenIntrospectionCacheProvider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            InstanceProvider tokenStateManagerProvider = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.TokenStateManager", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, -1, false);
            tokenStateManagerSupplier = new FixedValueSupplier(tokenStateManagerProvider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            InstanceProvider userInfoCacheProvider = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.UserInfoCache", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, -1, false);
            userInfoCacheSupplier = new FixedValueSupplier(userInfoCacheProvider);
            // Stored as given; the constructor builds no provider for the blocking executor.
            this.blockingExecutorSupplier = blockingExecutorSupplier;
            // The bean manager provider needs no qualifiers or injection point data, unlike the
            // others.
            BeanManagerProvider beanManagerProvider = new BeanManagerProvider();
            beanManagerSupplier = new FixedValueSupplier(beanManagerProvider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Position 2 matches the Instance parameter of the resolver constructor (executor 0,
            // bean manager 1, Instance 2); the member is null.
            InstanceProvider tenantResolverProvider = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.TenantResolver", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, 2, false);
            tenantResolverSupplier = new FixedValueSupplier(tenantResolverProvider);
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.oidc.resolve-tenants-with-issuer", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            annotations = new HashSet<>();
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.oidc.resolve-tenants-with-issuer", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            // The three lookups of this seven-parameter constructor all find the same member;
            // positions 3, 4 and 5 pick out the two booleans and the String.
            member = Reflections.findConstructor(DefaultTenantConfigResolver.class, BlockingSecurityExecutor.class, BeanManager.class, Instance.class, boolean.class, boolean.class, String.class, TenantConfigBean.class);
            position = 3;
            CurrentInjectionPointProvider resolveTenantsWithIssuerProvider = new CurrentInjectionPointProvider(this, resolveTenantsWithIssuerSupplier, boolean.class, qualifiers, annotations, member, position, false);
            resolveTenantsWithIssuerProviderSupplier = new FixedValueSupplier(resolveTenantsWithIssuerProvider);
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            annotations = new HashSet<>();
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            member = Reflections.findConstructor(DefaultTenantConfigResolver.class, BlockingSecurityExecutor.class, BeanManager.class, Instance.class, boolean.class, boolean.class, String.class, TenantConfigBean.class);
            position = 4;
            CurrentInjectionPointProvider securityEventsEnabledProvider = new CurrentInjectionPointProvider(this, securityEventsEnabledSupplier, boolean.class, qualifiers, annotations, member, position, false);
            securityEventsEnabledProviderSupplier = new FixedValueSupplier(securityEventsEnabledProvider);
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.root-path", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            annotations = new HashSet<>();
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.root-path", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            member = Reflections.findConstructor(DefaultTenantConfigResolver.class, BlockingSecurityExecutor.class, BeanManager.class, Instance.class, boolean.class, boolean.class, String.class, TenantConfigBean.class);
            position = 5;
            CurrentInjectionPointProvider rootPathProvider = new CurrentInjectionPointProvider(this, rootPathSupplier, String.class, qualifiers, annotations, member, position, false);
            rootPathProviderSupplier = new FixedValueSupplier(rootPathProvider);
            // Stored as given, like blockingExecutorSupplier.
            this.tenantConfigBeanSupplier = tenantConfigBeanSupplier;
            // Loads the resolver class through the loader captured at the start, again without
            // initializing it.
            this.types = Sets.of(Class.forName("io.quarkus.oidc.runtime.DefaultTenantConfigResolver", false, loader), Object.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads the volatile field once into a local, so the null check and the returned value refer
     * to the same proxy.
     */
    private DefaultTenantConfigResolver_ClientProxy proxy() {
        DefaultTenantConfigResolver_ClientProxy p = proxy;
        if(p == null) {
            // The proxy receives this bean's fixed identifier, the same string returned by
            // getIdentifier.
            p = new DefaultTenantConfigResolver_ClientProxy("nGH4X4BJZQn9lwys2TidhYSZeIs");
            proxy = p;
            return p;
        }
        
        else {
            return p;
        }
        
    }

    @Override
    public String getIdentifier() {
        // Constant identifier that equals compares against; any InjectableBean reporting this
        // string is treated as equal.
        return "nGH4X4BJZQn9lwys2TidhYSZeIs";
    }

    @Override
    public Object get() {
        // Returns the bean, not a resolver instance.
        return this;
    }

    /**
     * Steps run in order: constructor arguments first, then the resolver is constructed, then its
     * fields are set, then verifyResolvers runs. Each dependency gets a child of the given
     * creational context, so objects made for it are tied to this creation.
     */
    private DefaultTenantConfigResolver doCreate(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider<Object> blockingExecutorProvider = blockingExecutorSupplier.get();
            Object blockingExecutor = blockingExecutorProvider.get(CreationalContextImpl.child(blockingExecutorProvider, creationalContext));
            // io.quarkus.security.spi.runtime.BlockingSecurityExecutor
            InjectableReferenceProvider<Object> beanManagerProvider = beanManagerSupplier.get();
            Object beanManager = beanManagerProvider.get(CreationalContextImpl.child(beanManagerProvider, creationalContext));
            // jakarta.enterprise.inject.spi.BeanManager
            InjectableReferenceProvider<Object> tenantResolverProvider = tenantResolverSupplier.get();
            Object tenantResolver = tenantResolverProvider.get(CreationalContextImpl.child(tenantResolverProvider, creationalContext));
            // jakarta.enterprise.inject.Instance
            InjectableReferenceProvider<Object> resolveTenantsWithIssuerProvider = resolveTenantsWithIssuerProviderSupplier.get();
            Object resolveTenantsWithIssuer = resolveTenantsWithIssuerProvider.get(CreationalContextImpl.child(resolveTenantsWithIssuerProvider, creationalContext));
            // A config provider may yield null; without this default the (Boolean) cast would pass
            // null on and the constructor's boolean parameter would throw NullPointerException
            // when unboxing it. Example: an unset quarkus.oidc.resolve-tenants-with-issuer becomes
            // false.
            if (resolveTenantsWithIssuer == null) {
                resolveTenantsWithIssuer = false;
            }

            InjectableReferenceProvider<Object> securityEventsEnabledProvider = securityEventsEnabledProviderSupplier.get();
            Object securityEventsEnabled = securityEventsEnabledProvider.get(CreationalContextImpl.child(securityEventsEnabledProvider, creationalContext));
            // Same null-to-false default as above, for the security events flag.
            if (securityEventsEnabled == null) {
                securityEventsEnabled = false;
            }

            InjectableReferenceProvider<Object> rootPathProvider = rootPathProviderSupplier.get();
            // Unlike the booleans, a null root path is passed on to the constructor unchanged.
            Object rootPath = rootPathProvider.get(CreationalContextImpl.child(rootPathProvider, creationalContext));
            // java.lang.String
            InjectableReferenceProvider<Object> tenantConfigBeanProvider = tenantConfigBeanSupplier.get();
            Object tenantConfigBean = tenantConfigBeanProvider.get(CreationalContextImpl.child(tenantConfigBeanProvider, creationalContext));
            // io.quarkus.oidc.runtime.TenantConfigBean
            DefaultTenantConfigResolver instance = new DefaultTenantConfigResolver((BlockingSecurityExecutor) blockingExecutor, (BeanManager) beanManager, (Instance) tenantResolver, (Boolean) resolveTenantsWithIssuer, (Boolean) securityEventsEnabled, (String) rootPath, (TenantConfigBean) tenantConfigBean);
            // Each field injection gets its own try, so a RuntimeException is wrapped with a
            // message naming the exact field that failed, with the original as the cause.
            try {
                InjectableReferenceProvider<Object> fieldProvider = enableHttpForwardedPrefixProviderSupplier.get();
                Object injectedValue = fieldProvider.get(CreationalContextImpl.child(fieldProvider, creationalContext));
                // java.lang.Boolean
                if (injectedValue == null) {
                    // Same null-to-false default as for the constructor booleans; the target field
                    // is a boolean, so the assignment below unboxes.
                    injectedValue = false;
                }

                instance.enableHttpForwardedPrefix = (Boolean) injectedValue;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting boolean io.quarkus.oidc.runtime.DefaultTenantConfigResolver.enableHttpForwardedPrefix", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider = javaScriptRequestCheckerSupplier.get();
                // Instance and Event fields get no null check; whatever the provider returns is
                // assigned after an unchecked cast.
                Object injectedValue = fieldProvider.get(CreationalContextImpl.child(fieldProvider, creationalContext));
                // jakarta.enterprise.inject.Instance
                instance.javaScriptRequestChecker = (Instance<io.quarkus.oidc.JavaScriptRequestChecker>) injectedValue;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.JavaScriptRequestChecker> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.javaScriptRequestChecker", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider = securityEventSupplier.get();
                // The event provider was built with the securityEvent field as its injection
                // point.
                Object injectedValue = fieldProvider.get(CreationalContextImpl.child(fieldProvider, creationalContext));
                // jakarta.enterprise.event.Event
                instance.securityEvent = (Event<io.quarkus.oidc.SecurityEvent>) injectedValue;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.event.Event<io.quarkus.oidc.SecurityEvent> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.securityEvent", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider = tenantConfigResolverSupplier.get();
                Object injectedValue = fieldProvider.get(CreationalContextImpl.child(fieldProvider, creationalContext));
                // jakarta.enterprise.inject.Instance
                instance.tenantConfigResolver = (Instance<io.quarkus.oidc.TenantConfigResolver>) injectedValue;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.TenantConfigResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigResolver", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider = tokenIntrospectionCacheSupplier.get();
                Object injectedValue = fieldProvider.get(CreationalContextImpl.child(fieldProvider, creationalContext));
                // jakarta.enterprise.inject.Instance
                instance.tokenIntrospectionCache = (Instance<io.quarkus.oidc.TokenIntrospectionCache>) injectedValue;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.TokenIntrospectionCache> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tokenIntrospectionCache", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider = tokenStateManagerSupplier.get();
                Object injectedValue = fieldProvider.get(CreationalContextImpl.child(fieldProvider, creationalContext));
                // jakarta.enterprise.inject.Instance
                instance.tokenStateManager = (Instance<io.quarkus.oidc.TokenStateManager>) injectedValue;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.TokenStateManager> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tokenStateManager", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider = userInfoCacheSupplier.get();
                Object injectedValue = fieldProvider.get(CreationalContextImpl.child(fieldProvider, creationalContext));
                // jakarta.enterprise.inject.Instance
                instance.userInfoCache = (Instance<io.quarkus.oidc.UserInfoCache>) injectedValue;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.UserInfoCache> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.userInfoCache", e);
            }

            // Runs only after construction and all seven field injections have succeeded, so it
            // sees a fully populated instance; an exception from it also leaves through rethrow.
            instance.verifyResolvers();
            return instance;
        } catch (Throwable t) {
            // Passes checked exceptions on unchanged, so create may receive one even though
            // doCreate declares none.
            throw rethrow(t);
        }
    }

    @Override
    public DefaultTenantConfigResolver create(CreationalContext<DefaultTenantConfigResolver> creationalContext) {
        // The inner catch sorts exceptions: RuntimeExceptions pass through as they are, and
        // checked ones become CreationException with the original as cause.
        try {
            try {
                return doCreate(creationalContext);
            } catch(Exception e) {
                if(e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                
                else {
                    throw new CreationException(e);
                }
                
            }
        } catch (Throwable t) {
            // The outer catch rethrows whatever reaches it, including Errors and the exceptions
            // thrown by the inner catch, without further wrapping.
            throw rethrow(t);
        }
    }

    @Override
    public DefaultTenantConfigResolver get(CreationalContext<DefaultTenantConfigResolver> creationalContext) {
        // The creational context is ignored; callers get the shared client proxy, and resolver
        // instances are built only through create.
        return proxy();
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        // Application scope means a single resolver instance per application context, reached
        // through the proxy from get.
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return DefaultTenantConfigResolver.class;
    }

    @Override
    public boolean isSuppressed() {
        // Never suppressed; the bean stays visible to lookups.
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests on the identifier: the same object, or any InjectableBean whose
        // getIdentifier matches, counts as equal.
        if(this == obj) {
            return true;
        }
        
        else if(obj != null) {
            if(obj instanceof InjectableBean) {
                // Compares from the constant side, so a null identifier from the other bean yields
                // false instead of an exception.
                return "nGH4X4BJZQn9lwys2TidhYSZeIs".equals(((InjectableBean)obj).getIdentifier());
            }
            
            return false;
        }
        
        else {
            return false;
        }
        
    }

    @Override
    public int hashCode() {
        // Constant hash, so every instance of this bean class hashes alike, in line with equals
        // using the fixed identifier.
        return -1085675030;
    }

    @Override
    public String toString() {
        // Text form comes from the shared Beans.toString helper.
        return Beans.toString(this);
    }

    /**
     * T is inferred as RuntimeException at each call site, so a checked Throwable leaves without
     * being declared or wrapped; the cast is unchecked and erased, so it never fails. The
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler treats the
     * branch as ending, though nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
