/*
 * Implements the Authentication view of OidcTenantConfig as a set of private fields that are
 * filled once, by the constructor that takes a ConfigMappingContext, and are then only read
 * through the accessors. That constructor reads each property under the prefix held in the
 * context's name builder and converts it to the field's type. It records any failure with the
 * context instead of throwing, so one bad value does not stop the rest from being read. The static
 * PROPERTIES map lists the property keys with their default text, or null where there is none, and
 * getProperties hands it out. equals and hashCode cover all 32 fields, so instances built from the
 * same values compare equal and hash alike.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * The Optional and Map fields are raw types, so the element type of each is fixed only by the
 * Class argument that its constructor lookup passes; changing that argument changes what callers
 * find inside the Optional or Map.
 */
public class OidcTenantConfig$Authentication$$CMImpl implements OidcTenantConfig.Authentication {
    /**
     * Primitive boolean fields stay false when their lookup fails, because the catch block leaves
     * them unassigned.
     */
    private boolean cookieForceSecure;
    /**
     * When present, the Optional holds an OidcTenantConfig.Authentication.ResponseMode value, as
     * set by the optionalValue call in the constructor.
     */
    private Optional responseMode;
    /**
     * When present, the Optional holds a List of String whose elements each went through
     * TrimmedStringConverter.
     */
    private Optional forwardParams;
    private boolean nonceRequired;
    /**
     * Optional of Boolean, unlike the primitive nonceRequired, so a caller can tell a missing
     * value apart from false.
     */
    private Optional userInfoRequired;
    private boolean removeRedirectParameters;
    private boolean verifyAccessToken;
    /**
     * Map with String keys and String values; unlike the other collection fields, it is not
     * wrapped in an Optional.
     */
    private Map extraParams;
    private Optional redirectPath;
    private Optional cookiePathHeader;
    private Optional stateSecret;
    private Optional cookieDomain;
    private Optional sessionExpiredPath;
    private boolean restorePathAfterRedirect;
    private Optional idTokenRequired;
    private Optional cookieSuffix;
    /**
     * Required enum value rather than an Optional; a failed lookup leaves it null.
     */
    private OidcTenantConfig.Authentication.CookieSameSite cookieSameSite;
    private boolean allowMultipleCodeFlows;
    /**
     * Required Duration; it is null if its lookup failed.
     */
    private Duration sessionAgeExtension;
    private Optional scopeSeparator;
    private boolean javaScriptAutoRedirect;
    private Optional pkceSecret;
    private boolean failOnMissingStateParam;
    private Optional addOpenidScope;
    private Optional errorPath;
    private Optional forceRedirectHttpsScheme;
    /**
     * When present, the Optional holds a List of String read without any element converter.
     */
    private Optional scopes;
    /**
     * Required String and the only plain String field; it is null if its lookup failed.
     */
    private String cookiePath;
    private boolean failOnUnresolvedKid;
    private Duration stateCookieAge;
    private Optional pkceRequired;
    /**
     * When present, the Optional holds a Duration.
     */
    private Optional internalIdTokenLifespan;
    /**
     * An initial capacity of 46 rounds up to a 64-bucket table, and with the default load factor
     * of 0.75 the table resizes only past 48 entries. The 34 entries put by the static block
     * therefore fit without a rehash. The map is shared by every instance.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(46);

    /**
     * Each accessor returns its stored field unchanged, with no lookup or defaulting at call time,
     * so a value is whatever the constructor managed to set, or the Java default.
     */
    public boolean cookieForceSecure() {
        return this.cookieForceSecure;
    }

    public Optional responseMode() {
        return this.responseMode;
    }

    public Optional forwardParams() {
        return this.forwardParams;
    }

    public boolean nonceRequired() {
        return this.nonceRequired;
    }

    public Optional userInfoRequired() {
        return this.userInfoRequired;
    }

    public boolean removeRedirectParameters() {
        return this.removeRedirectParameters;
    }

    public boolean verifyAccessToken() {
        return this.verifyAccessToken;
    }

    /**
     * Returns the same map instance on every call, the one that equals and hashCode also read.
     */
    public Map extraParams() {
        return this.extraParams;
    }

    public Optional redirectPath() {
        return this.redirectPath;
    }

    public Optional cookiePathHeader() {
        return this.cookiePathHeader;
    }

    public Optional stateSecret() {
        return this.stateSecret;
    }

    public Optional cookieDomain() {
        return this.cookieDomain;
    }

    public Optional sessionExpiredPath() {
        return this.sessionExpiredPath;
    }

    public boolean restorePathAfterRedirect() {
        return this.restorePathAfterRedirect;
    }

    public Optional idTokenRequired() {
        return this.idTokenRequired;
    }

    public Optional cookieSuffix() {
        return this.cookieSuffix;
    }

