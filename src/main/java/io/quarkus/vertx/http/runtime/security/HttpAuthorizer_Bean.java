/*
 * Registers HttpAuthorizer as a singleton-scoped container bean. The constructor builds, once, a
 * reference provider for each of the eight HttpAuthorizer constructor arguments. doCreate later
 * pulls one object from each provider in argument order and passes them to that constructor. Four
 * providers come from the caller. The Instance of HttpSecurityPolicy, the BeanManager, the two
 * Event objects and the config-backed boolean are built here, each wrapped in a
 * FixedValueSupplier. get(CreationalContext) hands lookup to the active Singleton context, which
 * per CDI calls create only when no instance exists yet.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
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
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Also implements Supplier<Object>, returning itself, so the bean can be handed to code that
 * expects a supplier of it.
 */
public class HttpAuthorizer_Bean implements InjectableBean<HttpAuthorizer>, Supplier<Object> {

  /**
   * Types the bean can be resolved by, filled once in the constructor and returned by getTypes.
   */
  private final Set<Type> types;
  /**
   * Each field holds a supplier of a provider rather than a value, so every create call asks the
   * provider for a fresh reference.
   */
  private final Supplier<InjectableReferenceProvider<Object>> identityProviderManagerSupplier;
  private final Supplier<InjectableReferenceProvider<Object>> authorizationControllerSupplier;
  private final Supplier<InjectableReferenceProvider<Object>> httpSecurityPoliciesSupplier;
  private final Supplier<InjectableReferenceProvider<Object>> blockingSecurityExecutorSupplier;
  private final Supplier<InjectableReferenceProvider<Object>> beanManagerSupplier;
  private final Supplier<InjectableReferenceProvider<Object>> authorizationFailureEventSupplier;
  private final Supplier<InjectableReferenceProvider<Object>> authorizationSuccessEventSupplier;
  private final Supplier<InjectableReferenceProvider<Object>> securityEventsEnabledSupplier;

