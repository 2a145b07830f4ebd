/*
 * Describes the application-scoped IdentityProviderManager that
 * `IdentityProviderManagerCreator.ipm` produces. The constructor resolves the two `Instance`
 * injection points, one for identity providers and one for augmentors, into fixed suppliers. It
 * also keeps the suppliers for the declaring bean and the blocking executor. Injectors get a
 * lazily built client proxy from `get(CreationalContext)`. `create` obtains a declaring instance
 * and the three arguments, calls `ipm`, and destroys the declaring instance once a non-null
 * manager comes back. Identity rests on a fixed identifier string, used by `getIdentifier`,
 * `equals` and the proxy.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_Bean implements InjectableBean, Supplier {
    /**
     * Holds Object and IdentityProviderManager, built once in the constructor.
     */
    private final Set types;
    /**
     * Volatile so a proxy written by one thread is seen by others. `proxy()` checks and sets it
     * without a lock, so two racing threads may each build one, and the last write is kept.
     */
    private volatile IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy proxy;
    private final Supplier declaringProviderSupplier;
    private final Supplier executorSupplier;
    private final Supplier providersSupplier;
    private final Supplier augmentorsSupplier;
    private IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy proxy() {
        // Read into a local so the field is read once on the fast path.
        IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy("9MQWxJ5jyRB5iGL3hZZS5qjE288");
            this.proxy = proxy;
        }
        return proxy;
    }
    public IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_Bean(Supplier declaringProviderSupplier, Supplier executorSupplier) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Injection point Instance<IdentityProvider<? extends Object>>
            Set providersQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Builds the type `Instance<IdentityProvider<? extends Object>>` inside out: the
            // wildcard, then `IdentityProvider` over it, then `Instance` over that.
            // `Class.forName` is called with false, so the classes are loaded but not initialized.
            Type[] instanceTypeArgs = new Type[1];
            Type[] providerTypeArgs = new Type[1];
            Type wildcardType = WildcardTypeImpl.withUpperBound(Object.class);
            providerTypeArgs[0] = wildcardType;
            Class providerClass = Class.forName("io.quarkus.security.identity.IdentityProvider", false, Thread.currentThread().getContextClassLoader());
            Type providerType = new ParameterizedTypeImpl(providerClass, providerTypeArgs, (Type)null);
            instanceTypeArgs[0] = providerType;
            Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl providersInstanceType = new ParameterizedTypeImpl(instanceClass, instanceTypeArgs, (Type)null);
            Set providersAnnotations = Set.of();
            // The 0 here and the 1 for augmentors match the order in which the two `Instance`
            // arguments are passed to `ipm`.
            InstanceProvider providersInstanceProvider = new InstanceProvider(providersInstanceType, providersQualifiers, null, providersAnnotations, null, 0, false);
            // Wrapped in a supplier so `doCreate` reads both the resolved and the passed-in
            // dependencies the same way.
            this.providersSupplier = new FixedValueSupplier(providersInstanceProvider);
            // Injection point Instance<SecurityIdentityAugmentor>
            Set augmentorsQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] augmentorTypeArgs = new Type[1];
            Class augmentorClass = Class.forName("io.quarkus.security.identity.SecurityIdentityAugmentor", false, Thread.currentThread().getContextClassLoader());
            augmentorTypeArgs[0] = augmentorClass;
            Class augmentorInstanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl augmentorsInstanceType = new ParameterizedTypeImpl(augmentorInstanceClass, augmentorTypeArgs, (Type)null);
            Set augmentorsAnnotations = Set.of();
            InstanceProvider augmentorsInstanceProvider = new InstanceProvider(augmentorsInstanceType, augmentorsQualifiers, null, augmentorsAnnotations, null, 1, false);
            this.augmentorsSupplier = new FixedValueSupplier(augmentorsInstanceProvider);
            this.executorSupplier = executorSupplier;
            Object[] beanTypes = new Object[2];
            beanTypes[0] = Object.class;
            // Uses the class loader captured at the start, which is the same loader as the other
            // lookups unless the thread's loader changes during construction.
            beanTypes[1] = Class.forName("io.quarkus.security.identity.IdentityProviderManager", false, tccl);
            this.types = Sets.of(beanTypes);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    public String getIdentifier() {
        return "9MQWxJ5jyRB5iGL3hZZS5qjE288";
    }
    public Object get() {
        // Returns the bean itself, so it serves as a Supplier of itself.
        return this;
    }
    private IdentityProviderManager doCreate(CreationalContext context) {
        // The declaring instance gets its own context, not a child of the incoming one, because it
        // is destroyed as soon as `ipm` has returned a manager.
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        Object declaringProvider = this.declaringProviderSupplier.get();
        Object declaringInstance = ((InjectableReferenceProvider)declaringProvider).get(declaringContext);
        Object providersProvider = this.providersSupplier.get();
        // The three argument contexts, unlike the declaring one, are children of the incoming
        // context.
        CreationalContextImpl providersContext = CreationalContextImpl.child((InjectableReferenceProvider)providersProvider, context);
        Object providers = ((InjectableReferenceProvider)providersProvider).get(providersContext);
        Object augmentorsProvider = this.augmentorsSupplier.get();
        CreationalContextImpl augmentorsContext = CreationalContextImpl.child((InjectableReferenceProvider)augmentorsProvider, context);
        Object augmentors = ((InjectableReferenceProvider)augmentorsProvider).get(augmentorsContext);
        Object executorProvider = this.executorSupplier.get();
        CreationalContextImpl executorContext = CreationalContextImpl.child((InjectableReferenceProvider)executorProvider, context);
        Object executor = ((InjectableReferenceProvider)executorProvider).get(executorContext);
        IdentityProviderManager manager = ((IdentityProviderManagerCreator)declaringInstance).ipm((Instance)providers, (Instance)augmentors, (BlockingSecurityExecutor)executor);
        // An application-scoped producer may not yield null. On null the declaring instance is not
        // destroyed and `IllegalProductException` is thrown instead.
        if (manager != null) {
            ((InjectableBean)declaringProvider).destroy(declaringInstance, declaringContext);
            return manager;
        } else {
            throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.security.runtime.IdentityProviderManagerCreator.ipm()");
        }
    }
    public IdentityProviderManager create(CreationalContext context) {
        // Runtime exceptions pass through as they are; any checked exception is wrapped in
        // `CreationException`.
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new CreationException(e);
            }
        }
    }
    public IdentityProviderManager get(CreationalContext context) {
        // Ignores the context and returns the shared client proxy rather than calling `create`.
        return this.proxy();
    }
    public Set getTypes() {
        return this.types;
    }
    public Class getScope() {
        return ApplicationScoped.class;
    }
    public InjectableBean getDeclaringBean() {
        return (InjectableBean)this.declaringProviderSupplier.get();
    }
    public Class getBeanClass() {
        return IdentityProviderManagerCreator.class;
    }
    public Class getImplementationClass() {
        return IdentityProviderManager.class;
    }
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }
    public boolean isSuppressed() {
        return false;
    }
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equality rests only on the identifier, so any InjectableBean reporting the same
            // identifier equals this one, whatever its class.
            return other == null ? false : (other instanceof InjectableBean ? "9MQWxJ5jyRB5iGL3hZZS5qjE288".equals(((InjectableBean)other).getIdentifier()) : false);
        }
    }
    public int hashCode() {
        // A fixed constant, so the hash never changes over the bean's life.
        return 1629153214;
    }
    public String toString() {
        return Beans.toString(this);
    }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the throwable is thrown as it is and the
        // method never returns a value.
        throw (T) thrown;
    }
}
