/*
 * Tells the ArC container how to build the single NotificationManagerImpl instance and under which
 * types it can be injected. The constructor takes five suppliers but the bean needs six
 * dependencies: it builds the fifth, an Instance of CurrentIdentityAssociation, itself and shifts
 * the last supplier up by one slot. get(CreationalContext) defers to the active Singleton context.
 * That context calls create on first use, and create goes through doCreate to resolve all six
 * arguments in order and call the NotificationManagerImpl constructor.
 */
package io.quarkiverse.mcp.server.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class NotificationManagerImpl_Bean implements InjectableBean, Supplier {

    /**
     * Holds the six bean types built in the constructor; getTypes hands out this same set.
     */
    private final Set types;
    private final Supplier arg0Supplier;
    private final Supplier arg1Supplier;
    private final Supplier arg2Supplier;
    private final Supplier arg3Supplier;
    private final Supplier arg4Supplier;
    private final Supplier arg5Supplier;

    /**
     * param0 to param3 map to arguments 0 to 3, and param4 maps to argument 5, because argument 4
     * is built locally.
     */
    public NotificationManagerImpl_Bean(Supplier param0, Supplier param1, Supplier param2, Supplier param3, Supplier param4) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.arg0Supplier = param0;
            this.arg1Supplier = param1;
            this.arg2Supplier = param2;
            this.arg3Supplier = param3;
            Set<Annotation> instanceQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // The Instance is parameterized with CurrentIdentityAssociation, so the manager can
            // look that type up lazily at run time instead of needing it at creation.
            Type[] instanceTypeArgs = new Type[] {
                    Class.forName("io.quarkus.security.identity.CurrentIdentityAssociation", false,
                            Thread.currentThread().getContextClassLoader()) };
            ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(
                    Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),
                    instanceTypeArgs, null);
            Set<Annotation> instanceAnnotations = Set.of();
            // Index 4 matches the Instance parameter's position in the NotificationManagerImpl
            // constructor call in doCreate, and the default qualifiers apply to it.
            InstanceProvider instanceProvider = new InstanceProvider(instanceType, instanceQualifiers, null, instanceAnnotations,
                    null, 4, false);
            // Wrapped in FixedValueSupplier so doCreate reads argument 4 the same way as every
            // other argument.
            this.arg4Supplier = new FixedValueSupplier(instanceProvider);
            // This shift means a caller passing suppliers in constructor order must leave out the
            // Instance argument; otherwise each later argument would be cast to the wrong type.
            this.arg5Supplier = param4;
            // Injection as FeatureManagerBase<Void, NotificationInfo>, NotificationManager,
            // FeatureManager<NotificationInfo>, Iterable<NotificationInfo>, Object or
            // NotificationManagerImpl resolves here; a type left out of this set cannot select
            // this bean.
            this.types = Sets.of(
                    new ParameterizedTypeImpl(
                            Class.forName("io.quarkiverse.mcp.server.runtime.FeatureManagerBase", false, cl),
                            new Type[] { Void.class,
                                    Class.forName("io.quarkiverse.mcp.server.NotificationManager$NotificationInfo", false, cl) },
                            null),
                    Class.forName("io.quarkiverse.mcp.server.NotificationManager", false, cl),
                    new ParameterizedTypeImpl(
                            Class.forName("io.quarkiverse.mcp.server.FeatureManager", false, cl),
                            new Type[] {
                                    Class.forName("io.quarkiverse.mcp.server.NotificationManager$NotificationInfo", false,
                                            cl) },
                            null),
                    new ParameterizedTypeImpl(
                            Iterable.class,
                            new Type[] {
                                    Class.forName("io.quarkiverse.mcp.server.NotificationManager$NotificationInfo", false,
                                            cl) },
                            null),
                    Object.class, Class.forName("io.quarkiverse.mcp.server.runtime.NotificationManagerImpl", false, cl));
        } catch (Throwable cause) {
            // Class loading or any other failure propagates unchanged through the unchecked
            // rethrow.
            throw rethrowUnchecked(cause);
        }
    }

    @Override
    public String getIdentifier() {
        return "RfjAYFh2Zsl3T8gVn5gEJKZF6k0";
    }

    @Override
    public Object get() {
        // Yielding itself lets this bean serve as a supplier for other beans' dependencies, which
        // then cast it to InjectableReferenceProvider.
        return this;
    }

    /**
     * Every argument gets a child creational context of the caller's, so dependent objects created
     * for it belong to this NotificationManagerImpl.
     */
    private NotificationManagerImpl doCreate(CreationalContext<NotificationManagerImpl> creationalContext) {
        InjectableReferenceProvider arg0Provider = (InjectableReferenceProvider) this.arg0Supplier.get();
        CreationalContextImpl arg0Context = CreationalContextImpl.child(arg0Provider,
                creationalContext);

        Object arg0 = arg0Provider.get(arg0Context);
        InjectableReferenceProvider arg1Provider = (InjectableReferenceProvider) this.arg1Supplier.get();
        CreationalContextImpl arg1Context = CreationalContextImpl.child(arg1Provider,
                creationalContext);

        Object arg1 = arg1Provider.get(arg1Context);
        InjectableReferenceProvider arg2Provider = (InjectableReferenceProvider) this.arg2Supplier.get();
        CreationalContextImpl arg2Context = CreationalContextImpl.child(arg2Provider,
                creationalContext);

        Object arg2 = arg2Provider.get(arg2Context);
        InjectableReferenceProvider arg3Provider = (InjectableReferenceProvider) this.arg3Supplier.get();
        CreationalContextImpl arg3Context = CreationalContextImpl.child(arg3Provider,
                creationalContext);

        Object arg3 = arg3Provider.get(arg3Context);
        // Argument 4 comes from the locally built InstanceProvider rather than from a constructor
        // parameter.
        InjectableReferenceProvider arg4Provider = (InjectableReferenceProvider) this.arg4Supplier.get();
        CreationalContextImpl arg4Context = CreationalContextImpl.child(arg4Provider,
                creationalContext);

        Object arg4 = arg4Provider.get(arg4Context);
        InjectableReferenceProvider arg5Provider = (InjectableReferenceProvider) this.arg5Supplier.get();
        CreationalContextImpl arg5Context = CreationalContextImpl.child(arg5Provider,
                creationalContext);
        Object arg5 = arg5Provider.get(arg5Context);

        // The casts follow the fixed supplier order; if that order drifts from the constructor's
        // parameters, creation fails with a ClassCastException.
        return new NotificationManagerImpl((McpMetadata) arg0, (Vertx) arg1, (ObjectMapper) arg2,
                (ConnectionManager) arg3, (Instance) arg4, (ResponseHandlers) arg5);
    }

    @Override
    public NotificationManagerImpl create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception ex) {
                // A RuntimeException is rethrown as it is; a checked exception becomes a
                // CreationException so the container reports a creation failure.
                if (ex instanceof RuntimeException) {
                    throw ((RuntimeException) ex);
                } else {
                    throw new CreationException(ex);
                }
            }
        } catch (Throwable cause) {
            throw rethrowUnchecked(cause);
        }
    }

    @Override
    public NotificationManagerImpl get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);

        // Fetching the active Singleton context on each call and asking it for the instance means
        // create runs only once; later calls return the stored object.
        Context context = container.getActiveContext(Singleton.class);

        return (NotificationManagerImpl) context.get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return NotificationManagerImpl.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Two beans are equal when their identifiers match, whatever their class or fields.
        String myId = this.getIdentifier();

        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (other instanceof InjectableBean) {
            return myId.equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A fixed constant, so the hash never changes with any state.
        return -924647116;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Throws any throwable without having to declare it
    private static <V extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws V {
        // The cast is unchecked and erased, so the original throwable is thrown without wrapping,
        // while the declared return type lets call sites use it in a throw statement.
        throw (V) thrown;
    }

}
