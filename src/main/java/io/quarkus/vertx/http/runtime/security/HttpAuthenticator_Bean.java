/*
 * Describes to the ArC container how to build and scope the singleton HttpAuthenticator. The
 * constructor loads the needed classes through the thread's context class loader. It prepares one
 * provider supplier for each HttpAuthenticator constructor argument: four are passed in by the
 * caller, and the events, bean manager and two Instance lookups are built here with their
 * injection point data. When the instance is needed, get asks the active Singleton context, and
 * that context calls create for the first instance. create runs doCreate, which fetches every
 * argument in constructor order and then invokes the constructor. Equality and hashing rest on a
 * fixed identifier and a constant, not on field values.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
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
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/*
* Produces bean metadata for bean "HttpAuthenticator"
*/
public class HttpAuthenticator_Bean implements InjectableBean<io.quarkus.vertx.http.runtime.security.HttpAuthenticator>, Supplier<Object> {

  /*
  * Types
  */
  private final Set<Type> types;

  /**
   * Each field below wraps a provider for one HttpAuthenticator constructor argument. The supplier
   * indirection means the provider is fetched only when doCreate runs, not when this object is
   * built.
   */
  private final Supplier<InjectableReferenceProvider<io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig>> buildTimeConfigSupplier;
  private final Supplier<InjectableReferenceProvider<io.quarkus.vertx.http.runtime.VertxHttpConfig>> configSupplier;
  private final Supplier<InjectableReferenceProvider<io.quarkus.security.identity.IdentityProviderManager>> identityProviderManagerSupplier;
  private final Supplier<InjectableReferenceProvider<jakarta.enterprise.event.Event<io.quarkus.security.spi.runtime.AuthenticationFailureEvent>>> failureEventSupplier;
  private final Supplier<InjectableReferenceProvider<Boolean>> eventsEnabledSupplier;
  private final Supplier<InjectableReferenceProvider<jakarta.enterprise.inject.spi.BeanManager>> beanManagerSupplier;
  private final Supplier<InjectableReferenceProvider<jakarta.enterprise.event.Event<io.quarkus.security.spi.runtime.AuthenticationSuccessEvent>>> successEventSupplier;
  private final Supplier<InjectableReferenceProvider<jakarta.enterprise.inject.Instance<io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism>>> mechanismsSupplier;
  private final Supplier<InjectableReferenceProvider<jakarta.enterprise.inject.Instance<io.quarkus.security.identity.IdentityProvider<?>>>> identityProvidersSupplier;

