/*
 * Holds one OIDC tenant's settings as plain fields that the context-taking constructor fills once,
 * and no method in the class writes them afterwards. The constructor goes through the properties
 * in a fixed order. For each one it extends a shared name builder with the property's name, asks
 * SmallRye Config's ConfigMappingContext to read and convert that key or build a nested group
 * under it, and then cuts the builder back to its starting length. A failure is handed to the
 * context instead of being thrown, so one bad value leaves its field at the Java default while the
 * others still load. A static table lists every relative property name with its default, and
 * equals and hashCode cover all instance fields.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig;
import io.quarkus.oidc.common.runtime.config.OidcCommonConfig;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;

/**
 * Config mapping implementation of {@link OidcTenantConfig}.
 */
public class OidcTenantConfig$$CMImpl implements OidcTenantConfig {

    /**
     * Read as an Integer and unboxed. PROPERTIES gives "3" as the default for
     * connection-retry-count, and the field stays 0 if reading that key fails.
     */
    private int connectionRetryCount;

    /**
     * Raw Optional that holds a String, matching the String.class the constructor passes to
     * optionalValue. The other path, URL and id Optionals below work the same way.
     */
    private Optional endSessionPath;

    /**
     * Optional of the ApplicationType enum. A value that cannot convert to that enum is reported,
     * and the field is left null rather than empty.
     */
    private Optional applicationType;

    /**
     * JSON Web Key (JWK) configuration
     */
    private Jwks jwks;

    /**
     * Optional Boolean with no default in PROPERTIES, so an empty value keeps "not set" distinct
     * from an explicit false.
     */
    private Optional cacheUserInfoInIdtoken;

    /**
     * Optional String read from client-name, which has no default.
     */
    private Optional clientName;

    /**
     * Credentials used by 'client-secret' and 'jwt' authentication methods.
     */
    private OidcClientCommonConfig.Credentials credentials;

    /**
     * Roles configuration
     */
    private Roles roles;

    /**
     * Nested group built under the introspection-credentials prefix. PROPERTIES lists its name and
     * secret keys, plus include-client-id with the default "true".
     */
    private IntrospectionCredentials introspectionCredentials;

    /**
     * Optional String from public-key, with no default in PROPERTIES.
     */
    private Optional publicKey;

    /**
     * Optional String for user-info-path.
     */
    private Optional userInfoPath;

    /**
     * Nested group whose keys in PROPERTIES are the maps code-grant.headers.* and
     * code-grant.extra-params.*.
     */
    private CodeGrant codeGrant;

    /**
     * Optional Boolean with no default, so an absent discovery-enabled key stays distinguishable
     * from false.
     */
    private Optional discoveryEnabled;

    /**
     * Optional String for token-path.
     */
    private Optional tokenPath;

    /**
     * Logout configuration.
     */
    private Logout logout;

    /**
     * Optional String for revoke-path.
     */
    private Optional revokePath;

    /**
     * Optional of the Provider enum, converted from the provider key, which has no default.
     */
    private Optional provider;

    /**
     * Unboxed from a Boolean. PROPERTIES gives "true" as its default.
     */
    private boolean followRedirects;

    /**
     * Token state manager
     */
    private TokenStateManager tokenStateManager;

    /**
     * Optional String for registration-path.
     */
    private Optional registrationPath;

    /**
     * Unboxed Boolean with the default "true" in PROPERTIES. It is false after the no-arg
     * constructor or after a failed read.
     */
    private boolean allowUserInfoCache;

    /**
     * Parsed into a Duration from connection-timeout, whose table default is "10s". This field is
     * not Optional, so a failed read leaves it null.
     */
    private Duration connectionTimeout;

    /**
     * Unboxed Boolean with the default "true".
     */
    private boolean allowTokenIntrospectionCache;

    /**
     * Optional String from auth-server-url, with no default in PROPERTIES.
     */
    private Optional authServerUrl;

    /**
     * Optional that holds a Duration. connection-delay has no default, so the Optional can be
     * empty.
     */
    private Optional connectionDelay;

    /**
     * Unboxed Boolean with the default "false".
     */
    private boolean useBlockingDnsLookup;

    /**
     * Authentication configuration
     */
    private Authentication authentication;

    /**
     * Optional String from client-id.
     */
    private Optional clientId;

