/*
 * Tells the ArC container how to build and hand out the single ConnectionManager instance. The
 * constructor stores one supplier per ConnectionManager constructor dependency, wraps the
 * configuration supplier so it carries its injection point, and records the bean types.
 * get(CreationalContext) asks the active Singleton context for the instance, and that context
 * calls create the first time. create runs doCreate, which resolves the four dependencies in
 * constructor order and calls the ConnectionManager constructor.
 */
package io.quarkiverse.mcp.server.runtime;

import io.quarkiverse.mcp.server.runtime.config.McpServersRuntimeConfig;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.vertx.core.Vertx;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

public class ConnectionManager_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier arg0Supplier;
    private final Supplier arg1Supplier;
    private final Supplier arg2Supplier;
    private final Supplier arg3Supplier;

    /**
     * Each parameter provides the ConnectionManager constructor argument at the same position;
     * param2 is not stored as it is but wrapped below.
     */
    public ConnectionManager_Bean(Supplier param0, Supplier param1, Supplier param2, Supplier param3) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.arg0Supplier = param0;
            this.arg1Supplier = param1;
            Set<Annotation> qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Set<Annotation> annotations = Collections.emptySet();
            Constructor injectionPointMember = Reflections
                    .findConstructor(ConnectionManager.class, Vertx.class, ResponseHandlers.class, McpServersRuntimeConfig.class,
                            McpMetadata.class);
            // Passing false loads the class without running its static initializers, and the
            // context class loader resolves it the way the application sees it.
            Type injectionPointType = Class.forName("io.quarkiverse.mcp.server.runtime.config.McpServersRuntimeConfig", false,
                    cl);
            // Wrapping the config provider with the constructor, parameter index 2 and the default
            // qualifiers exposes that injection point's metadata while McpServersRuntimeConfig is
            // resolved for this argument.
            CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(
                    this, param2, injectionPointType, qualifiers, annotations, injectionPointMember, 2, false);
            // FixedValueSupplier returns this same provider on every get, so doCreate can handle
            // it like the other suppliers.
            this.arg2Supplier = new FixedValueSupplier(injectionPointProvider);
            this.arg3Supplier = param3;
            // Only lookups for ConnectionManager, Iterable<McpConnectionBase> or Object can
            // resolve to this bean; getTypes returns this set unchanged.
            this.types = Sets.of(Class.forName("io.quarkiverse.mcp.server.runtime.ConnectionManager", false, cl),
                    new ParameterizedTypeImpl(Iterable.class,
                            new Type[] { Class.forName("io.quarkiverse.mcp.server.runtime.McpConnectionBase", false, cl) },
                            null),
                    Object.class);
        } catch (Throwable cause) {
            // Any failure, including ClassNotFoundException from Class.forName, propagates as it
            // is, without wrapping.
            throw rethrowUnchecked(cause);
        }
    }

    @Override
    public String getIdentifier() {
        return "ktwcmqxqjAOzFkN2s8UgxrX-NYQ";
    }

    @Override
    public Object get() {
        // Returning itself lets this bean act as a Supplier; doCreate methods cast what such a
        // supplier yields to InjectableReferenceProvider.
        return this;
    }

    /**
     * Each dependency gets a child of the caller's creational context, so dependent instances
     * created for it are tied to this ConnectionManager.
     */
    private ConnectionManager doCreate(CreationalContext<ConnectionManager> creationalContext) {
        InjectableReferenceProvider arg0Provider = (InjectableReferenceProvider) this.arg0Supplier.get();
        CreationalContextImpl arg0Context = CreationalContextImpl.child(arg0Provider,
                creationalContext);

        // Arguments resolve strictly from 0 to 3; if one throws, later ones are skipped and the
        // constructor is never called.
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

        return new ConnectionManager((Vertx) arg0, (ResponseHandlers) arg1, (McpServersRuntimeConfig) arg2,
                (McpMetadata) arg3);
    }

    @Override
    public ConnectionManager create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception ex) {
                // Unchecked exceptions pass through unchanged; checked ones are wrapped in
                // CreationException.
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
    public ConnectionManager get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);

        // The Singleton context runs create only when it holds no instance yet; later calls get
        // the stored one.
        Context context = container.getActiveContext(Singleton.class);

        return (ConnectionManager) context.get(this, ctx);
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
        return ConnectionManager.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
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
        return 1493808099;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Throws any throwable without having to declare it
    private static <V extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws V {
        // The cast to V is erased, so the original throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(...), which also
        // keeps the constructor's final fields legal on the failure path.
        throw (V) thrown;
    }

}
