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
import jakarta.enterprise.inject.spi.InjectionPoint;
import jakarta.inject.Singleton;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Bean for HttpAuthorizer in singleton scope; doCreate builds it with eight constructor arguments,
 * each taken from its own provider supplier.
 */
public class HttpAuthorizer_Bean implements InjectableBean<HttpAuthorizer>, Supplier<Object> {

  private final Set<Type> types;
  private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier1;
  private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier2;
  private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier3;
  private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier4;
  private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier5;
  private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier6;
  private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier7;
  private final Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier8;

  /**
   * Only arguments 1, 2 and 4 and the config property come from outside; the Instance, BeanManager
   * and both Event providers are built here and wrapped in FixedValueSupplier.
   */
  public HttpAuthorizer_Bean(Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier1,
      Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier2,
      Supplier<InjectableReferenceProvider<Object>> injectProviderSupplier4,
      Supplier<InjectableReferenceProvider<Object>> configPropertySupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;
      // The Instance<HttpSecurityPolicy> injection point uses default qualifiers, so every
      // HttpSecurityPolicy bean with default qualifiers is reachable through it.
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] typeParams = new Type[1];
      typeParams[0] = Class.forName("io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy", false,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl typeImpl = new ParameterizedTypeImpl(
          Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()),
          typeParams, null);
      Set interceptionBindings = Set.of();
      // The 2 is the position of the Instance parameter in the HttpAuthorizer constructor,
      // counting from zero.
      InstanceProvider instanceProviderImpl = new InstanceProvider(typeImpl, qualifiers, null, interceptionBindings, null,
          2, false);
      this.injectProviderSupplier3 = (Supplier) new FixedValueSupplier(instanceProviderImpl);
      this.injectProviderSupplier4 = injectProviderSupplier4;
      BeanManagerProvider beanManagerProvider = new BeanManagerProvider();
      this.injectProviderSupplier5 = (Supplier) new FixedValueSupplier(beanManagerProvider);
      HashSet hashSet1 = new HashSet();
      hashSet1.add(Default.Literal.INSTANCE);
      Type[] failureEventTypeParams = new Type[1];
      failureEventTypeParams[0] = Class.forName("io.quarkus.security.spi.runtime.AuthorizationFailureEvent", false,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl failureEventType = new ParameterizedTypeImpl(
          Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()),
          failureEventTypeParams, null);
      // Position 5 in the constructor list below, the first Event parameter, is the failure event;
      // the success event is position 6. Swapping them would deliver events to the wrong
      // observers.
      InjectionPointImpl injectionPoint1 = new InjectionPointImpl(failureEventType, failureEventType,
          (Set) hashSet1,
          (InjectableBean) this, Collections.emptySet(),
          (Member) Reflections.findConstructor(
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
      // The failure and success providers get separate qualifier sets, so changing one set never
      // affects the other.
      EventProvider eventProviderImpl1 = new EventProvider(failureEventType,
          (Set) hashSet1, (InjectionPoint) injectionPoint1);
      this.injectProviderSupplier6 = (Supplier) new FixedValueSupplier(eventProviderImpl1);
      HashSet hashSet2 = new HashSet();
      hashSet2.add(Default.Literal.INSTANCE);
      Type[] successEventTypeParams = new Type[1];
      successEventTypeParams[0] = Class.forName("io.quarkus.security.spi.runtime.AuthorizationSuccessEvent", false,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl successEventType = new ParameterizedTypeImpl(
          Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader()),
          successEventTypeParams, null);
      InjectionPointImpl injectionPoint2 = new InjectionPointImpl(successEventType, successEventType,
          (Set) hashSet2,
          (InjectableBean) this, Collections.emptySet(),
          (Member) Reflections.findConstructor(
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
      EventProvider eventProviderImpl2 = new EventProvider(successEventType,
          (Set) hashSet2, (InjectionPoint) injectionPoint2);
      this.injectProviderSupplier7 = (Supplier) new FixedValueSupplier(eventProviderImpl2);
      HashSet hashSet3 = new HashSet();
      // The two sets hold equal literals for the same key, one set given as qualifiers and one as
      // annotations. The unconfigured-value marker means no default value was declared.
      hashSet3.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled",
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
      HashSet hashSet4 = new HashSet();
      hashSet4.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled",
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
      // Position 7 is the boolean parameter. Its value comes from configPropertySupplier and may
      // be null when the key is unset, which doCreate handles.
      CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider(this,
          configPropertySupplier,
          boolean.class, (Set) hashSet3, (Set) hashSet4,
          (Member) Reflections.findConstructor(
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
      this.injectProviderSupplier8 = (Supplier) new FixedValueSupplier(currentInjectionPointProvider);
      // These are the bean types used for resolution: the class, its abstract superclass and
      // Object. The class loader is the one captured at the start of the constructor.
      this.types = Sets.of(new Type[] {
          Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthorizer", false, classLoader),
          Class.forName("io.quarkus.vertx.http.runtime.security.AbstractHttpAuthorizer", false, classLoader),
          Object.class
      });
    } catch (Throwable e) {
      // rethrow$ passes checked exceptions from Class.forName or findConstructor through
      // unchanged, without declaring them.
      throw rethrow$(e);
    }
  }

  /**
   * This identifier has to match the literal in equals, and hashCode is a constant. Together they
   * make equality depend only on the identifier.
   */
  public String getIdentifier() {
    return "yAEkrt5JFhZ__O2exEyDr7_sa_4";
  }

  public Object get() {
    return this;
  }

  /**
   * Each argument gets a child CreationalContext of the caller's context, so dependent instances
   * are released with this bean. The resolve order follows constructor positions 0 to 7.
   */
  private HttpAuthorizer doCreate(CreationalContext creationalContext) {
    InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier1
        .get();
    CreationalContextImpl creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider,
        creationalContext);
    Object instance1 = injectableReferenceProvider.get((CreationalContext) creationalContextImpl);
    injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object instance2 = injectableReferenceProvider.get((CreationalContext) creationalContextImpl);
    injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier3.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object instance3 = injectableReferenceProvider.get((CreationalContext) creationalContextImpl);
    injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier4.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object instance4 = injectableReferenceProvider.get((CreationalContext) creationalContextImpl);
    injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier5.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object instance5 = injectableReferenceProvider.get((CreationalContext) creationalContextImpl);
    injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier6.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object instance6 = injectableReferenceProvider.get((CreationalContext) creationalContextImpl);
    injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier7.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object instance7 = injectableReferenceProvider.get((CreationalContext) creationalContextImpl);
    injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier8.get();
    creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
    Object instance8 = injectableReferenceProvider.get((CreationalContext) creationalContextImpl);
    // an unset config property yields null; fall back to false
    if (instance8 == null) {
      // With this fallback, a missing property turns security events off rather than failing the
      // unboxing of the Boolean in the constructor call.
      instance8 = Boolean.valueOf(false);
    }
    Object securityEventsEnabled = instance8;
    return new HttpAuthorizer((IdentityProviderManager) instance1, (AuthorizationController) instance2,
        (Instance) instance3, (BlockingSecurityExecutor) instance4, (BeanManager) instance5, (Event) instance6,
        (Event) instance7, (Boolean) securityEventsEnabled);
  }

  /**
   * Checked exceptions become CreationException and runtime exceptions pass through as they are.
   * The outer catch only rethrows.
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
   * The instance comes from the active Singleton context, which calls create only if no instance
   * exists yet; later calls return the same instance.
   */
  public HttpAuthorizer get(CreationalContext creationalContext) {
    Context context = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
    return (HttpAuthorizer) context.get(this, (CreationalContext) creationalContextImpl);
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

  public boolean equals(Object other) {
    // Two beans are equal when they are the same object or when any InjectableBean reports the
    // same identifier.
    return (other == this) ? true : ((other == null) ? false
        : ((other instanceof InjectableBean) ? "yAEkrt5JFhZ__O2exEyDr7_sa_4".equals(((InjectableBean) other).getIdentifier())
            : false));
  }

  public int hashCode() {
    return 679758614;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