  public HttpAuthorizer_Bean(Supplier<InjectableReferenceProvider<Object>> identityProviderManagerSupplier,
      Supplier<InjectableReferenceProvider<Object>> authorizationControllerSupplier,
      Supplier<InjectableReferenceProvider<Object>> blockingSecurityExecutorSupplier,
      Supplier<InjectableReferenceProvider<Object>> configPropertySupplier) {
    // Class.forName can throw the checked ClassNotFoundException; the catch below passes any
    // failure on unchanged through rethrow$.
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.identityProviderManagerSupplier = identityProviderManagerSupplier;
      this.authorizationControllerSupplier = authorizationControllerSupplier;
      // The Instance<HttpSecurityPolicy> injection point uses the default qualifiers, so it
      // matches HttpSecurityPolicy beans without extra qualifiers.
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] typeParams = new Type[1];
      // Passing false loads the class through the context class loader without running its static
      // initializers.
      typeParams[0] = Class.forName("io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy", false,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl typeImpl = new ParameterizedTypeImpl(
          Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),
          typeParams, null);
      Set interceptionBindings = Set.of();
      // The 2 matches the index of the Instance parameter in the eight-argument HttpAuthorizer
      // constructor listed below.
      InstanceProvider instanceProviderImpl = new InstanceProvider(typeImpl, qualifiers, null, interceptionBindings, null,
          2, false);
      this.httpSecurityPoliciesSupplier = new FixedValueSupplier(instanceProviderImpl);
      this.blockingSecurityExecutorSupplier = blockingSecurityExecutorSupplier;
      BeanManagerProvider beanManagerProvider = new BeanManagerProvider();
      this.beanManagerSupplier = new FixedValueSupplier(beanManagerProvider);
      // Only @Default is added, so the failure Event fires to observers of
      // AuthorizationFailureEvent with default qualifiers.
      HashSet failureEventQualifiers = new HashSet();
      failureEventQualifiers.add(Default.Literal.INSTANCE);
      Type[] failureEventTypeParams = new Type[1];
      failureEventTypeParams[0] = Class.forName("io.quarkus.security.spi.runtime.AuthorizationFailureEvent", false,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl failureEventType = new ParameterizedTypeImpl(
          Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()),
          failureEventTypeParams, null);
      // Describes constructor parameter 5, the first Event, found by exact parameter types. If the
      // HttpAuthorizer constructor signature changes, this lookup and the two below must change
      // with it.
      InjectionPointImpl failureEventInjectionPoint = new InjectionPointImpl(failureEventType, failureEventType,
          failureEventQualifiers,
          this, Collections.emptySet(),
          Reflections.findConstructor(
              HttpAuthorizer.class,
              new Class[] {
                  IdentityProviderManager.class,
                  AuthorizationController.class,
                  Instance.class,
                  BlockingSecurityExecutor.class,
                  BeanManager.class,
                  Event.class,
                  Event.class,
                  boolean.class
              }),
          5, false);
      // The EventProvider is tied to this injection point, so events it fires carry that metadata.
      EventProvider failureEventProvider = new EventProvider(failureEventType,
          failureEventQualifiers, failureEventInjectionPoint);
      this.authorizationFailureEventSupplier = new FixedValueSupplier(failureEventProvider);
      HashSet successEventQualifiers = new HashSet();
      successEventQualifiers.add(Default.Literal.INSTANCE);
      Type[] successEventTypeParams = new Type[1];
      successEventTypeParams[0] = Class.forName("io.quarkus.security.spi.runtime.AuthorizationSuccessEvent", false,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl successEventType = new ParameterizedTypeImpl(
          Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()),
          successEventTypeParams, null);
      // Same as the failure event, but for parameter 6, the second Event, typed by
      // AuthorizationSuccessEvent.
      InjectionPointImpl successEventInjectionPoint = new InjectionPointImpl(successEventType, successEventType,
          successEventQualifiers,
          this, Collections.emptySet(),
          Reflections.findConstructor(
              HttpAuthorizer.class,
              new Class[] {
                  IdentityProviderManager.class,
                  AuthorizationController.class,
                  Instance.class,
                  BlockingSecurityExecutor.class,
                  BeanManager.class,
                  Event.class,
                  Event.class,
                  boolean.class
              }),
          6, false);
      EventProvider successEventProvider = new EventProvider(successEventType,
          successEventQualifiers, successEventInjectionPoint);
      this.authorizationSuccessEventSupplier = new FixedValueSupplier(successEventProvider);
      HashSet securityEventsEnabledQualifiers = new HashSet();
      // The same ConfigProperty literal goes into both the qualifier set and the annotation set
      // for the boolean parameter.
      securityEventsEnabledQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled",
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
      HashSet securityEventsEnabledAnnotations = new HashSet();
      securityEventsEnabledAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled",
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
      // Wraps the caller's config supplier so the value for parameter 7 is looked up with this
      // injection point current, letting the config provider see the property name and the boolean
      // type.
      CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider(this,
          configPropertySupplier,
          boolean.class, securityEventsEnabledQualifiers, securityEventsEnabledAnnotations,
          Reflections.findConstructor(
              HttpAuthorizer.class,
              new Class[] {
                  IdentityProviderManager.class,
                  AuthorizationController.class,
                  Instance.class,
                  BlockingSecurityExecutor.class,
                  BeanManager.class,
                  Event.class,
                  Event.class,
                  boolean.class
              }),
          7, false);
      this.securityEventsEnabledSupplier = new FixedValueSupplier(currentInjectionPointProvider);
      // Exposes the bean as HttpAuthorizer, AbstractHttpAuthorizer and Object; a lookup by any
      // other type will not match it.
      this.types = Sets.of(new Type[] {
          Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthorizer", false, classLoader),
          Class.forName("io.quarkus.vertx.http.runtime.security.AbstractHttpAuthorizer", false, classLoader),
          Object.class
      });
    } catch (Throwable e) {
      // Throws the original throwable, checked or not, instead of wrapping it.
      throw rethrow$(e);
    }
  }

  /**
   * Fixed identifier that equals compares across beans.
   */
  public String getIdentifier() {
    return "yAEkrt5JFhZ__O2exEyDr7_sa_4";
  }

  public Object get() {
    return this;
  }

  /**
   * Resolves each dependency under its own child of the given creational context, in
   * constructor-argument order, so instances made for an argument are tied to the parent context.
   */
  private HttpAuthorizer doCreate(CreationalContext creationalContext) {
    InjectableReferenceProvider injectableReferenceProvider = this.identityProviderManagerSupplier
        .get();
    CreationalContextImpl creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider,
        creationalContext);
    Object identityProviderManager = injectableReferenceProvider.get(creationalContextImpl);
    injectableReferenceProvider = this.authorizationControllerSupplier.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object authorizationController = injectableReferenceProvider.get(creationalContextImpl);
    injectableReferenceProvider = this.httpSecurityPoliciesSupplier.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object httpSecurityPolicies = injectableReferenceProvider.get(creationalContextImpl);
    injectableReferenceProvider = this.blockingSecurityExecutorSupplier.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object blockingSecurityExecutor = injectableReferenceProvider.get(creationalContextImpl);
    injectableReferenceProvider = this.beanManagerSupplier.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object beanManager = injectableReferenceProvider.get(creationalContextImpl);
    injectableReferenceProvider = this.authorizationFailureEventSupplier.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object authorizationFailureEvent = injectableReferenceProvider.get(creationalContextImpl);
    injectableReferenceProvider = this.authorizationSuccessEventSupplier.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object authorizationSuccessEvent = injectableReferenceProvider.get(creationalContextImpl);
    injectableReferenceProvider = this.securityEventsEnabledSupplier.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object securityEventsEnabled = injectableReferenceProvider.get(creationalContextImpl);
    // an unset config property yields null; fall back to false
    if (securityEventsEnabled == null) {
      securityEventsEnabled = Boolean.valueOf(false);
    }
    // Each cast must match what its provider returns; a mismatch throws ClassCastException, which
    // create lets through unchanged as a RuntimeException.
    return new HttpAuthorizer((IdentityProviderManager) identityProviderManager, (AuthorizationController) authorizationController,
        (Instance) httpSecurityPolicies, (BlockingSecurityExecutor) blockingSecurityExecutor, (BeanManager) beanManager, (Event) authorizationFailureEvent,
        (Event) authorizationSuccessEvent, (Boolean) securityEventsEnabled);
  }

  /**
   * Runtime exceptions pass through unchanged and checked ones are wrapped in CreationException;
   * the outer catch rethrows anything else, such as an Error, as is.
   */
  public HttpAuthorizer create(CreationalContext creationalContext) {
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
   * Does not call create directly: the active Singleton context, given a fresh creational context
   * bound to this bean, returns its existing instance or makes one.
   */
  public HttpAuthorizer get(CreationalContext creationalContext) {
    Context context = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
    return (HttpAuthorizer) context.get(this, creationalContextImpl);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return HttpAuthorizer.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  /**
   * Equal to any InjectableBean that reports the same identifier, whatever its class.
   */
  public boolean equals(Object other) {
    return (other == this) ? true : ((other == null) ? false
        : ((other instanceof InjectableBean) ? "yAEkrt5JFhZ__O2exEyDr7_sa_4".equals(((InjectableBean) other).getIdentifier())
            : false));
  }

  /**
   * Constant value, so the hash never depends on instance state.
   */
  public int hashCode() {
    return 679758614;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast to T is erased at runtime, so checked throwables escape; the
    // RuntimeException return type only lets callers write throw rethrow$(e).
    throw (T) thrown;
  }
}
