/*
 * Registers PathMatchingHttpSecurityPolicy as a singleton-scoped container bean. The constructor
 * builds three providers matching the policy's constructor parameters. VertxHttpConfig and
 * VertxHttpBuildTimeConfig come from the caller and are wrapped with injection-point data; the
 * Instance of HttpSecurityPolicy is built here. doCreate pulls them in that order, and get defers
 * to the active Singleton context. The bean is typed as HttpSecurityPolicy too, so lookups by that
 * type can match it.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Implements Supplier<Object> by returning itself, so the bean can stand in where a supplier of it
 * is needed.
 */
public class PathMatchingHttpSecurityPolicy_Bean implements InjectableBean<PathMatchingHttpSecurityPolicy>, Supplier<Object> {

  /**
   * The three supplier fields hold providers, queried on each create, for constructor parameters
   * 0, 1 and 2.
   */
  private final Set<Type> types;
  private final Supplier<InjectableReferenceProvider<Object>> httpConfigProviderSupplier;
  private final Supplier<InjectableReferenceProvider<Object>> buildTimeConfigProviderSupplier;
  private final Supplier<InjectableReferenceProvider<Object>> httpSecurityPoliciesSupplier;

  public PathMatchingHttpSecurityPolicy_Bean(Supplier<InjectableReferenceProvider<Object>> httpConfigSupplier,
      Supplier<InjectableReferenceProvider<Object>> buildTimeConfigSupplier) {
    try {
      // Class.forName failures are checked exceptions and reach the catch at the end, which
      // rethrows them unchanged.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set httpConfigQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set httpConfigAnnotations = Collections.emptySet();
      // Wraps the caller's supplier so the runtime config is resolved with parameter 0 of the
      // three-argument constructor as the current injection point, with default qualifiers and no
      // extra annotations.
      CurrentInjectionPointProvider httpConfigProvider = new CurrentInjectionPointProvider(this,
          httpConfigSupplier,
          Class.forName("io.quarkus.vertx.http.runtime.VertxHttpConfig", false, classLoader), httpConfigQualifiers, httpConfigAnnotations,
          Reflections.findConstructor(
              PathMatchingHttpSecurityPolicy.class,
              new Class[] {
                  VertxHttpConfig.class,
                  VertxHttpBuildTimeConfig.class,
                  Instance.class
              }),
          0, false);
      this.httpConfigProviderSupplier = new FixedValueSupplier(httpConfigProvider);
      Set buildTimeConfigQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set buildTimeConfigAnnotations = Collections.emptySet();
      // Same wrapping for the build-time config at parameter index 1; the constructor lookup uses
      // exact parameter types, so it must follow any signature change.
      CurrentInjectionPointProvider buildTimeConfigProvider = new CurrentInjectionPointProvider(this,
          buildTimeConfigSupplier,
          Class.forName("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", false, classLoader), buildTimeConfigQualifiers,
          buildTimeConfigAnnotations,
          Reflections.findConstructor(
              PathMatchingHttpSecurityPolicy.class,
              new Class[] {
                  VertxHttpConfig.class,
                  VertxHttpBuildTimeConfig.class,
                  Instance.class
              }),
          1, false);
      this.buildTimeConfigProviderSupplier = new FixedValueSupplier(buildTimeConfigProvider);
      Set httpSecurityPoliciesQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] typeParams = new Type[1];
      typeParams[0] = Class.forName("io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy", false,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl typeImpl = new ParameterizedTypeImpl(
          Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),
          typeParams, null);
      Set interceptionBindings = Set.of();
      // The 2 matches the index of the Instance parameter in the three-argument constructor.
      InstanceProvider instanceProviderImpl = new InstanceProvider(typeImpl, httpSecurityPoliciesQualifiers, null, interceptionBindings, null,
          2, false);
      this.httpSecurityPoliciesSupplier = new FixedValueSupplier(instanceProviderImpl);
      // The four types include HttpSecurityPolicy, so an Instance<HttpSecurityPolicy> with default
      // qualifiers can resolve this bean as well.
      this.types = Sets.of(new Type[] {
          Class.forName("io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy", false, classLoader),
          Object.class,
          Class.forName("io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy", false, classLoader),
          Class.forName("io.quarkus.vertx.http.runtime.security.AbstractPathMatchingHttpSecurityPolicy", false, classLoader)
      });
    } catch (Throwable e) {
      // Throws the original throwable, checked or not, without wrapping.
      throw rethrow$(e);
    }
  }

  public String getIdentifier() {
    return "MC28hvJZ_yUlf3GAbQvnK47QCT4";
  }

  public Object get() {
    return this;
  }

  /**
   * Each dependency is taken under its own child creational context, so its dependent instances
   * are tied to the given parent; order follows the constructor arguments.
   */
  private PathMatchingHttpSecurityPolicy doCreate(CreationalContext creationalContext) {
    InjectableReferenceProvider injectableReferenceProvider = this.httpConfigProviderSupplier
        .get();
    CreationalContextImpl creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider,
        creationalContext);
    Object httpConfig = injectableReferenceProvider.get(creationalContextImpl);
    injectableReferenceProvider = this.buildTimeConfigProviderSupplier.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object buildTimeConfig = injectableReferenceProvider.get(creationalContextImpl);
    injectableReferenceProvider = this.httpSecurityPoliciesSupplier.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object httpSecurityPolicies = injectableReferenceProvider.get(creationalContextImpl);
    return new PathMatchingHttpSecurityPolicy((VertxHttpConfig) httpConfig, (VertxHttpBuildTimeConfig) buildTimeConfig,
        (Instance) httpSecurityPolicies);
  }

  /**
   * Runtime exceptions propagate unchanged, checked ones become CreationException, and the outer
   * catch rethrows everything else as is.
   */
  public PathMatchingHttpSecurityPolicy create(CreationalContext creationalContext) {
    try {
      try {
        return doCreate(creationalContext);
      } catch (Exception exception) {
        throw (exception instanceof RuntimeException)
            ? (RuntimeException) exception
            : new CreationException(exception);
      }
    } catch (Throwable throwable) {
      throw throwable;
    }
  }

  /**
   * Lookup goes through the active Singleton context with a new creational context for this bean,
   * so create runs only when the context has no instance yet.
   */
  public PathMatchingHttpSecurityPolicy get(CreationalContext creationalContext) {
    Context context = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
    return (PathMatchingHttpSecurityPolicy) context.get(this, creationalContextImpl);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return PathMatchingHttpSecurityPolicy.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Any InjectableBean with the same identifier counts as equal, regardless of its class.
   */
  public boolean equals(Object other) {
    return (other == this) ? true : ((other == null) ? false
        : ((other instanceof InjectableBean)
            ? "MC28hvJZ_yUlf3GAbQvnK47QCT4".equals(((InjectableBean) other).getIdentifier())
            : false));
  }

  /**
   * Fixed hash, independent of instance state.
   */
  public int hashCode() {
    return 411918759;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Erasure makes the cast to T unchecked, so checked throwables escape; the return type only
    // lets callers write throw rethrow$(e).
    throw (T) thrown;
  }
}