    /**
     * Returns null if the constructor's lookup for this property threw.
     */
    public OidcTenantConfig.Authentication.CookieSameSite cookieSameSite() {
        return this.cookieSameSite;
    }

    public boolean allowMultipleCodeFlows() {
        return this.allowMultipleCodeFlows;
    }

    /**
     * Returns null if the constructor's lookup for this property threw.
     */
    public Duration sessionAgeExtension() {
        return this.sessionAgeExtension;
    }

    public Optional scopeSeparator() {
        return this.scopeSeparator;
    }

    public boolean javaScriptAutoRedirect() {
        return this.javaScriptAutoRedirect;
    }

    public Optional pkceSecret() {
        return this.pkceSecret;
    }

    public boolean failOnMissingStateParam() {
        return this.failOnMissingStateParam;
    }

    public Optional addOpenidScope() {
        return this.addOpenidScope;
    }

    public Optional errorPath() {
        return this.errorPath;
    }

    public Optional forceRedirectHttpsScheme() {
        return this.forceRedirectHttpsScheme;
    }

    public Optional scopes() {
        return this.scopes;
    }

    /**
     * Returns null if the constructor's lookup for this property threw.
     */
    public String cookiePath() {
        return this.cookiePath;
    }

    public boolean failOnUnresolvedKid() {
        return this.failOnUnresolvedKid;
    }

    /**
     * Returns null if the constructor's lookup for this property threw.
     */
    public Duration stateCookieAge() {
        return this.stateCookieAge;
    }

    public Optional pkceRequired() {
        return this.pkceRequired;
    }

    public Optional internalIdTokenLifespan() {
        return this.internalIdTokenLifespan;
    }

    /**
     * Returns the static map itself rather than a copy, so a put or remove by any caller changes
     * what every later caller and every instance sees.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Leaves every field at its Java default: booleans are false and object fields are null. The
     * Optional fields are then null rather than empty, so an accessor call on this instance can
     * hand a null Optional to its caller.
     */
    public OidcTenantConfig$Authentication$$CMImpl() {
    }

