/*
 * Tells the ArC container how to build the single PromptCompletionManagerImpl instance and under
 * which types it can be looked up. The constructor takes six suppliers for seven dependencies: it
 * builds the sixth argument, an Instance of CurrentIdentityAssociation, itself and moves the last
 * supplier to slot 6. get(CreationalContext) asks the active Singleton context for the instance,
 * and that context calls create the first time. create goes through doCreate, which resolves all
 * seven arguments in order, including the PromptManagerImpl, and calls the
 * PromptCompletionManagerImpl constructor.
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

public class PromptCompletionManagerImpl_Bean implements InjectableBean, Supplier {

    /**
     * Holds the eight bean types collected in the constructor; getTypes returns this same set.
     */
    private final Set types;
    private final Supplier arg0Supplier;
    private final Supplier arg1Supplier;
    private final Supplier arg2Supplier;
    private final Supplier arg3Supplier;
    private final Supplier arg4Supplier;
    private final Supplier arg5Supplier;
    private final Supplier arg6Supplier;

    /**
     * param0 to param4 map to arguments 0 to 4, and param5 maps to argument 6, because argument 5
     * is created here.
     */
    public PromptCompletionManagerImpl_Bean(Supplier param0, Supplier param1, Supplier param2, Supplier param3,
            Supplier param4, Supplier param5) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.arg0Supplier = param0;
            this.arg1Supplier = param1;
            this.arg2Supplier = param2;
            this.arg3Supplier = param3;
            this.arg4Supplier = param4;
            Set<Annotation> instanceQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Parameterizing Instance with CurrentIdentityAssociation lets the manager look up the
            // current identity lazily instead of requiring it at creation.
            Type[] instanceTypeArgs = new Type[] {
                    Class.forName("io.quarkus.security.identity.CurrentIdentityAssociation", false,
                            Thread.currentThread().getContextClassLoader()) };
            // Loading Instance by name with initialize set to false skips static initializers, and
            // the context class loader resolves it as the application sees it.
            ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(
                    Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),
                    instanceTypeArgs, null);
            Set<Annotation> instanceAnnotations = Set.of();
            // Index 5 matches the Instance parameter's place in the PromptCompletionManagerImpl
            // constructor call in doCreate, and the default qualifiers apply.
            InstanceProvider instanceProvider = new InstanceProvider(instanceType, instanceQualifiers, null, instanceAnnotations, null, 5,
                    false);
            // FixedValueSupplier returns the same InstanceProvider on every call, so argument 5 is
            // read like the others.
            this.arg5Supplier = new FixedValueSupplier(instanceProvider);
            // Because of this shift, suppliers passed in constructor order must leave out the
            // Instance argument, or every later argument would be cast to the wrong type.
            this.arg6Supplier = param5;
            // Injection as PromptCompletionManagerImpl, PromptCompletionManager,
            // CompletionManagerBase, CompletionManager, FeatureManagerBase<CompletionResponse,
            // CompletionInfo>, FeatureManager<CompletionInfo>, Iterable<CompletionInfo> or Object
            // resolves to this bean; a type left out here cannot be used to select it.
            this.types = Sets.of(Class.forName("io.quarkiverse.mcp.server.runtime.PromptCompletionManagerImpl", false, cl),
                    Class.forName("io.quarkiverse.mcp.server.PromptCompletionManager", false, cl),
                    Class.forName("io.quarkiverse.mcp.server.runtime.CompletionManagerBase", false, cl),
                    Class.forName("io.quarkiverse.mcp.server.CompletionManager", false, cl),
                    new ParameterizedTypeImpl(
                            Class.forName("io.quarkiverse.mcp.server.runtime.FeatureManagerBase", false, cl),
                            new Type[] { Class.forName("io.quarkiverse.mcp.server.CompletionResponse", false, cl),
                                    Class.forName("io.quarkiverse.mcp.server.CompletionManager$CompletionInfo", false, cl) },
                            null),
                    new ParameterizedTypeImpl(Class.forName("io.quarkiverse.mcp.server.FeatureManager", false, cl),
                            new Type[] { Class.forName("io.quarkiverse.mcp.server.CompletionManager$CompletionInfo", false, cl) },
                            null),
                    new ParameterizedTypeImpl(Iterable.class,
                            new Type[] { Class.forName("io.quarkiverse.mcp.server.CompletionManager$CompletionInfo", false, cl) },
                            null),
                    Object.class);
        } catch (Throwable cause) {
            // A ClassNotFoundException or any other failure propagates unchanged through the
            // unchecked rethrow.
            throw rethrowUnchecked(cause);
        }
    }

    @Override
    public String getIdentifier() {
        return "COpskScVZsCJ6P9WoNyxQeaN8m8";
    }

    @Override
    public Object get() {
        // Returning itself lets this bean stand in as another bean's dependency supplier, which
        // casts it to InjectableReferenceProvider.
        return this;
    }

    /**
     * Each argument gets a child of the caller's creational context, so dependent objects created
     * for it are owned by this PromptCompletionManagerImpl.
     */
    private PromptCompletionManagerImpl doCreate(CreationalContext<PromptCompletionManagerImpl> creationalContext) {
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
        // Argument 4 is the PromptManagerImpl, so that bean is resolved while this one is being
        // created.
        InjectableReferenceProvider arg4Provider = (InjectableReferenceProvider) this.arg4Supplier.get();
        CreationalContextImpl arg4Context = CreationalContextImpl.child(arg4Provider,
                creationalContext);

        Object arg4 = arg4Provider.get(arg4Context);
        // Argument 5 comes from the locally built InstanceProvider, not from a constructor
        // parameter.
        InjectableReferenceProvider arg5Provider = (InjectableReferenceProvider) this.arg5Supplier.get();
        CreationalContextImpl arg5Context = CreationalContextImpl.child(arg5Provider,
                creationalContext);

        Object arg5 = arg5Provider.get(arg5Context);
        InjectableReferenceProvider arg6Provider = (InjectableReferenceProvider) this.arg6Supplier.get();
        CreationalContextImpl arg6Context = CreationalContextImpl.child(arg6Provider,
                creationalContext);
        Object arg6 = arg6Provider.get(arg6Context);

        // The seven casts follow the fixed supplier order; a mismatch with the constructor's
        // parameter order shows up as a ClassCastException, and a failure earlier in resolution
        // means the constructor never runs.
        return new PromptCompletionManagerImpl((McpMetadata) arg0, (Vertx) arg1, (ObjectMapper) arg2,
                (ConnectionManager) arg3, (PromptManagerImpl) arg4, (Instance) arg5, (ResponseHandlers) arg6);
    }

    @Override
    public PromptCompletionManagerImpl create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception ex) {
                // Unchecked exceptions are rethrown as they are; checked ones are wrapped in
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
    public PromptCompletionManagerImpl get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);

        // The Singleton context calls create only when it holds no instance yet, so every later
        // get returns the same object.
        Context context = container.getActiveContext(Singleton.class);

        return (PromptCompletionManagerImpl) context.get(this, ctx);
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
        return PromptCompletionManagerImpl.class;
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
        // A fixed constant, so the hash never depends on state.
        return 1275500546;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Throws any throwable without having to declare it
    private static <V extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws V {
        // The cast to V is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets the constructor and create use throw
        // rethrowUnchecked(...) while their final fields stay legally unassigned.
        throw (V) thrown;
    }

}
