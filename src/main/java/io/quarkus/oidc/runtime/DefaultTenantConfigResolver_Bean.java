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

public class DefaultTenantConfigResolver_Bean implements InjectableBean<DefaultTenantConfigResolver>, Supplier<Object> {

    private final Set<Type> types;
    private volatile DefaultTenantConfigResolver_ClientProxy proxy;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier4;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier7;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier13;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier3;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier14;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier9;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier5;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier6;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier10;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier1;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier2;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier11;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier12;
    private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier8;

    /**
     * Only six suppliers arrive from outside: three config values, the root path, and the two
     * providers stored as injectProviderSupplier8 and injectProviderSupplier14. Every other
     * provider is built here and wrapped in a FixedValueSupplier, so it is created once per bean.
     */
    public DefaultTenantConfigResolver_Bean(Supplier enableForwardedPrefixSupplier, Supplier injectProviderSupplier8,
            Supplier resolveTenantsWithIssuerSupplier, Supplier securityEventsEnabledSupplier, Supplier rootPathSupplier,
            Supplier injectProviderSupplier14) {
        // Any failure here, including ClassNotFoundException from Class.forName, leaves through
        // rethrow unwrapped, even though this constructor declares no checked exceptions.
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Set<Annotation> qualifiers = new HashSet<>();
            // The qualifier set and the annotation set are built separately. The annotation set
            // also holds @Inject, because this describes an injected field, not a constructor
            // parameter.
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.proxy.enable-forwarded-prefix", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Set<Annotation> annotations = new HashSet<>();
            annotations.add(InjectLiteral.INSTANCE);
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.proxy.enable-forwarded-prefix", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Member member = Reflections.findField(DefaultTenantConfigResolver.class, "enableHttpForwardedPrefix");
            // A position of -1 marks a field injection point. The constructor parameters further
            // down use their parameter index instead.
            int position = -1;
            CurrentInjectionPointProvider currentIp = new CurrentInjectionPointProvider(this, enableForwardedPrefixSupplier, boolean.class, qualifiers, annotations, member, position, false);
            injectProviderSupplier1 = new FixedValueSupplier(currentIp);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            InstanceProvider providerImpl = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.JavaScriptRequestChecker", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, -1, false);
            injectProviderSupplier2 = new FixedValueSupplier(providerImpl);
            // The Event injection point takes explicit @Default as its only qualifier, while the
            // Instance points reuse the shared IP_DEFAULT_QUALIFIERS set.
            qualifiers = new HashSet<>();
            qualifiers.add(Default.Literal.INSTANCE);
            ParameterizedTypeImpl eventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.SecurityEvent", false, Thread.currentThread().getContextClassLoader()) }, null);
            annotations = new HashSet<>();
            annotations.add(InjectLiteral.INSTANCE);
            member = Reflections.findField(DefaultTenantConfigResolver.class, "securityEvent");
            InjectionPoint injectionPoint = new InjectionPointImpl(eventType, eventType, qualifiers, this, annotations, member, position, false);
            EventProvider provider = new EventProvider(eventType, qualifiers, injectionPoint);
            injectProviderSupplier3 = new FixedValueSupplier(provider);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            InstanceProvider providerImpl0 = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.TenantConfigResolver", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, -1, false);
            injectProviderSupplier4 = new FixedValueSupplier(providerImpl0);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            InstanceProvider providerImpl1 = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.TokenIntrospectionCache", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, -1, false);
            injectProviderSupplier5 = new FixedValueSupplier(providerImpl1);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            InstanceProvider providerImpl2 = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.TokenStateManager", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, -1, false);
            injectProviderSupplier6 = new FixedValueSupplier(providerImpl2);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            InstanceProvider providerImpl3 = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.UserInfoCache", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, -1, false);
            injectProviderSupplier7 = new FixedValueSupplier(providerImpl3);
            this.injectProviderSupplier8 = injectProviderSupplier8;
            BeanManagerProvider provider1 = new BeanManagerProvider();
            injectProviderSupplier9 = new FixedValueSupplier(provider1);
            qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // This Instance provider is the only one given position 2, which matches its slot as
            // the third constructor argument. The field-level Instance providers above pass -1.
            InstanceProvider providerImpl4 = new InstanceProvider(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[] { Class.forName("io.quarkus.oidc.TenantResolver", false, Thread.currentThread().getContextClassLoader()) }, null), qualifiers, null, Set.of(), null, 2, false);
            injectProviderSupplier10 = new FixedValueSupplier(providerImpl4);
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.oidc.resolve-tenants-with-issuer", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            // Constructor parameters carry only the config qualifier and no @Inject literal,
            // unlike the field injection point above.
            annotations = new HashSet<>();
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.oidc.resolve-tenants-with-issuer", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            member = Reflections.findConstructor(DefaultTenantConfigResolver.class, BlockingSecurityExecutor.class, BeanManager.class, Instance.class, boolean.class, boolean.class, String.class, TenantConfigBean.class);
            position = 3;
            CurrentInjectionPointProvider currentIp0 = new CurrentInjectionPointProvider(this, resolveTenantsWithIssuerSupplier, boolean.class, qualifiers, annotations, member, position, false);
            injectProviderSupplier11 = new FixedValueSupplier(currentIp0);
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            annotations = new HashSet<>();
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            member = Reflections.findConstructor(DefaultTenantConfigResolver.class, BlockingSecurityExecutor.class, BeanManager.class, Instance.class, boolean.class, boolean.class, String.class, TenantConfigBean.class);
            position = 4;
            CurrentInjectionPointProvider currentIp1 = new CurrentInjectionPointProvider(this, securityEventsEnabledSupplier, boolean.class, qualifiers, annotations, member, position, false);
            injectProviderSupplier12 = new FixedValueSupplier(currentIp1);
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.root-path", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            annotations = new HashSet<>();
            annotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.http.root-path", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            member = Reflections.findConstructor(DefaultTenantConfigResolver.class, BlockingSecurityExecutor.class, BeanManager.class, Instance.class, boolean.class, boolean.class, String.class, TenantConfigBean.class);
            position = 5;
            CurrentInjectionPointProvider currentIp2 = new CurrentInjectionPointProvider(this, rootPathSupplier, String.class, qualifiers, annotations, member, position, false);
            injectProviderSupplier13 = new FixedValueSupplier(currentIp2);
            this.injectProviderSupplier14 = injectProviderSupplier14;
            // The bean is exposed only as its own class and Object. No interface it implements is
            // listed here, so it cannot be resolved by such an interface through this bean.
            this.types = Sets.of(Class.forName("io.quarkus.oidc.runtime.DefaultTenantConfigResolver", false, loader), Object.class);
        } catch (Throwable t0) {
            throw rethrow(t0);
        }
    }

    /**
     * Lazily builds the client proxy on first use. The field is volatile, but the check and the
     * store are not atomic, so two threads can each build a proxy and the last store wins. Every
     * caller still gets a proxy for the same identifier.
     */
    private DefaultTenantConfigResolver_ClientProxy proxy() {
        DefaultTenantConfigResolver_ClientProxy p = proxy;
        if(p == null) {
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
        return "nGH4X4BJZQn9lwys2TidhYSZeIs";
    }

    @Override
    public Object get() {
        // As a Supplier this yields the bean descriptor itself, not a bean instance.
        return this;
    }

    /**
     * Builds the bean in a fixed order: the seven constructor arguments first, then field
     * injection, then verifyResolvers. Reordering would run verifyResolvers before every field is
     * set.
     */
    private DefaultTenantConfigResolver doCreate(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider<Object> provider0 = injectProviderSupplier8.get();
            Object instance0 = provider0.get(CreationalContextImpl.child(provider0, creationalContext));
            // io.quarkus.security.spi.runtime.BlockingSecurityExecutor
            InjectableReferenceProvider<Object> provider1 = injectProviderSupplier9.get();
            Object instance1 = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
            // jakarta.enterprise.inject.spi.BeanManager
            InjectableReferenceProvider<Object> provider2 = injectProviderSupplier10.get();
            Object instance2 = provider2.get(CreationalContextImpl.child(provider2, creationalContext));
            // jakarta.enterprise.inject.Instance
            InjectableReferenceProvider<Object> provider3 = injectProviderSupplier11.get();
            Object instance3 = provider3.get(CreationalContextImpl.child(provider3, creationalContext));
            // A null from the config provider for the boolean constructor parameter at position 3
            // becomes false. Without this, unboxing the null Boolean in the constructor call would
            // throw NullPointerException.
            if (instance3 == null) {
                instance3 = false;
            }

            InjectableReferenceProvider<Object> provider4 = injectProviderSupplier12.get();
            Object instance4 = provider4.get(CreationalContextImpl.child(provider4, creationalContext));
            // The same null-to-false default applies to the boolean parameter at position 4.
            if (instance4 == null) {
                instance4 = false;
            }

            InjectableReferenceProvider<Object> provider5 = injectProviderSupplier13.get();
            // No default is applied to the String at position 5, so a null value reaches the
            // constructor as null.
            Object instance5 = provider5.get(CreationalContextImpl.child(provider5, creationalContext));
            // java.lang.String
            InjectableReferenceProvider<Object> provider6 = injectProviderSupplier14.get();
            Object instance6 = provider6.get(CreationalContextImpl.child(provider6, creationalContext));
            // io.quarkus.oidc.runtime.TenantConfigBean
            DefaultTenantConfigResolver instance = new DefaultTenantConfigResolver((io.quarkus.security.spi.runtime.BlockingSecurityExecutor) instance0, (jakarta.enterprise.inject.spi.BeanManager) instance1, (jakarta.enterprise.inject.Instance) instance2, (Boolean) instance3, (Boolean) instance4, (String) instance5, (io.quarkus.oidc.runtime.TenantConfigBean) instance6);
            try {
                InjectableReferenceProvider<Object> fieldProvider0 = injectProviderSupplier1.get();
                Object injectedValue0 = fieldProvider0.get(CreationalContextImpl.child(fieldProvider0, creationalContext));
                // java.lang.Boolean
                if (injectedValue0 == null) {
                    injectedValue0 = false;
                }

                instance.enableHttpForwardedPrefix = (Boolean) injectedValue0;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting boolean io.quarkus.oidc.runtime.DefaultTenantConfigResolver.enableHttpForwardedPrefix", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider1 = injectProviderSupplier2.get();
                Object injectedValue1 = fieldProvider1.get(CreationalContextImpl.child(fieldProvider1, creationalContext));
                // jakarta.enterprise.inject.Instance
                instance.javaScriptRequestChecker = (Instance<io.quarkus.oidc.JavaScriptRequestChecker>) injectedValue1;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.JavaScriptRequestChecker> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.javaScriptRequestChecker", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider2 = injectProviderSupplier3.get();
                Object injectedValue2 = fieldProvider2.get(CreationalContextImpl.child(fieldProvider2, creationalContext));
                // jakarta.enterprise.event.Event
                instance.securityEvent = (Event<io.quarkus.oidc.SecurityEvent>) injectedValue2;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.event.Event<io.quarkus.oidc.SecurityEvent> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.securityEvent", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider3 = injectProviderSupplier4.get();
                Object injectedValue3 = fieldProvider3.get(CreationalContextImpl.child(fieldProvider3, creationalContext));
                // jakarta.enterprise.inject.Instance
                instance.tenantConfigResolver = (Instance<io.quarkus.oidc.TenantConfigResolver>) injectedValue3;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.TenantConfigResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigResolver", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider4 = injectProviderSupplier5.get();
                Object injectedValue4 = fieldProvider4.get(CreationalContextImpl.child(fieldProvider4, creationalContext));
                // jakarta.enterprise.inject.Instance
                instance.tokenIntrospectionCache = (Instance<io.quarkus.oidc.TokenIntrospectionCache>) injectedValue4;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.TokenIntrospectionCache> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tokenIntrospectionCache", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider5 = injectProviderSupplier6.get();
                Object injectedValue5 = fieldProvider5.get(CreationalContextImpl.child(fieldProvider5, creationalContext));
                // jakarta.enterprise.inject.Instance
                instance.tokenStateManager = (Instance<io.quarkus.oidc.TokenStateManager>) injectedValue5;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.TokenStateManager> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tokenStateManager", e);
            }

            try {
                InjectableReferenceProvider<Object> fieldProvider6 = injectProviderSupplier7.get();
                Object injectedValue6 = fieldProvider6.get(CreationalContextImpl.child(fieldProvider6, creationalContext));
                // jakarta.enterprise.inject.Instance
                instance.userInfoCache = (Instance<io.quarkus.oidc.UserInfoCache>) injectedValue6;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting jakarta.enterprise.inject.Instance<io.quarkus.oidc.UserInfoCache> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.userInfoCache", e);
            }

            // Runs only after every field above has been injected, so it can read all of them.
            instance.verifyResolvers();
            return instance;
        } catch (Throwable t0) {
            throw rethrow(t0);
        }
    }

    @Override
    public DefaultTenantConfigResolver create(CreationalContext<DefaultTenantConfigResolver> creationalContext) {
        try {
            // Checked exceptions are wrapped in CreationException. Runtime exceptions propagate
            // unchanged, and Errors fall to the outer catch, where they are rethrown without
            // wrapping.
            try {
                return doCreate((CreationalContext) creationalContext);
            } catch(Exception e) {
                if(e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                
                else {
                    throw new CreationException((Throwable) e);
                }
                
            }
        } catch (Throwable t0) {
            throw rethrow(t0);
        }
    }

    @Override
    public DefaultTenantConfigResolver get(CreationalContext<DefaultTenantConfigResolver> creationalContext) {
        // Callers always receive the shared client proxy, never the object built by create.
        // Reaching the real instance is left to the proxy and the application-scoped context.
        return proxy();
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        // Application scope is the reason get hands out the shared client proxy rather than a new
        // instance per call.
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return DefaultTenantConfigResolver.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality depends only on the identifier string. Any InjectableBean that reports the same
     * identifier counts as equal, whatever its class.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        
        else if(obj != null) {
            if(obj instanceof InjectableBean) {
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
        // A fixed constant, consistent with equals, which compares only the identifier.
        return -1085675030;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Sneaky throw: the unchecked cast to T lets any Throwable, checked or not, leave a method
     * that declares none, without wrapping it. The declared RuntimeException return type is never
     * produced; callers write "throw rethrow(t)" only so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