    /**
     * Properties are read in the fixed order of the blocks below. Each block appends one name to
     * the context's shared builder, looks up and converts the value, and then cuts the builder
     * back to the prefix, so every property is resolved under the same prefix. No block depends on
     * a field set by an earlier one.
     */
    public OidcTenantConfig$Authentication$$CMImpl(final ConfigMappingContext mappingContext) {
        StringBuilder nameBuilder;
        // len is the prefix length before anything is appended, and every setLength(len) restores
        // exactly this prefix. The builder belongs to the context, so these resets also hand it
        // back unchanged.
        int len = (nameBuilder = mappingContext.getNameBuilder()).length();
        // The function turns each accessor name into the property name appended to the builder;
        // its result is cast to String because the Function is raw.
        Function propertyName = mappingContext.propertyName();

        try {
            // The dot is added only when a prefix exists. With an empty builder the key is the
            // bare name. With the prefix "a.b" (length 3) and a mapped name "x", the key becomes
            // "a.b.x".
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("cookieForceSecure"));
            // If value returned null, the unboxing call would throw NullPointerException; the
            // RuntimeException catch reports that like any other lookup failure, and the field
            // stays false.
            this.cookieForceSecure = ((Boolean)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            // The problem is recorded rather than rethrown, so the constructor goes on to read the
            // remaining properties.
            mappingContext.reportProblem(e);
        }

        // This reset sits after the catch, so it runs whether or not the lookup threw. Without it
        // the next key would nest under this one, for example "a.b.x.y" instead of "a.b.y".
        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("responseMode"));
            // Passing ResponseMode.class makes the lookup convert the text to that enum type.
            this.responseMode = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), OidcTenantConfig.Authentication.ResponseMode.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("forwardParams"));
            // optionalValues reads a multi-valued property into a List and applies
            // TrimmedStringConverter to each element. PROPERTIES lists this list both as
            // forward-params and as forward-params[*].
            this.forwardParams = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(mappingContext, nameBuilder.toString(), String.class, TrimmedStringConverter.class, List.class);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("nonceRequired"));
            // Same unboxing path as cookieForceSecure: a null or failed lookup is reported, and
            // the field stays false.
            this.nonceRequired = ((Boolean)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("userInfoRequired"));
            // Same kind of optional lookup as for responseMode, but typed as Boolean, so the
            // Optional holds a Boolean.
            this.userInfoRequired = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("removeRedirectParameters"));
            this.removeRedirectParameters = ((Boolean)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("verifyAccessToken"));
            this.verifyAccessToken = ((Boolean)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("extraParams"));
            // values builds a Map with String keys and String values instead of an Optional, so
            // this field has no empty state apart from null after a failure.
            this.extraParams = (Map)ConfigMappingContext.ObjectCreator.values(mappingContext, nameBuilder.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("redirectPath"));
            // Optional String lookup; redirectPath has no default in PROPERTIES.
            this.redirectPath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("cookiePathHeader"));
            this.cookiePathHeader = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("stateSecret"));
            this.stateSecret = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("cookieDomain"));
            this.cookieDomain = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("sessionExpiredPath"));
            this.sessionExpiredPath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("restorePathAfterRedirect"));
            // Same unboxing path as the other primitive booleans; PROPERTIES gives this key the
            // default text "false".
            this.restorePathAfterRedirect = ((Boolean)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("idTokenRequired"));
            this.idTokenRequired = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("cookieSuffix"));
            this.cookieSuffix = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("cookieSameSite"));
            // Required enum lookup; unlike the Optional fields, a failure here leaves null rather
            // than an empty Optional. PROPERTIES gives "lax" as its default text.
            this.cookieSameSite = (OidcTenantConfig.Authentication.CookieSameSite)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), OidcTenantConfig.Authentication.CookieSameSite.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("allowMultipleCodeFlows"));
            this.allowMultipleCodeFlows = ((Boolean)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("sessionAgeExtension"));
            // Required Duration lookup converted from text; PROPERTIES gives it "5M", the same
            // default as state-cookie-age.
            this.sessionAgeExtension = (Duration)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("scopeSeparator"));
            this.scopeSeparator = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("javaScriptAutoRedirect"));
            this.javaScriptAutoRedirect = ((Boolean)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("pkceSecret"));
            this.pkceSecret = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("failOnMissingStateParam"));
            this.failOnMissingStateParam = ((Boolean)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("addOpenidScope"));
            this.addOpenidScope = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("errorPath"));
            this.errorPath = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("forceRedirectHttpsScheme"));
            this.forceRedirectHttpsScheme = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("scopes"));
            // No element converter is passed, only a null cast to Class, so unlike forwardParams
            // the elements do not go through TrimmedStringConverter here.
            this.scopes = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(mappingContext, nameBuilder.toString(), String.class, (Class)null, List.class);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("cookiePath"));
            // Required String lookup; PROPERTIES gives "/" as its default text.
            this.cookiePath = (String)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("failOnUnresolvedKid"));
            // Same unboxing path as the other primitive booleans; PROPERTIES gives this key the
            // default text "true".
            this.failOnUnresolvedKid = ((Boolean)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("stateCookieAge"));
            // Required Duration lookup; its default text in PROPERTIES is "5M".
            this.stateCookieAge = (Duration)ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("pkceRequired"));
            this.pkceRequired = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }

            nameBuilder.append((String)propertyName.apply("internalIdTokenLifespan"));
            // Optional Duration lookup; PROPERTIES gives it no default.
            this.internalIdTokenLifespan = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        // This final reset leaves the context's builder holding only the original prefix for
        // whatever reads from the context next.
        nameBuilder.setLength(len);
    }

    static {
        // Keys are dashed property names relative to the prefix, and each value is the default
        // text, or null where the key has no default. List properties such as forward-params and
        // scopes appear twice, once as the plain key and once in the indexed [*] form. HashMap
        // keeps no insertion order, so the order of these puts has no effect.
        PROPERTIES.put("forward-params[*]", null);
        PROPERTIES.put("user-info-required", null);
        PROPERTIES.put("response-mode", null);
        PROPERTIES.put("scopes[*]", null);
        // Defaults are kept as raw text such as "false", "true", "5M", "/" and "lax"; this map
        // itself converts nothing.
        PROPERTIES.put("nonce-required", "false");
        PROPERTIES.put("error-path", null);
        PROPERTIES.put("remove-redirect-parameters", "true");
        PROPERTIES.put("allow-multiple-code-flows", "true");
        PROPERTIES.put("java-script-auto-redirect", "true");
        PROPERTIES.put("fail-on-unresolved-kid", "true");
        PROPERTIES.put("id-token-required", null);
        PROPERTIES.put("cookie-force-secure", "false");
        PROPERTIES.put("verify-access-token", "false");
        PROPERTIES.put("cookie-suffix", null);
        PROPERTIES.put("pkce-required", null);
        PROPERTIES.put("force-redirect-https-scheme", null);
        PROPERTIES.put("session-expired-path", null);
        PROPERTIES.put("internal-id-token-lifespan", null);
        PROPERTIES.put("pkce-secret", null);
        PROPERTIES.put("state-secret", null);
        PROPERTIES.put("scope-separator", null);
        PROPERTIES.put("cookie-path", "/");
        PROPERTIES.put("redirect-path", null);
        PROPERTIES.put("fail-on-missing-state-param", "false");
        PROPERTIES.put("session-age-extension", "5M");
        PROPERTIES.put("add-openid-scope", null);
        // Wildcard entry that stands for the map's dynamic keys rather than for a single property.
        PROPERTIES.put("extra-params.*", null);
        PROPERTIES.put("cookie-domain", null);
        PROPERTIES.put("restore-path-after-redirect", "false");
        PROPERTIES.put("forward-params", null);
        PROPERTIES.put("state-cookie-age", "5M");
        PROPERTIES.put("cookie-path-header", null);
        PROPERTIES.put("scopes", null);
        PROPERTIES.put("cookie-same-site", "lax");
    }

    /**
     * Compares values through the accessors; a reference match returns true at once, before any
     * field is read.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means a subclass, or any other implementation of Authentication, is
        // never equal to this one, even with the same values.
        if (o != null && this.getClass() == o.getClass()) {
            OidcTenantConfig$Authentication$$CMImpl other = (OidcTenantConfig$Authentication$$CMImpl)o;
            // Primitive booleans are compared with == and all other values with Objects.equals, so
            // two nulls left by failed lookups compare equal instead of throwing.
            return this.cookieForceSecure() == other.cookieForceSecure()
                    && Objects.equals(this.responseMode(), other.responseMode())
                    && Objects.equals(this.forwardParams(), other.forwardParams())
                    && this.nonceRequired() == other.nonceRequired()
                    && Objects.equals(this.userInfoRequired(), other.userInfoRequired())
                    && this.removeRedirectParameters() == other.removeRedirectParameters()
                    && this.verifyAccessToken() == other.verifyAccessToken()
                    && Objects.equals(this.extraParams(), other.extraParams())
                    && Objects.equals(this.redirectPath(), other.redirectPath())
                    && Objects.equals(this.cookiePathHeader(), other.cookiePathHeader())
                    && Objects.equals(this.stateSecret(), other.stateSecret())
                    && Objects.equals(this.cookieDomain(), other.cookieDomain())
                    && Objects.equals(this.sessionExpiredPath(), other.sessionExpiredPath())
                    && this.restorePathAfterRedirect() == other.restorePathAfterRedirect()
                    && Objects.equals(this.idTokenRequired(), other.idTokenRequired())
                    && Objects.equals(this.cookieSuffix(), other.cookieSuffix())
                    && Objects.equals(this.cookieSameSite(), other.cookieSameSite())
                    && this.allowMultipleCodeFlows() == other.allowMultipleCodeFlows()
                    && Objects.equals(this.sessionAgeExtension(), other.sessionAgeExtension())
                    && Objects.equals(this.scopeSeparator(), other.scopeSeparator())
                    && this.javaScriptAutoRedirect() == other.javaScriptAutoRedirect()
                    && Objects.equals(this.pkceSecret(), other.pkceSecret())
                    && this.failOnMissingStateParam() == other.failOnMissingStateParam()
                    && Objects.equals(this.addOpenidScope(), other.addOpenidScope())
                    && Objects.equals(this.errorPath(), other.errorPath())
                    && Objects.equals(this.forceRedirectHttpsScheme(), other.forceRedirectHttpsScheme())
                    && Objects.equals(this.scopes(), other.scopes())
                    && Objects.equals(this.cookiePath(), other.cookiePath())
                    && this.failOnUnresolvedKid() == other.failOnUnresolvedKid()
                    && Objects.equals(this.stateCookieAge(), other.stateCookieAge())
                    && Objects.equals(this.pkceRequired(), other.pkceRequired())
                    && Objects.equals(this.internalIdTokenLifespan(), other.internalIdTokenLifespan());
        }
        // Reached for a null argument or an object of another class.
        return false;
    }

    /**
     * Reads the fields directly while equals uses the accessors; since each accessor returns its
     * field unchanged, equal instances get equal hashes. Objects.hash boxes the booleans and
     * counts a null field as 0.
     */
    public int hashCode() {
        return Objects.hash(this.cookieForceSecure, this.responseMode, this.forwardParams, this.nonceRequired,
                this.userInfoRequired, this.removeRedirectParameters, this.verifyAccessToken, this.extraParams,
                this.redirectPath, this.cookiePathHeader, this.stateSecret, this.cookieDomain, this.sessionExpiredPath,
                this.restorePathAfterRedirect, this.idTokenRequired, this.cookieSuffix, this.cookieSameSite,
                this.allowMultipleCodeFlows, this.sessionAgeExtension, this.scopeSeparator, this.javaScriptAutoRedirect,
                this.pkceSecret, this.failOnMissingStateParam, this.addOpenidScope, this.errorPath,
                this.forceRedirectHttpsScheme, this.scopes, this.cookiePath, this.failOnUnresolvedKid,
                this.stateCookieAge, this.pkceRequired, this.internalIdTokenLifespan);
    }
}
