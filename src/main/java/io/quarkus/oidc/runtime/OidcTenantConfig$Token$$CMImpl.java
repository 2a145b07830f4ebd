/*
 * Builds the OIDC token settings from configuration and exposes them through the
 * OidcTenantConfig.Token accessors. The context constructor reads 24 properties in turn. It
 * appends each property's name to the shared name builder taken from the ConfigMappingContext,
 * converts the value to the field's type, then cuts the builder back to the caller's prefix. A
 * failed read is handed to the context rather than thrown, so every property is still attempted.
 * The accessors return the stored fields unchanged, equals and hashCode cover all 24 of them, and
 * the static PROPERTIES map pairs each property key with its default or null.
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
import java.util.OptionalInt;
import java.util.Set;
import java.util.function.Function;

/**
 * Every field is set once by the context constructor and never reassigned afterwards. A field
 * whose read failed keeps its Java default: false for a boolean, null for an object.
 */
public class OidcTenantConfig$Token$$CMImpl implements OidcTenantConfig.Token {

    /**
     * Plain booleans hold an on/off value that always has one. Optional<Boolean> fields such as
     * verifyAccessTokenWithUserInfo and decryptIdToken can also record that the property was not
     * set at all.
     */
    private boolean decryptAccessToken;

    private Optional<List<String>> audience;

    private Optional<Boolean> verifyAccessTokenWithUserInfo;

    private String authorizationScheme;

    private Optional<String> principalClaim;

    private OidcTenantConfig.Binding binding;

    private Optional<String> decryptionKeyLocation;

    private Optional<OidcTenantConfig.SignatureAlgorithm> signatureAlgorithm;

    private Optional<String> issuer;

    private Map<String, Set<String>> requiredClaims;

    private boolean allowJwtIntrospection;

    private Optional<String> customizerName;

    /**
     * Stored as a plain Duration rather than an Optional; PROPERTIES lists a default string for
     * its key.
     */
    private Duration forcedJwkRefreshInterval;

    private boolean requireJwtIntrospectionOnly;

    private boolean subjectRequired;

    private Optional<String> header;

    private boolean allowOpaqueTokenIntrospection;

    private boolean issuedAtRequired;

    private Optional<String> tokenType;

    private Optional<Boolean> decryptIdToken;

    private Optional<Duration> age;

    /**
     * Read as a plain value of type OptionalInt, unlike the other optional fields, which go
     * through optionalValue.
     */
    private OptionalInt lifespanGrace;

    private boolean refreshExpired;

    private Optional<Duration> refreshTokenTimeSkew;

    /**
     * Leaves every field at its Java default, so accessors return false or null until something
     * else fills the object.
     */
    public OidcTenantConfig$Token$$CMImpl() {
    }