    /**
     * Certificate chain verification
     */
    private CertificateChain certificateChain;

    /**
     * Optional String for jwks-path.
     */
    private Optional jwksPath;

    /**
     * Optional that holds a List of Strings, read with optionalValues. PROPERTIES carries both
     * tenant-paths and tenant-paths[*], the plain form and the indexed form of the same list.
     */
    private Optional tenantPaths;

    /**
     * Nested group holding the token.* keys, such as token.issued-at-required (default "true") and
     * token.authorization-scheme (default "Bearer").
     */
    private Token token;

    /**
     * HTTP Proxy configuration
     */
    private OidcCommonConfig.Proxy proxy;

    /**
     * Unboxed Boolean with the default "true" in PROPERTIES.
     */
    private boolean tenantEnabled;

    /**
     * Optional String for authorization-path.
     */
    private Optional authorizationPath;

    /**
     * Optional String for tenant-id, with no default.
     */
    private Optional tenantId;

    /**
     * Optional String for introspection-path.
     */
    private Optional introspectionPath;

    /**
     * TLS configuration
     */
    private OidcCommonConfig.Tls tls;

    /**
     * Maximum number of connections per host when making calls to OIDC endpoints.
     */
    private OptionalInt maxPoolSize;

    // Relative property names mapped to their default values (null when there is no default)
    private static final Map<String, String> PROPERTIES = new HashMap<>(223);