  /**
   * Only the identity provider manager, the two config objects and the events flag arrive as
   * parameters. The other five suppliers are assembled inside this constructor. The integer passed
   * with each injection point matches the argument's zero-based position in the constructor
   * signature listed to Reflections.findConstructor: IdentityProviderManager is 0, the failure
   * Event is 1, the success Event is 2, BeanManager is 3, the build-time config is 4, the runtime
   * config is 5, the two Instances are 6 and 7, and the boolean flag is 8.
   */
  public HttpAuthenticator_Bean(Supplier<InjectableReferenceProvider<io.quarkus.security.identity.IdentityProviderManager>> identityProviderManagerInstanceSupplier,Supplier<InjectableReferenceProvider<io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig>> buildTimeConfigInstanceSupplier,Supplier<InjectableReferenceProvider<io.quarkus.vertx.http.runtime.VertxHttpConfig>> configInstanceSupplier,Supplier<InjectableReferenceProvider<Boolean>> eventsEnabledInstanceSupplier) {
    try {
      // Passing false to Class.forName loads the class without running its static initializers.
      // The bean is advertised under exactly two types, HttpAuthenticator and Object, so lookups
      // by any other supertype will not match it.
      types = Sets.of(Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticator", false, Thread.currentThread().getContextClassLoader()),Object.class);
      this.identityProviderManagerSupplier = identityProviderManagerInstanceSupplier;
      Set failureEventQualifiers = new HashSet();
      failureEventQualifiers.add(Default.Literal.INSTANCE);
      // The parameterized type Event<AuthenticationFailureEvent> is rebuilt as a Type object
      // because event resolution depends on the full generic type, not just the raw Event class.
      ParameterizedType failureEventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()),new Type[]{Class.forName("io.quarkus.security.spi.runtime.AuthenticationFailureEvent", false, Thread.currentThread().getContextClassLoader())},null);
      // The injection point records this bean, the resolved constructor and position 1, so the
      // event provider can tell which argument it serves. FixedValueSupplier hands back this one
      // provider on every get call.
      failureEventSupplier = new FixedValueSupplier<>(new EventProvider<>(failureEventType,failureEventQualifiers,new InjectionPointImpl(failureEventType,failureEventType,failureEventQualifiers,this,Collections.emptySet(),Reflections.findConstructor(HttpAuthenticator.class,new Class<?>[]{io.quarkus.security.identity.IdentityProviderManager.class, jakarta.enterprise.event.Event.class, jakarta.enterprise.event.Event.class, jakarta.enterprise.inject.spi.BeanManager.class, io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, io.quarkus.vertx.http.runtime.VertxHttpConfig.class, jakarta.enterprise.inject.Instance.class, jakarta.enterprise.inject.Instance.class, boolean.class}),1,false)));
      Set successEventQualifiers = new HashSet();
      successEventQualifiers.add(Default.Literal.INSTANCE);
      // This mirrors the failure event setup, but with AuthenticationSuccessEvent as the type
      // argument and constructor position 2.
      ParameterizedType successEventType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()),new Type[]{Class.forName("io.quarkus.security.spi.runtime.AuthenticationSuccessEvent", false, Thread.currentThread().getContextClassLoader())},null);
      successEventSupplier = new FixedValueSupplier<>(new EventProvider<>(successEventType,successEventQualifiers,new InjectionPointImpl(successEventType,successEventType,successEventQualifiers,this,Collections.emptySet(),Reflections.findConstructor(HttpAuthenticator.class,new Class<?>[]{io.quarkus.security.identity.IdentityProviderManager.class, jakarta.enterprise.event.Event.class, jakarta.enterprise.event.Event.class, jakarta.enterprise.inject.spi.BeanManager.class, io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, io.quarkus.vertx.http.runtime.VertxHttpConfig.class, jakarta.enterprise.inject.Instance.class, jakarta.enterprise.inject.Instance.class, boolean.class}),2,false)));
      // Position 3, the BeanManager, needs no injection point data, so a plain BeanManagerProvider
      // is wrapped.
      beanManagerSupplier = new FixedValueSupplier<>(new BeanManagerProvider<>());
      // The caller-supplied config supplier is not used directly. It is wrapped together with this
      // bean, the config class, the default injection point qualifiers and constructor position 4.
      // The same wrapping is applied at position 5 for the runtime config.
      buildTimeConfigSupplier = new FixedValueSupplier<>(new CurrentInjectionPointProvider<>(this,buildTimeConfigInstanceSupplier,Class.forName("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", false, Thread.currentThread().getContextClassLoader()),Qualifiers.IP_DEFAULT_QUALIFIERS,Collections.emptySet(),Reflections.findConstructor(HttpAuthenticator.class,new Class<?>[]{io.quarkus.security.identity.IdentityProviderManager.class, jakarta.enterprise.event.Event.class, jakarta.enterprise.event.Event.class, jakarta.enterprise.inject.spi.BeanManager.class, io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, io.quarkus.vertx.http.runtime.VertxHttpConfig.class, jakarta.enterprise.inject.Instance.class, jakarta.enterprise.inject.Instance.class, boolean.class}),4,false));
      configSupplier = new FixedValueSupplier<>(new CurrentInjectionPointProvider<>(this,configInstanceSupplier,Class.forName("io.quarkus.vertx.http.runtime.VertxHttpConfig", false, Thread.currentThread().getContextClassLoader()),Qualifiers.IP_DEFAULT_QUALIFIERS,Collections.emptySet(),Reflections.findConstructor(HttpAuthenticator.class,new Class<?>[]{io.quarkus.security.identity.IdentityProviderManager.class, jakarta.enterprise.event.Event.class, jakarta.enterprise.event.Event.class, jakarta.enterprise.inject.spi.BeanManager.class, io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, io.quarkus.vertx.http.runtime.VertxHttpConfig.class, jakarta.enterprise.inject.Instance.class, jakarta.enterprise.inject.Instance.class, boolean.class}),5,false));
      // Instance<HttpAuthenticationMechanism> with default qualifiers gives the authenticator a
      // lookup handle over mechanisms at position 6, rather than a single fixed bean.
      mechanismsSupplier = new FixedValueSupplier<>(new InstanceProvider<>(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),new Type[]{Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", false, Thread.currentThread().getContextClassLoader())},null),Qualifiers.IP_DEFAULT_QUALIFIERS,null,Set.of(),null,6,false));
      // WildcardTypeImpl.withUpperBound(Object.class) stands for the unbounded wildcard, so the
      // requested type is Instance<IdentityProvider<?>> at position 7.
      identityProvidersSupplier = new FixedValueSupplier<>(new InstanceProvider<>(new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),new Type[]{new ParameterizedTypeImpl(Class.forName("io.quarkus.security.identity.IdentityProvider", false, Thread.currentThread().getContextClassLoader()),new Type[]{WildcardTypeImpl.withUpperBound(Object.class)},null)},null),Qualifiers.IP_DEFAULT_QUALIFIERS,null,Set.of(),null,7,false));
      Set eventsEnabledQualifiers = new HashSet();
      // The same ConfigProperty literal, naming quarkus.security.events.enabled, goes into both
      // the qualifier set and the annotation set. This ties the boolean at position 8 to that
      // configuration property.
      eventsEnabledQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled","org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
      Set eventsEnabledAnnotations = new HashSet();
      eventsEnabledAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled","org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
      // boolean.class, not Boolean.class, is recorded as the injection point type because the
      // constructor parameter is primitive.
      eventsEnabledSupplier = new FixedValueSupplier<>(new CurrentInjectionPointProvider<>(this,eventsEnabledInstanceSupplier,boolean.class,eventsEnabledQualifiers,eventsEnabledAnnotations,Reflections.findConstructor(HttpAuthenticator.class,new Class<?>[]{io.quarkus.security.identity.IdentityProviderManager.class, jakarta.enterprise.event.Event.class, jakarta.enterprise.event.Event.class, jakarta.enterprise.inject.spi.BeanManager.class, io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, io.quarkus.vertx.http.runtime.VertxHttpConfig.class, jakarta.enterprise.inject.Instance.class, jakarta.enterprise.inject.Instance.class, boolean.class}),8,false));
    } catch (Throwable undeclared$) {
      // Any failure lands here, including ClassNotFoundException from Class.forName or a missing
      // constructor. rethrow$ propagates the original throwable unchanged. Because the line is a
      // throw statement, Java treats this path as ending, so the final fields need no assignment
      // on it.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The identifier is the sole basis of equals, so two beans reporting this string compare equal.
   */
  public String getIdentifier() {
    return "2FpNBDZuHCsmQPwJz9rMYTXcpss";
  }

  /**
   * As a Supplier<Object>, this object can be handed wherever a supplier is expected, and it
   * yields itself.
   */
  public Object get() {
    return this;
  }

  /**
   * For every argument the steps are the same: take the provider from its supplier, create a child
   * creational context under the given one, then ask the provider for the value. The child context
   * ties whatever the provider creates to this bean's creational context. Arguments are resolved
   * in the same order the constructor receives them.
   */
  private HttpAuthenticator doCreate(CreationalContext<HttpAuthenticator> creationalContext) {
    InjectableReferenceProvider<io.quarkus.security.identity.IdentityProviderManager> identityProviderManagerProvider = identityProviderManagerSupplier.get();
    CreationalContextImpl<io.quarkus.security.identity.IdentityProviderManager> identityProviderManagerCreationalContext = CreationalContextImpl.child(identityProviderManagerProvider, creationalContext);
    io.quarkus.security.identity.IdentityProviderManager identityProviderManager = identityProviderManagerProvider.get(identityProviderManagerCreationalContext);
    InjectableReferenceProvider<jakarta.enterprise.event.Event<io.quarkus.security.spi.runtime.AuthenticationFailureEvent>> failureEventProvider = failureEventSupplier.get();
    CreationalContextImpl<jakarta.enterprise.event.Event<io.quarkus.security.spi.runtime.AuthenticationFailureEvent>> failureEventCreationalContext = CreationalContextImpl.child(failureEventProvider, creationalContext);
    jakarta.enterprise.event.Event<io.quarkus.security.spi.runtime.AuthenticationFailureEvent> failureEvent = failureEventProvider.get(failureEventCreationalContext);
    InjectableReferenceProvider<jakarta.enterprise.event.Event<io.quarkus.security.spi.runtime.AuthenticationSuccessEvent>> successEventProvider = successEventSupplier.get();
    CreationalContextImpl<jakarta.enterprise.event.Event<io.quarkus.security.spi.runtime.AuthenticationSuccessEvent>> successEventCreationalContext = CreationalContextImpl.child(successEventProvider, creationalContext);
    jakarta.enterprise.event.Event<io.quarkus.security.spi.runtime.AuthenticationSuccessEvent> successEvent = successEventProvider.get(successEventCreationalContext);
    InjectableReferenceProvider<jakarta.enterprise.inject.spi.BeanManager> beanManagerProvider = beanManagerSupplier.get();
    CreationalContextImpl<jakarta.enterprise.inject.spi.BeanManager> beanManagerCreationalContext = CreationalContextImpl.child(beanManagerProvider, creationalContext);
    jakarta.enterprise.inject.spi.BeanManager beanManager = beanManagerProvider.get(beanManagerCreationalContext);
    InjectableReferenceProvider<io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig> buildTimeConfigProvider = buildTimeConfigSupplier.get();
    CreationalContextImpl<io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig> buildTimeConfigCreationalContext = CreationalContextImpl.child(buildTimeConfigProvider, creationalContext);
    io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig buildTimeConfig = buildTimeConfigProvider.get(buildTimeConfigCreationalContext);
    InjectableReferenceProvider<io.quarkus.vertx.http.runtime.VertxHttpConfig> configProvider = configSupplier.get();
    CreationalContextImpl<io.quarkus.vertx.http.runtime.VertxHttpConfig> configCreationalContext = CreationalContextImpl.child(configProvider, creationalContext);
    io.quarkus.vertx.http.runtime.VertxHttpConfig config = configProvider.get(configCreationalContext);
    InjectableReferenceProvider<jakarta.enterprise.inject.Instance<io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism>> mechanismsProvider = mechanismsSupplier.get();
    CreationalContextImpl<jakarta.enterprise.inject.Instance<io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism>> mechanismsCreationalContext = CreationalContextImpl.child(mechanismsProvider, creationalContext);
    jakarta.enterprise.inject.Instance<io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism> mechanisms = mechanismsProvider.get(mechanismsCreationalContext);
    InjectableReferenceProvider<jakarta.enterprise.inject.Instance<io.quarkus.security.identity.IdentityProvider<?>>> identityProvidersProvider = identityProvidersSupplier.get();
    CreationalContextImpl<jakarta.enterprise.inject.Instance<io.quarkus.security.identity.IdentityProvider<?>>> identityProvidersCreationalContext = CreationalContextImpl.child(identityProvidersProvider, creationalContext);
    jakarta.enterprise.inject.Instance<io.quarkus.security.identity.IdentityProvider<?>> identityProviders = identityProvidersProvider.get(identityProvidersCreationalContext);
    InjectableReferenceProvider<Boolean> eventsEnabledProvider = eventsEnabledSupplier.get();
    CreationalContextImpl<Boolean> eventsEnabledCreationalContext = CreationalContextImpl.child(eventsEnabledProvider, creationalContext);
    Boolean eventsEnabledValue = eventsEnabledProvider.get(eventsEnabledCreationalContext);
    // Unboxing a null Boolean would throw NullPointerException, so null is treated as false. A
    // provider returning Boolean.TRUE yields true, and one returning null yields false.
    boolean eventsEnabled = eventsEnabledValue == null ? false : eventsEnabledValue;
    return new HttpAuthenticator(identityProviderManager, failureEvent, successEvent, beanManager, buildTimeConfig, config, mechanisms, identityProviders, eventsEnabled);
  }

  /**
   * Unchecked exceptions from doCreate pass through as they are. Any checked exception is wrapped
   * in CreationException, so callers only ever see unchecked failures.
   */
  public HttpAuthenticator create(CreationalContext<HttpAuthenticator> creationalContext) {
    try  {
      return doCreate(creationalContext);
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new CreationException(e);
    }
  }

  /**
   * The creationalContext argument is ignored, and a fresh CreationalContextImpl for this bean is
   * used instead. Under the CDI context contract, the Singleton context returns its existing
   * instance or builds one through create. Repeated calls therefore share one HttpAuthenticator
   * while that context lives.
   */
  public HttpAuthenticator get(CreationalContext<HttpAuthenticator> creationalContext) {
    ArcContainer container = Arc.container();
    CreationalContextImpl ctx$ = new CreationalContextImpl(this);
    return (HttpAuthenticator) container.getActiveContext(Singleton.class).get(this, ctx$);
  }

  public Set<Type> getTypes() {
    return types;
  }

  /**
   * This must agree with the context queried in get; both name Singleton.
   */
  public Class<? extends Annotation> getScope() {
    return Singleton.class;
  }

  public Class<?> getBeanClass() {
    return HttpAuthenticator.class;
  }

  /**
   * Returning false means the container never treats this bean as suppressed.
   */
  public boolean isSuppressed() {
    return false;
  }

  /**
   * Equality ignores the class and fields entirely. Any InjectableBean whose getIdentifier returns
   * this same string is equal, and anything else, including null, is not.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (o instanceof InjectableBean) {
      return "2FpNBDZuHCsmQPwJz9rMYTXcpss".equals(((InjectableBean<?>) o).getIdentifier());
    } else {
      return false;
    }
  }

  /**
   * A fixed value keeps the hash independent of instance state, so every instance of this class
   * hashes alike, consistent with identifier-based equality among them.
   */
  public int hashCode() {
    return -1134646310;
  }

  /**
   * Formatting is delegated to Beans.toString, so this bean's text form matches whatever that
   * shared helper produces.
   */
  public String toString() {
    return Beans.toString(this);
  }

  /*
  * Rethrows any throwable, checked ones included, without wrapping it
  */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException, so no checked exception has to be
    // declared. The cast to T is erased at run time, so no ClassCastException occurs and the
    // original throwable propagates as it is. The RuntimeException return type exists only so
    // callers can write throw rethrow$(...); the method never returns normally.
    throw (T) thrown;
  }
}