    /**
     * Reads the properties in declaration order against the context's shared name builder. Each
     * read repeats the same steps: add a dot separator when there is a prefix, append the
     * property's name, read and convert the value, report any RuntimeException to the context,
     * then restore the builder.
     */
    public OidcTenantConfig$Token$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder;
        final int topLevelNameLength;
        // The builder belongs to the context and is shared with whoever called this constructor.
        // It must be returned to its starting text before the constructor exits, or the caller's
        // later names would be wrong.
        nameBuilder = context.getNameBuilder();
        // Remembered so each property name can be removed again. For example, with a prefix
        // "x.token" (length 7), appending ".issuer" gives "x.token.issuer", and setLength(7)
        // brings back "x.token".
        topLevelNameLength = nameBuilder.length();
        // The context's naming function turns each Java-style name, such as "decryptAccessToken",
        // into the key segment that is looked up.
        final Function<String, String> propertyName = context.propertyName();
        try {
            // The dot is added only when a prefix exists, so at the root the key is just the
            // property name with no leading dot.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("decryptAccessToken"));
            // booleanValue() unboxes the result. If the lookup yields null, the unboxing throws a
            // NullPointerException, which the catch below reports like any other conversion
            // failure, and the field stays false.
            decryptAccessToken = ConfigMappingContext.ObjectCreator.value(context,
                    nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            // Reporting instead of rethrowing lets the remaining properties still be read. All
            // problems from one pass can then be gathered by the context, not only the first one.
            context.reportProblem(e);
        }
        // Runs after the try block whether or not the read failed. This keeps a half-built name
        // from a failed property out of the next property's key.
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("audience"));
            // The raw Optional cast lets the untyped result of optionalValues, built as a List of
            // String, fit the Optional<List<String>> field.
            audience = (Optional) ConfigMappingContext.ObjectCreator.optionalValues(context,
                    nameBuilder.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("verifyAccessTokenWithUserInfo"));
            verifyAccessTokenWithUserInfo = ConfigMappingContext.ObjectCreator.optionalValue(context,
                    nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("authorizationScheme"));
            authorizationScheme = ConfigMappingContext.ObjectCreator.value(context,
                    nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("principalClaim"));
            principalClaim = ConfigMappingContext.ObjectCreator.optionalValue(context,
                    nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("binding"));
            // Binding is a nested group, not a single value. An ObjectCreator is made for the
            // current name, such as "x.token.binding", and builds the group object beneath that
            // prefix. PROPERTIES accordingly holds a "binding.certificate" key.
            binding = context.new ObjectCreator<OidcTenantConfig.Binding>(nameBuilder.toString())
                    .group(OidcTenantConfig.Binding.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("decryptionKeyLocation"));
            decryptionKeyLocation = ConfigMappingContext.ObjectCreator.optionalValue(context,
                    nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("signatureAlgorithm"));
            signatureAlgorithm = ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(),
                    OidcTenantConfig.SignatureAlgorithm.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("issuer"));
            issuer = ConfigMappingContext.ObjectCreator.optionalValue(context,
                    nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("requiredClaims"));
            // Reads a map keyed by String whose values are Sets of String. Each element is
            // converted with TrimmedStringConverter before being collected. The raw Map cast
            // adapts the untyped result to Map<String, Set<String>>.
            requiredClaims = (Map) ConfigMappingContext.ObjectCreator.values(context,
                    nameBuilder.toString(), String.class, null, String.class, TrimmedStringConverter.class, Set.class, null, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("allowJwtIntrospection"));
            allowJwtIntrospection = ConfigMappingContext.ObjectCreator.value(context,
                    nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("customizerName"));
            customizerName = ConfigMappingContext.ObjectCreator.optionalValue(context,
                    nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("forcedJwkRefreshInterval"));
            // A required Duration read with value rather than optionalValue; a missing or
            // unconvertible value ends up reported through the catch.
            forcedJwkRefreshInterval = ConfigMappingContext.ObjectCreator.value(context,
                    nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("requireJwtIntrospectionOnly"));
            requireJwtIntrospectionOnly = ConfigMappingContext.ObjectCreator.value(context,
                    nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("subjectRequired"));
            subjectRequired = ConfigMappingContext.ObjectCreator.value(context,
                    nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("header"));
            header = ConfigMappingContext.ObjectCreator.optionalValue(context,
                    nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("allowOpaqueTokenIntrospection"));
            allowOpaqueTokenIntrospection = ConfigMappingContext.ObjectCreator.value(context,
                    nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("issuedAtRequired"));
            issuedAtRequired = ConfigMappingContext.ObjectCreator.value(context,
                    nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("tokenType"));
            tokenType = ConfigMappingContext.ObjectCreator.optionalValue(context,
                    nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("decryptIdToken"));
            decryptIdToken = ConfigMappingContext.ObjectCreator.optionalValue(context,
                    nameBuilder.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("age"));
            age = ConfigMappingContext.ObjectCreator.optionalValue(context,
                    nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("lifespanGrace"));
            // Only the OptionalInt type distinguishes this read; the value call is the same one
            // used for required properties.
            lifespanGrace = ConfigMappingContext.ObjectCreator.value(context,
                    nameBuilder.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("refreshExpired"));
            refreshExpired = ConfigMappingContext.ObjectCreator.value(context,
                    nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(topLevelNameLength);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyName.apply("refreshTokenTimeSkew"));
            refreshTokenTimeSkew = ConfigMappingContext.ObjectCreator.optionalValue(context,
                    nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // The final reset leaves the shared builder exactly as long as it was on entry, which the
        // caller depends on for its own following names.
        nameBuilder.setLength(topLevelNameLength);
    }

    @Override
    public boolean decryptAccessToken() {
        return decryptAccessToken;
    }

    @Override
    public Optional<List<String>> audience() {
        return audience;
    }

    @Override
    public Optional<Boolean> verifyAccessTokenWithUserInfo() {
        return verifyAccessTokenWithUserInfo;
    }

    @Override
    public String authorizationScheme() {
        return authorizationScheme;
    }

    @Override
    public Optional<String> principalClaim() {
        return principalClaim;
    }

    @Override
    public OidcTenantConfig.Binding binding() {
        // Returns the group built from the "binding" prefix, or null if building it failed during
        // construction.
        return binding;
    }

    @Override
    public Optional<String> decryptionKeyLocation() {
        return decryptionKeyLocation;
    }

    @Override
    public Optional<OidcTenantConfig.SignatureAlgorithm> signatureAlgorithm() {
        return signatureAlgorithm;
    }

    @Override
    public Optional<String> issuer() {
        return issuer;
    }

    @Override
    public Map<String, Set<String>> requiredClaims() {
        // Returns the map as produced by the context, without copying it.
        return requiredClaims;
    }

    @Override
    public boolean allowJwtIntrospection() {
        return allowJwtIntrospection;
    }

    @Override
    public Optional<String> customizerName() {
        return customizerName;
    }

    @Override
    public Duration forcedJwkRefreshInterval() {
        return forcedJwkRefreshInterval;
    }

    @Override
    public boolean requireJwtIntrospectionOnly() {
        return requireJwtIntrospectionOnly;
    }

    @Override
    public boolean subjectRequired() {
        return subjectRequired;
    }

    @Override
    public Optional<String> header() {
        return header;
    }

    @Override
    public boolean allowOpaqueTokenIntrospection() {
        return allowOpaqueTokenIntrospection;
    }

    @Override
    public boolean issuedAtRequired() {
        return issuedAtRequired;
    }

    @Override
    public Optional<String> tokenType() {
        return tokenType;
    }

    @Override
    public Optional<Boolean> decryptIdToken() {
        return decryptIdToken;
    }

    @Override
    public Optional<Duration> age() {
        return age;
    }

    @Override
    public OptionalInt lifespanGrace() {
        return lifespanGrace;
    }

    @Override
    public boolean refreshExpired() {
        return refreshExpired;
    }

    @Override
    public Optional<Duration> refreshTokenTimeSkew() {
        return refreshTokenTimeSkew;
    }

    // Property names mapped to their default values, null where there is none
    private static final Map<String, String> PROPERTIES = new HashMap<>(35);
    static {
        // Keys are written in dashed form relative to this group's prefix. A null value means the
        // property has no default, while a string such as "false" or "Bearer" is a default in its
        // unconverted text form. The map holds 26 entries, more than the 24 fields, because some
        // properties also have indexed or wildcard forms.
        PROPERTIES.put("token-type", null);
        PROPERTIES.put("decrypt-access-token", "false");
        PROPERTIES.put("signature-algorithm", null);
        // "required-claims.*" stands for any claim name under required-claims. The later
        // "required-claims.*[*]" entry adds the indexed form, in which each claim's values are
        // listed one by one.
        PROPERTIES.put("required-claims.*", null);
        PROPERTIES.put("issuer", null);
        PROPERTIES.put("verify-access-token-with-user-info", null);
        // The default is kept as configuration text and is converted to a Duration like any
        // supplied value.
        PROPERTIES.put("forced-jwk-refresh-interval", "10M");
        PROPERTIES.put("refresh-token-time-skew", null);
        PROPERTIES.put("required-claims.*[*]", null);
        PROPERTIES.put("decryption-key-location", null);
        PROPERTIES.put("lifespan-grace", null);
        PROPERTIES.put("allow-opaque-token-introspection", "true");
        PROPERTIES.put("require-jwt-introspection-only", "false");
        PROPERTIES.put("audience", null);
        PROPERTIES.put("customizer-name", null);
        PROPERTIES.put("refresh-expired", "false");
        PROPERTIES.put("principal-claim", null);
        PROPERTIES.put("decrypt-id-token", null);
        PROPERTIES.put("issued-at-required", "true");
        // Indexed form of audience, next to the plain "audience" key, so the list can be given
        // either as one value or element by element.
        PROPERTIES.put("audience[*]", null);
        PROPERTIES.put("allow-jwt-introspection", "true");
        PROPERTIES.put("authorization-scheme", "Bearer");
        PROPERTIES.put("header", null);
        // A nested key under the binding group; its prefix matches the name used when the Binding
        // group is built.
        PROPERTIES.put("binding.certificate", "false");
        PROPERTIES.put("subject-required", "false");
        PROPERTIES.put("age", null);
    }

    /**
     * Returns the single static map itself, not a copy. Any change made through it is seen by
     * every later caller.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact-class check means an instance of a subclass is never equal to an instance of
        // this class, even when all values match.
        if (o == null || getClass() != o.getClass())
            return false;
        final OidcTenantConfig$Token$$CMImpl other = (OidcTenantConfig$Token$$CMImpl) o;
        // Booleans are compared with ==, and every object field with Objects.equals. Two instances
        // whose same field stayed null after a failed read therefore still compare equal on that
        // field. The comparison goes through the accessors, while hashCode reads the fields; the
        // two agree because each accessor returns its field unchanged.
        return decryptAccessToken() == other.decryptAccessToken()
                && Objects.equals(audience(), other.audience())
                && Objects.equals(verifyAccessTokenWithUserInfo(), other.verifyAccessTokenWithUserInfo())
                && Objects.equals(authorizationScheme(), other.authorizationScheme())
                && Objects.equals(principalClaim(), other.principalClaim())
                && Objects.equals(binding(), other.binding())
                && Objects.equals(decryptionKeyLocation(), other.decryptionKeyLocation())
                && Objects.equals(signatureAlgorithm(), other.signatureAlgorithm())
                && Objects.equals(issuer(), other.issuer())
                && Objects.equals(requiredClaims(), other.requiredClaims())
                && allowJwtIntrospection() == other.allowJwtIntrospection()
                && Objects.equals(customizerName(), other.customizerName())
                && Objects.equals(forcedJwkRefreshInterval(), other.forcedJwkRefreshInterval())
                && requireJwtIntrospectionOnly() == other.requireJwtIntrospectionOnly()
                && subjectRequired() == other.subjectRequired()
                && Objects.equals(header(), other.header())
                && allowOpaqueTokenIntrospection() == other.allowOpaqueTokenIntrospection()
                && issuedAtRequired() == other.issuedAtRequired()
                && Objects.equals(tokenType(), other.tokenType())
                && Objects.equals(decryptIdToken(), other.decryptIdToken())
                && Objects.equals(age(), other.age())
                && Objects.equals(lifespanGrace(), other.lifespanGrace())
                && refreshExpired() == other.refreshExpired()
                && Objects.equals(refreshTokenTimeSkew(), other.refreshTokenTimeSkew())
        ;
    }

    @Override
    public int hashCode() {
        // Hashes the same 24 values that equals compares, with the booleans boxed by Objects.hash.
        // Equal objects therefore always give equal hash codes, and null fields are allowed.
        return Objects.hash(
                decryptAccessToken,
                audience,
                verifyAccessTokenWithUserInfo,
                authorizationScheme,
                principalClaim,
                binding,
                decryptionKeyLocation,
                signatureAlgorithm,
                issuer,
                requiredClaims,
                allowJwtIntrospection,
                customizerName,
                forcedJwkRefreshInterval,
                requireJwtIntrospectionOnly,
                subjectRequired,
                header,
                allowOpaqueTokenIntrospection,
                issuedAtRequired,
                tokenType,
                decryptIdToken,
                age,
                lifespanGrace,
                refreshExpired,
                refreshTokenTimeSkew
        );
    }

}