    static {
        // The map's initial capacity is 223. With the default 0.75 load factor, HashMap rounds
        // this up to a table of 256 with a resize threshold of 192, which is above the 167 puts in
        // this block, so the map never rehashes while it fills.
        PROPERTIES.put("authentication.extra-params.*", null);
        PROPERTIES.put("discovery-enabled", null);
        // Defaults are stored as strings and converted only when the property is read, for example
        // "false" becoming a boolean here.
        PROPERTIES.put("token.binding.certificate", "false");
        PROPERTIES.put("credentials.client-secret.provider.key", null);
        PROPERTIES.put("credentials.jwt.source", "client");
        PROPERTIES.put("authorization-path", null);
        PROPERTIES.put("jwks.cache-size", "10");
        PROPERTIES.put("token.issued-at-required", "true");
        PROPERTIES.put("connection-retry-count", "3");
        PROPERTIES.put("logout.backchannel.token-cache-size", "10");
        PROPERTIES.put("authentication.remove-redirect-parameters", "true");
        PROPERTIES.put("introspection-credentials.secret", null);
        PROPERTIES.put("authentication.error-path", null);
        PROPERTIES.put("certificate-chain.leaf-certificate-name", null);
        PROPERTIES.put("logout.post-logout-path", null);
        PROPERTIES.put("tls.key-store-file", null);
        PROPERTIES.put("authentication.user-info-required", null);
        PROPERTIES.put("certificate-chain.trust-store-file-type", null);
        // A key ending in [*] matches indexed list elements. roles.role-claim-path also appears
        // without [*] further down, so both forms of the list are recognised.
        PROPERTIES.put("roles.role-claim-path[*]", null);
        PROPERTIES.put("authentication.cookie-path-header", null);
        PROPERTIES.put("authentication.restore-path-after-redirect", "false");
        PROPERTIES.put("credentials.client-secret.value", null);
        // Duration default written as a string, as are "10M" for jwks.cache-time-to-live and "5M"
        // for the authentication cookie ages.
        PROPERTIES.put("logout.backchannel.token-cache-time-to-live", "10M");
        PROPERTIES.put("token.subject-required", "false");
        PROPERTIES.put("authentication.verify-access-token", "false");
        PROPERTIES.put("token-path", null);
        PROPERTIES.put("authentication.scopes", null);
        PROPERTIES.put("token.audience[*]", null);
        PROPERTIES.put("roles.source", null);
        PROPERTIES.put("tls.trust-store-file", null);
        PROPERTIES.put("proxy.password", null);
        PROPERTIES.put("allow-user-info-cache", "true");
        PROPERTIES.put("token.verify-access-token-with-user-info", null);
        PROPERTIES.put("authentication.forward-params[*]", null);
        PROPERTIES.put("jwks.resolve-early", "true");
        PROPERTIES.put("token.principal-claim", null);
        PROPERTIES.put("credentials.jwt.assertion", "false");
        PROPERTIES.put("credentials.jwt.secret", null);
        PROPERTIES.put("authentication.redirect-path", null);
        PROPERTIES.put("jwks.try-all", "false");
        // The strategy default is the string keep_all_tokens. It is converted when the
        // token-state-manager group reads it.
        PROPERTIES.put("token-state-manager.strategy", "keep_all_tokens");
        PROPERTIES.put("revoke-path", null);
        PROPERTIES.put("authentication.force-redirect-https-scheme", null);
        PROPERTIES.put("tls.trust-store-cert-alias", null);
        PROPERTIES.put("credentials.jwt.secret-provider.keyring-name", null);
        PROPERTIES.put("token.signature-algorithm", null);
        PROPERTIES.put("authentication.cookie-suffix", null);
        PROPERTIES.put("credentials.jwt.secret-provider.name", null);
        PROPERTIES.put("tls.key-store-password", null);
        PROPERTIES.put("jwks-path", null);
        PROPERTIES.put("tls.key-store-file-type", null);
        // A key ending in .* matches any map key under that prefix, so logout.extra-params can
        // hold entries with names of the user's choosing.
        PROPERTIES.put("logout.extra-params.*", null);
        PROPERTIES.put("token-state-manager.encryption-required", "true");
        PROPERTIES.put("token.authorization-scheme", "Bearer");
        PROPERTIES.put("tls.trust-store-password", null);
        PROPERTIES.put("credentials.jwt.audience", null);
        PROPERTIES.put("credentials.jwt.secret-provider.key", null);
        // proxy.port has the default "80", while proxy.host, proxy.username and proxy.password
        // have none.
        PROPERTIES.put("proxy.port", "80");
        PROPERTIES.put("introspection-path", null);
        PROPERTIES.put("credentials.jwt.key-store-file", null);
        PROPERTIES.put("certificate-chain.trust-store-password", null);
        PROPERTIES.put("token.allow-opaque-token-introspection", "true");
        PROPERTIES.put("credentials.jwt.token-key-id", null);
        PROPERTIES.put("credentials.jwt.subject", null);
        PROPERTIES.put("tenant-paths", null);
        PROPERTIES.put("cache-user-info-in-idtoken", null);
        PROPERTIES.put("authentication.nonce-required", "false");
        PROPERTIES.put("logout.backchannel.path", null);
        PROPERTIES.put("credentials.jwt.key", null);
        PROPERTIES.put("logout.path", null);
        // Matches the connectionTimeout field, which is read as a Duration from this "10s" value.
        PROPERTIES.put("connection-timeout", "10s");
        PROPERTIES.put("token.lifespan-grace", null);
        PROPERTIES.put("max-pool-size", null);
        PROPERTIES.put("proxy.host", null);
        PROPERTIES.put("tls.verification", null);
        PROPERTIES.put("allow-token-introspection-cache", "true");
        PROPERTIES.put("token.allow-jwt-introspection", "true");
        PROPERTIES.put("credentials.client-secret.provider.keyring-name", null);
        PROPERTIES.put("end-session-path", null);
        PROPERTIES.put("credentials.secret", null);
        PROPERTIES.put("auth-server-url", null);
        PROPERTIES.put("tenant-enabled", "true");
        PROPERTIES.put("authentication.fail-on-unresolved-kid", "true");
        PROPERTIES.put("token.issuer", null);
        PROPERTIES.put("authentication.cookie-same-site", "lax");
        PROPERTIES.put("token.refresh-token-time-skew", null);
        // A plain number with no unit, unlike the duration strings elsewhere in the table.
        PROPERTIES.put("credentials.jwt.lifespan", "10");
        PROPERTIES.put("credentials.jwt.key-password", null);
        PROPERTIES.put("tls.key-store-key-alias", null);
        PROPERTIES.put("credentials.jwt.key-store-password", null);
        PROPERTIES.put("logout.post-logout-uri-param", "post_logout_redirect_uri");
        PROPERTIES.put("public-key", null);
        PROPERTIES.put("tls.trust-store-provider", null);
        PROPERTIES.put("token.header", null);
        PROPERTIES.put("authentication.session-age-extension", "5M");
        PROPERTIES.put("tenant-id", null);
        PROPERTIES.put("proxy.username", null);
        PROPERTIES.put("credentials.client-secret.provider.name", null);
        PROPERTIES.put("token.audience", null);
        PROPERTIES.put("credentials.jwt.key-id", null);
        PROPERTIES.put("credentials.jwt.issuer", null);
        PROPERTIES.put("authentication.internal-id-token-lifespan", null);
        PROPERTIES.put("authentication.cookie-domain", null);
        PROPERTIES.put("tenant-paths[*]", null);
        PROPERTIES.put("credentials.jwt.claims.*", null);
        PROPERTIES.put("authentication.id-token-required", null);
        PROPERTIES.put("token.decryption-key-location", null);
        PROPERTIES.put("authentication.pkce-required", null);
        PROPERTIES.put("use-blocking-dns-lookup", "false");
        PROPERTIES.put("tls.key-store-provider", null);
        PROPERTIES.put("code-grant.headers.*", null);
        PROPERTIES.put("client-name", null);
        PROPERTIES.put("authentication.response-mode", null);
        PROPERTIES.put("authentication.state-cookie-age", "5M");
        PROPERTIES.put("authentication.cookie-force-secure", "false");
        PROPERTIES.put("token.refresh-expired", "false");
        PROPERTIES.put("registration-path", null);
        PROPERTIES.put("credentials.jwt.key-file", null);
        PROPERTIES.put("authentication.allow-multiple-code-flows", "true");
        PROPERTIES.put("authentication.scopes[*]", null);
        PROPERTIES.put("authentication.cookie-path", "/");
        PROPERTIES.put("logout.clear-site-data", null);
        PROPERTIES.put("authentication.add-openid-scope", null);
        PROPERTIES.put("follow-redirects", "true");
        PROPERTIES.put("jwks.clean-up-timer-interval", null);
        PROPERTIES.put("connection-delay", null);
        PROPERTIES.put("authentication.session-expired-path", null);
        PROPERTIES.put("code-grant.extra-params.*", null);
        PROPERTIES.put("introspection-credentials.include-client-id", "true");
        PROPERTIES.put("authentication.java-script-auto-redirect", "true");
        PROPERTIES.put("token.decrypt-access-token", "false");
        PROPERTIES.put("authentication.fail-on-missing-state-param", "false");
        PROPERTIES.put("tls.key-store-key-password", null);
        PROPERTIES.put("certificate-chain.trust-store-cert-alias", null);
        // Combines both patterns: token.required-claims is a map, and each entry's value is an
        // indexed list. The bare map form is listed separately at token.required-claims.*.
        PROPERTIES.put("token.required-claims.*[*]", null);
        PROPERTIES.put("token-state-manager.encryption-algorithm", "A256GCMKW");
        PROPERTIES.put("user-info-path", null);
        PROPERTIES.put("certificate-chain.trust-store-file", null);
        PROPERTIES.put("provider", null);
        PROPERTIES.put("authentication.pkce-secret", null);
        PROPERTIES.put("token.age", null);
        PROPERTIES.put("token-state-manager.split-tokens", "false");
        PROPERTIES.put("application-type", null);
        PROPERTIES.put("jwks.cache-time-to-live", "10M");
        PROPERTIES.put("token-state-manager.encryption-secret", null);
        PROPERTIES.put("client-id", null);
        PROPERTIES.put("authentication.forward-params", null);
        PROPERTIES.put("token.require-jwt-introspection-only", "false");
        PROPERTIES.put("authentication.state-secret", null);
        PROPERTIES.put("logout.clear-site-data[*]", null);
        PROPERTIES.put("logout.frontchannel.path", null);
        PROPERTIES.put("roles.role-claim-separator", null);
        PROPERTIES.put("introspection-credentials.name", null);
        PROPERTIES.put("token.forced-jwk-refresh-interval", "10M");
        PROPERTIES.put("tls.tls-configuration-name", null);
        PROPERTIES.put("credentials.jwt.token-path", null);
        PROPERTIES.put("logout.backchannel.logout-token-key", "sub");
        PROPERTIES.put("credentials.client-secret.method", null);
        PROPERTIES.put("token.customizer-name", null);
        PROPERTIES.put("authentication.scope-separator", null);
        PROPERTIES.put("credentials.jwt.signature-algorithm", null);
        PROPERTIES.put("token.required-claims.*", null);
        PROPERTIES.put("token.token-type", null);
        PROPERTIES.put("token.decrypt-id-token", null);
        PROPERTIES.put("logout.backchannel.clean-up-timer-interval", null);
        PROPERTIES.put("roles.role-claim-path", null);
        // The table ends here. getProperties exposes this same map.
        PROPERTIES.put("tls.trust-store-file-type", null);
    }

