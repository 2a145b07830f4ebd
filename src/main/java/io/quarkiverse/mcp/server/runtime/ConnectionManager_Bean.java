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

/**
 * Bean descriptor for the singleton ConnectionManager; it resolves four constructor dependencies
 * through suppliers and serves as its own Supplier.
 */
public class ConnectionManager_Bean implements io.quarkus.arc.InjectableBean, Supplier {

    private final Set types;
    private final Supplier arg0Supplier;
    private final Supplier arg1Supplier;
    private final Supplier arg2Supplier;
    private final Supplier arg3Supplier;

    /**
     * The four suppliers map in order to the ConnectionManager constructor parameters Vertx,
     * ResponseHandlers, McpServersRuntimeConfig and McpMetadata.
     */
    public ConnectionManager_Bean(Supplier param0, Supplier param1, Supplier param2, Supplier param3) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.arg0Supplier = param0;
            this.arg1Supplier = param1;
            java.util.Set<Annotation> qualifiers1 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            java.util.Set<Annotation> annotations2 = Collections.emptySet();
            // Looked up by parameter types, so it must match the ConnectionManager constructor
            // signature exactly or bean construction fails.
            Constructor injectionPointMember3 = Reflections
                    .findConstructor(ConnectionManager.class, Vertx.class, ResponseHandlers.class, McpServersRuntimeConfig.class,
                            McpMetadata.class);
            // Passing false to Class.forName loads the type without running its static
            // initializers.
            Type injectionPointType4 = Class.forName("io.quarkiverse.mcp.server.runtime.config.McpServersRuntimeConfig", false,
                    cl);
            // The config parameter is wrapped so its provider sees this bean as the current
            // injection point; 2 is that parameter's zero-based position in the constructor.
            io.quarkus.arc.impl.CurrentInjectionPointProvider injectionPointProvider0 = new io.quarkus.arc.impl.CurrentInjectionPointProvider(
                    this, param2, injectionPointType4, qualifiers1, annotations2, injectionPointMember3, 2, false);
            this.arg2Supplier = new FixedValueSupplier(injectionPointProvider0);
            this.arg3Supplier = param3;
            // Bean types cover ConnectionManager, Iterable of McpConnectionBase and Object, so
            // injection by any of these resolves to this bean.
            this.types = Sets.of(Class.forName("io.quarkiverse.mcp.server.runtime.ConnectionManager", false, cl),
                    new ParameterizedTypeImpl(Iterable.class,
                            new Type[] { Class.forName("io.quarkiverse.mcp.server.runtime.McpConnectionBase", false, cl) },
                            null),
                    Object.class);
        } catch (Throwable cause) {
            // Any failure, including a class that cannot be found, propagates unchanged without
            // being declared.
            throw rethrowUnchecked(cause);
        }
    }

    @Override
    public String getIdentifier() {
        // Equality and lookup depend on this identifier, so it must stay unique and stable across
        // builds.
        return "ktwcmqxqjAOzFkN2s8UgxrX-NYQ";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Every dependency gets a child creational context under the caller's context, so its
     * lifecycle is tied to this instance.
     */
    private ConnectionManager doCreate(CreationalContext<ConnectionManager> creationalContext) {
        InjectableReferenceProvider injectableReferenceProvider171 = (InjectableReferenceProvider) this.arg0Supplier.get();
        CreationalContextImpl creationalContext172 = CreationalContextImpl.child(injectableReferenceProvider171,
                creationalContext);

        Object arg0 = injectableReferenceProvider171.get(creationalContext172);
        InjectableReferenceProvider injectableReferenceProvider176 = (InjectableReferenceProvider) this.arg1Supplier.get();
        CreationalContextImpl creationalContext177 = CreationalContextImpl.child(injectableReferenceProvider176,
                creationalContext);

        Object arg1 = injectableReferenceProvider176.get(creationalContext177);
        InjectableReferenceProvider injectableReferenceProvider181 = (InjectableReferenceProvider) this.arg2Supplier.get();
        CreationalContextImpl creationalContext182 = CreationalContextImpl.child(injectableReferenceProvider181,
                creationalContext);

        Object arg2 = injectableReferenceProvider181.get(creationalContext182);
        InjectableReferenceProvider injectableReferenceProvider186 = (InjectableReferenceProvider) this.arg3Supplier.get();
        CreationalContextImpl creationalContext187 = CreationalContextImpl.child(injectableReferenceProvider186,
                creationalContext);

        Object arg3 = injectableReferenceProvider186.get(creationalContext187);

        // Argument order and casts must match the constructor; a mismatch surfaces as a
        // ClassCastException here.
        return new ConnectionManager((Vertx) arg0, (ResponseHandlers) arg1, (McpServersRuntimeConfig) arg2,
                (McpMetadata) arg3);
    }

    @Override
    public ConnectionManager create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception ex) {
                // Runtime exceptions pass through unchanged; checked exceptions are wrapped in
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
        // Lookups go through the active singleton context, so every call after the first returns
        // the same instance and create runs only once.
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx283 = new CreationalContextImpl(this);

        Context context282 = container.getActiveContext(Singleton.class);

        return (ConnectionManager) context282.get(this, ctx283);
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

    /**
     * Two beans are equal when their identifiers match, even if they are different objects or
     * classes.
     */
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
        // Constant hash keeps hashCode consistent with identifier-based equals.
        return 1493808099;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Throws any throwable without having to declare it
    private static <V extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws V {
        throw (V) thrown;
    }

}