    /**
     * Leaves every field at its Java default: the Optional, group, Duration and OptionalInt fields
     * are null, the booleans false and connectionRetryCount 0. Two such instances compare equal.
     */
    public OidcTenantConfig$$CMImpl() {
    }

    /**
     * Fills each field in turn from the configuration, collecting problems in the context instead
     * of stopping at the first one.
     */
    public OidcTenantConfig$$CMImpl(final io.smallrye.config.ConfigMappingContext context) {
        // The builder belongs to the context and holds this mapping's prefix on entry. Every step
        // appends to it and then restores it.
        final java.lang.StringBuilder nameBuilder = context.getNameBuilder();
        // The saved prefix length. Each setLength below returns the builder to this length, so
        // every property name is built from the same prefix.
        int length = nameBuilder.length();
        // Maps a member name such as connectionRetryCount to its property name. PROPERTIES shows
        // the kebab-case form, connection-retry-count.
        java.util.function.Function<String, String> propertyNameFunction = context.propertyName();
        try {
            // The dot is skipped when the prefix is empty, so a root mapping reads
            // connection-retry-count rather than .connection-retry-count.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // Worked example: with the prefix "tenant" (length 6), the builder becomes
            // "tenant.connection-retry-count". The setLength(6) below then restores "tenant" for
            // the next property.
            nameBuilder.append(propertyNameFunction.apply("connectionRetryCount"));
            // Converts the key to an Integer and unboxes it. Any RuntimeException from the lookup,
            // the conversion or the unboxing falls into the catch below.
            connectionRetryCount = io.smallrye.config.ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Integer.class, null).intValue();
        } catch (final RuntimeException e) {
            // The problem is recorded in the context and construction goes on, so the field keeps
            // 0 and later properties are still read.
            context.reportProblem(e);
        }
        // This reset sits outside the try so it runs even when an append succeeded and the read
        // then failed. Without it, the next name would become
        // "tenant.connection-retry-count.end-session-path".
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("endSessionPath"));
            // Reads the key as an optional String, so a missing end-session-path is not treated as
            // a problem.
            endSessionPath = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("applicationType"));
            // Converts the text to the ApplicationType enum. A value that matches no constant
            // raises an exception, which is reported below.
            applicationType = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), io.quarkus.oidc.runtime.OidcTenantConfig.ApplicationType.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("jwks"));
            // Builds the nested Jwks mapping rooted at the current name, whose own keys live under
            // jwks, such as jwks.cache-size with its default "10". Whatever the nested creation
            // leaves in the builder is cut off by the setLength that follows.
            jwks = context.new ObjectCreator<io.quarkus.oidc.runtime.OidcTenantConfig.Jwks>(nameBuilder.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.Jwks.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("cacheUserInfoInIdtoken"));
            // Optional Boolean, so the conversion only runs when the key is present.
            cacheUserInfoInIdtoken = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("clientName"));
            clientName = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("credentials"));
            // The Credentials group comes from the shared common config package. Its keys include
            // credentials.secret, the credentials.client-secret.* entries and the
            // credentials.jwt.* entries.
            credentials = context.new ObjectCreator<io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig.Credentials>(nameBuilder.toString()).group(io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig.Credentials.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("roles"));
            // Roles group covering roles.source, roles.role-claim-path and
            // roles.role-claim-separator.
            roles = context.new ObjectCreator<io.quarkus.oidc.runtime.OidcTenantConfig.Roles>(nameBuilder.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.Roles.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("introspectionCredentials"));
            // Group for introspection-credentials.name, .secret and .include-client-id.
            introspectionCredentials = context.new ObjectCreator<io.quarkus.oidc.runtime.OidcTenantConfig.IntrospectionCredentials>(nameBuilder.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.IntrospectionCredentials.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("publicKey"));
            publicKey = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("userInfoPath"));
            userInfoPath = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("codeGrant"));
            // CodeGrant group made of two string maps, code-grant.headers.* and
            // code-grant.extra-params.*.
            codeGrant = context.new ObjectCreator<io.quarkus.oidc.runtime.OidcTenantConfig.CodeGrant>(nameBuilder.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.CodeGrant.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("discoveryEnabled"));
            // Optional Boolean. discovery-enabled has no default, so the value stays empty unless
            // it is configured.
            discoveryEnabled = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Boolean.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("tokenPath"));
            tokenPath = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("logout"));
            // Logout group. It includes logout.post-logout-uri-param, defaulting to
            // post_logout_redirect_uri, and the backchannel cache settings.
            logout = context.new ObjectCreator<io.quarkus.oidc.runtime.OidcTenantConfig.Logout>(nameBuilder.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.Logout.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("revokePath"));
            revokePath = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("provider"));
            // Converts the text to the Provider enum inside an Optional.
            provider = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), io.quarkus.oidc.runtime.OidcTenantConfig.Provider.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("followRedirects"));
            // Required Boolean unboxed into the primitive field. On failure the field stays false,
            // which is not its "true" table default.
            followRedirects = io.smallrye.config.ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("tokenStateManager"));
            // TokenStateManager group. Its table defaults are strategy keep_all_tokens,
            // encryption-required true, split-tokens false and encryption-algorithm A256GCMKW.
            tokenStateManager = context.new ObjectCreator<io.quarkus.oidc.runtime.OidcTenantConfig.TokenStateManager>(nameBuilder.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.TokenStateManager.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("registrationPath"));
            registrationPath = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("allowUserInfoCache"));
            // Unboxed like followRedirects. On failure the field stays false.
            allowUserInfoCache = io.smallrye.config.ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("connectionTimeout"));
            // Non-optional Duration read. If it fails, the field and connectionTimeout() are null.
            connectionTimeout = io.smallrye.config.ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), java.time.Duration.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("allowTokenIntrospectionCache"));
            allowTokenIntrospectionCache = io.smallrye.config.ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("authServerUrl"));
            authServerUrl = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("connectionDelay"));
            // Optional Duration, so an empty value means the key was not set.
            connectionDelay = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), java.time.Duration.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("useBlockingDnsLookup"));
            useBlockingDnsLookup = io.smallrye.config.ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("authentication"));
            // Authentication group, which carries the largest set of keys in PROPERTIES, from
            // cookie settings to redirect paths and PKCE.
            authentication = context.new ObjectCreator<io.quarkus.oidc.runtime.OidcTenantConfig.Authentication>(nameBuilder.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.Authentication.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("clientId"));
            clientId = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("certificateChain"));
            // CertificateChain group reading the leaf certificate name and the certificate-chain
            // trust-store keys.
            certificateChain = context.new ObjectCreator<io.quarkus.oidc.runtime.OidcTenantConfig.CertificateChain>(nameBuilder.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.CertificateChain.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("jwksPath"));
            jwksPath = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("tenantPaths"));
            // Reads a List of Strings inside an Optional. List.class picks the collection type the
            // values are gathered into.
            tenantPaths = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), String.class, null, List.class);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("token"));
            // Token group rooted at the token prefix. Its nested keys include
            // token.required-claims.*[*].
            token = context.new ObjectCreator<io.quarkus.oidc.runtime.OidcTenantConfig.Token>(nameBuilder.toString()).group(io.quarkus.oidc.runtime.OidcTenantConfig.Token.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("proxy"));
            // Proxy group from the shared common config. It holds host, port (default 80),
            // username and password.
            proxy = context.new ObjectCreator<io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Proxy>(nameBuilder.toString()).group(io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Proxy.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("tenantEnabled"));
            // Unboxed Boolean. The table default is "true", but a failed read leaves false.
            tenantEnabled = io.smallrye.config.ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null).booleanValue();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("authorizationPath"));
            authorizationPath = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("tenantId"));
            tenantId = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("introspectionPath"));
            introspectionPath = io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("tls"));
            // Tls group from the shared common config, covering key-store, trust-store and
            // verification keys.
            tls = context.new ObjectCreator<io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Tls>(nameBuilder.toString()).group(io.quarkus.oidc.common.runtime.config.OidcCommonConfig.Tls.class).get();
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(propertyNameFunction.apply("maxPoolSize"));
            // Read through value with OptionalInt as the target type rather than through
            // optionalValue. max-pool-size has no default in PROPERTIES.
            maxPoolSize = io.smallrye.config.ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), OptionalInt.class, null);
        } catch (final RuntimeException e) {
            context.reportProblem(e);
        }
        // The final reset hands the builder back to the caller holding exactly the prefix it had
        // on entry.
        nameBuilder.setLength(length);
    }

    /**
     * Returns the stored int as is: 0 after the no-arg constructor or a failed read.
     */
    @Override
    public int connectionRetryCount() {
        return connectionRetryCount;
    }

    @Override
    public Optional endSessionPath() {
        return endSessionPath;
    }

    @Override
    public Optional applicationType() {
        return applicationType;
    }

    /**
     * Returns the group object built by the constructor itself; no copy is made here. The same
     * holds for the other group accessors.
     */
    @Override
    public Jwks jwks() {
        return jwks;
    }

    @Override
    public Optional cacheUserInfoInIdtoken() {
        return cacheUserInfoInIdtoken;
    }

    @Override
    public Optional clientName() {
        return clientName;
    }

    @Override
    public OidcClientCommonConfig.Credentials credentials() {
        return credentials;
    }

    @Override
    public Roles roles() {
        return roles;
    }

    @Override
    public IntrospectionCredentials introspectionCredentials() {
        return introspectionCredentials;
    }

    @Override
    public Optional publicKey() {
        return publicKey;
    }

    @Override
    public Optional userInfoPath() {
        return userInfoPath;
    }

    @Override
    public CodeGrant codeGrant() {
        return codeGrant;
    }

    @Override
    public Optional discoveryEnabled() {
        return discoveryEnabled;
    }

    @Override
    public Optional tokenPath() {
        return tokenPath;
    }

    @Override
    public Logout logout() {
        return logout;
    }

    @Override
    public Optional revokePath() {
        return revokePath;
    }

    @Override
    public Optional provider() {
        return provider;
    }

    /**
     * False after the no-arg constructor, even though PROPERTIES lists "true".
     */
    @Override
    public boolean followRedirects() {
        return followRedirects;
    }

    @Override
    public TokenStateManager tokenStateManager() {
        return tokenStateManager;
    }

    @Override
    public Optional registrationPath() {
        return registrationPath;
    }

    @Override
    public boolean allowUserInfoCache() {
        return allowUserInfoCache;
    }

    /**
     * May return null when the constructor could not read connection-timeout or when the no-arg
     * constructor was used.
     */
    @Override
    public Duration connectionTimeout() {
        return connectionTimeout;
    }

    @Override
    public boolean allowTokenIntrospectionCache() {
        return allowTokenIntrospectionCache;
    }

    @Override
    public Optional authServerUrl() {
        return authServerUrl;
    }

    @Override
    public Optional connectionDelay() {
        return connectionDelay;
    }

    @Override
    public boolean useBlockingDnsLookup() {
        return useBlockingDnsLookup;
    }

    @Override
    public Authentication authentication() {
        return authentication;
    }

    @Override
    public Optional clientId() {
        return clientId;
    }

    @Override
    public CertificateChain certificateChain() {
        return certificateChain;
    }

    @Override
    public Optional jwksPath() {
        return jwksPath;
    }

    /**
     * The raw Optional wraps the List built by optionalValues in the constructor.
     */
    @Override
    public Optional tenantPaths() {
        return tenantPaths;
    }

    @Override
    public Token token() {
        return token;
    }

    @Override
    public OidcCommonConfig.Proxy proxy() {
        return proxy;
    }

    /**
     * False whenever the field was never filled, which differs from the "true" default in the
     * table.
     */
    @Override
    public boolean tenantEnabled() {
        return tenantEnabled;
    }

    @Override
    public Optional authorizationPath() {
        return authorizationPath;
    }

    @Override
    public Optional tenantId() {
        return tenantId;
    }

    @Override
    public Optional introspectionPath() {
        return introspectionPath;
    }

    @Override
    public OidcCommonConfig.Tls tls() {
        return tls;
    }

    /**
     * Null after the no-arg constructor, not an empty OptionalInt.
     */
    @Override
    public OptionalInt maxPoolSize() {
        return maxPoolSize;
    }

    /**
     * Returns the same static map on every call, so any change made through it is seen by every
     * caller.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Two instances are equal only when they hold the same values for every field read by the
     * constructor.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The exact-class check means an instance of a subclass never equals one of this class,
        // which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        final OidcTenantConfig$$CMImpl impl = (OidcTenantConfig$$CMImpl) o;
        // Primitive fields are compared with ==, and the rest with Objects.equals, which treats
        // two nulls as equal. Two no-arg instances, or two with the same failed reads, therefore
        // still match.
        return
            connectionRetryCount() == impl.connectionRetryCount() &&
            Objects.equals(endSessionPath(), impl.endSessionPath()) &&
            Objects.equals(applicationType(), impl.applicationType()) &&
            Objects.equals(jwks(), impl.jwks()) &&
            Objects.equals(cacheUserInfoInIdtoken(), impl.cacheUserInfoInIdtoken()) &&
            Objects.equals(clientName(), impl.clientName()) &&
            Objects.equals(credentials(), impl.credentials()) &&
            Objects.equals(roles(), impl.roles()) &&
            Objects.equals(introspectionCredentials(), impl.introspectionCredentials()) &&
            Objects.equals(publicKey(), impl.publicKey()) &&
            Objects.equals(userInfoPath(), impl.userInfoPath()) &&
            Objects.equals(codeGrant(), impl.codeGrant()) &&
            Objects.equals(discoveryEnabled(), impl.discoveryEnabled()) &&
            Objects.equals(tokenPath(), impl.tokenPath()) &&
            Objects.equals(logout(), impl.logout()) &&
            Objects.equals(revokePath(), impl.revokePath()) &&
            Objects.equals(provider(), impl.provider()) &&
            followRedirects() == impl.followRedirects() &&
            Objects.equals(tokenStateManager(), impl.tokenStateManager()) &&
            Objects.equals(registrationPath(), impl.registrationPath()) &&
            allowUserInfoCache() == impl.allowUserInfoCache() &&
            Objects.equals(connectionTimeout(), impl.connectionTimeout()) &&
            allowTokenIntrospectionCache() == impl.allowTokenIntrospectionCache() &&
            Objects.equals(authServerUrl(), impl.authServerUrl()) &&
            Objects.equals(connectionDelay(), impl.connectionDelay()) &&
            useBlockingDnsLookup() == impl.useBlockingDnsLookup() &&
            Objects.equals(authentication(), impl.authentication()) &&
            Objects.equals(clientId(), impl.clientId()) &&
            Objects.equals(certificateChain(), impl.certificateChain()) &&
            Objects.equals(jwksPath(), impl.jwksPath()) &&
            Objects.equals(tenantPaths(), impl.tenantPaths()) &&
            Objects.equals(token(), impl.token()) &&
            Objects.equals(proxy(), impl.proxy()) &&
            tenantEnabled() == impl.tenantEnabled() &&
            Objects.equals(authorizationPath(), impl.authorizationPath()) &&
            Objects.equals(tenantId(), impl.tenantId()) &&
            Objects.equals(introspectionPath(), impl.introspectionPath()) &&
            Objects.equals(tls(), impl.tls()) &&
            Objects.equals(maxPoolSize(), impl.maxPoolSize());
    }

    /**
     * Hashes the same fields that equals compares. The accessors return those fields unchanged, so
     * equal instances get equal hashes.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes the primitive fields into its argument array. A null field
        // contributes 0 to the hash.
        return Objects.hash(connectionRetryCount, endSessionPath, applicationType, jwks, cacheUserInfoInIdtoken, clientName, credentials, roles, introspectionCredentials, publicKey, userInfoPath, codeGrant, discoveryEnabled, tokenPath, logout, revokePath, provider, followRedirects, tokenStateManager, registrationPath, allowUserInfoCache, connectionTimeout, allowTokenIntrospectionCache, authServerUrl, connectionDelay, useBlockingDnsLookup, authentication, clientId, certificateChain, jwksPath, tenantPaths, token, proxy, tenantEnabled, authorizationPath, tenantId, introspectionPath, tls, maxPoolSize);
    }
}
