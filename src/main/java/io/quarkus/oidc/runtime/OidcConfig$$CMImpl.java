/*
 * Implements OidcConfig by reading its values from a SmallRye ConfigMappingContext: one boolean
 * flag, one nested token-cache group, and a map of per-tenant OidcTenantConfig objects keyed by
 * name. The constructor works on the context's shared name builder. For each property it appends a
 * kebab-case segment to the current prefix, asks the context to build the value, and cuts the
 * builder back to the prefix before the next one. Construction errors go to the context rather
 * than being thrown, so an instance can come out with some fields still at their defaults. The
 * accessors return the stored fields, equals and hashCode compare all three, and a static table
 * lists property paths under the prefix with their default strings.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Each accessor only returns a field set once in the mapping constructor; nothing here changes the
 * fields afterwards.
 */
public class OidcConfig$$CMImpl implements OidcConfig {
    /**
     * Stays false if reading the property failed, because the failure is reported and not
     * rethrown.
     */
    private boolean resolveTenantsWithIssuer;
    /**
     * Stays null if building the nested group failed.
     */
    private OidcConfig.TokenCache tokenCache;
    /**
     * Raw Map holding OidcTenantConfig values under String keys; it stays null if building the map
     * failed.
     */
    private Map namedTenants;
    /**
     * Relative property path to default value string, where null means no default; filled once by
     * the static initializer.
     */
    private static final Map<String, String> PROPERTIES;

    /**
     * Leaves every field at its Java default (false, null, null), so such an instance equals
     * another no-arg instance and differs from any mapped one whose fields are set.
     */
    public OidcConfig$$CMImpl() {
    }

    /**
     * Reads each property in turn using the context's name builder as a shared cursor; the casts
     * from the raw Function and raw ObjectCreator results are why unchecked warnings are
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    public OidcConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // Remembers the prefix length on entry so every property can restore the builder to
        // exactly this prefix, whatever was appended for the property before it.
        final int len = (sb = mc.getNameBuilder()).length();
        // Makes the propertyName function below turn member names into kebab case, so
        // "resolveTenantsWithIssuer" becomes "resolve-tenants-with-issuer", matching the key in
        // PROPERTIES.
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        // With bean-style getters off, member names are used as they stand, without stripping a
        // "get" or "is" prefix, before the naming strategy applies.
        mc.applyBeanStyleGetters(false);
        // Taken after both settings above so it maps names under them; it is a raw Function, hence
        // the String casts when it is applied.
        final Function propertyName = mc.propertyName();
        try {
            // Adds the separator only when there is a prefix: with prefix "x" the name becomes
            // "x.resolve-tenants-with-issuer", and at the root it is just
            // "resolve-tenants-with-issuer", with no leading dot.
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("resolveTenantsWithIssuer"));
            // Looks up the full name as a Boolean and unboxes it. A null result would make
            // booleanValue throw NullPointerException, which the catch below takes like any other
            // RuntimeException.
            resolveTenantsWithIssuer = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null)
                    .booleanValue();
        } catch (final RuntimeException re) {
            // Hands the problem to the context and carries on, so the field keeps false and the
            // remaining properties are still read.
            mc.reportProblem(re);
        }
        // Cuts the builder back to the entry prefix. Without this the next name would pile up, for
        // example "x.resolve-tenants-with-issuer.token-cache".
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("tokenCache"));
            // Builds the nested group rooted at prefix plus "token-cache". Its own properties,
            // such as "token-cache.max-size", then sit below that segment.
            tokenCache = (OidcConfig.TokenCache) mc.new ObjectCreator<>(sb.toString())
                    .group(OidcConfig.TokenCache.class).get();
        } catch (final RuntimeException re) {
            mc.reportProblem(re);
        }
        // Restored again, so the tenant map below starts from the bare entry prefix.
        sb.setLength(len);
        try {
            // Appends no segment: the map's String keys are read as the next segment directly
            // under the prefix, which is why per-tenant paths in PROPERTIES start with "*.", as in
            // "*.auth-server-url". The value type given to map and lazyGroup is OidcTenantConfig,
            // and "<default>" is passed to the map builder.
            namedTenants = (Map) mc.new ObjectCreator<>(sb.toString())
                    .map(String.class, null, "<default>", null, OidcTenantConfig.class)
                    .lazyGroup(OidcTenantConfig.class).get();
        } catch (final RuntimeException re) {
            mc.reportProblem(re);
        }
        // Leaves the builder as the caller handed it over, because the context shares that builder
        // with the code that called this constructor.
        sb.setLength(len);
    }

    /**
     * Holds the value read from "resolve-tenants-with-issuer", whose listed default is "false".
     */
    public boolean resolveTenantsWithIssuer() {
        return this.resolveTenantsWithIssuer;
    }

    /**
     * Null when built with the no-arg constructor or when building the group failed.
     */
    public OidcConfig.TokenCache tokenCache() {
        return this.tokenCache;
    }

    /**
     * Raw Map of tenant name to OidcTenantConfig; callers must cast values, and it is null if
     * construction failed.
     */
    public Map namedTenants() {
        return this.namedTenants;
    }

    /**
     * Returns the same static map instance on every call; paths are relative to the mapping's
     * prefix.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Two instances are equal only if both are exactly this class and all three values match.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass, not instanceof, so an object of any other class, even another OidcConfig,
        // is never equal to this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OidcConfig$$CMImpl that = (OidcConfig$$CMImpl) o;
        // Reads through the accessors; Objects.equals lets two null groups or maps compare equal,
        // as with two no-arg instances.
        return (this.resolveTenantsWithIssuer() == that.resolveTenantsWithIssuer()) && Objects.equals(this.tokenCache(), that.tokenCache()) && Objects.equals(this.namedTenants(), that.namedTenants());
    }

    /**
     * Agrees with equals because it hashes the same three values. For false, null, null the result
     * is 1218548: 31 + Boolean.FALSE's hash 1237 gives 1268, then times 31 gives 39308, then times
     * 31 gives 1218548, since null adds 0 at each step.
     */
    public int hashCode() {
        // Autoboxes the boolean; null fields hash as 0 inside Objects.hash.
        return Objects.hash(this.resolveTenantsWithIssuer, this.tokenCache, this.namedTenants);
    }

    static {
        // Filled in a local map and published to the final field only at the end, so PROPERTIES is
        // assigned once, after every entry is in.
        final Map<String, String> properties = new HashMap<>(451);
        // Key patterns: a trailing ".*" stands for any map key below that path, "[*]" for any list
        // index, and a leading "*." for any tenant name in the tenant map.
        properties.put("authentication.extra-params.*", null);
        // Most settings come in two forms with the same default: one under "*." for a named tenant
        // and one without it directly under the prefix, as with
        // "authentication.verify-access-token" lower down.
        properties.put("*.authentication.verify-access-token", "false");
        properties.put("discovery-enabled", null);
        // Defaults are kept as the raw strings given here; this map does not convert them to
        // durations, numbers or booleans.
        properties.put("*.authentication.session-age-extension", "5M");
        properties.put("*.logout.backchannel.clean-up-timer-interval", null);
        properties.put("credentials.client-secret.provider.key", null);
        properties.put("*.auth-server-url", null);
        properties.put("credentials.jwt.source", "client");
        properties.put("authorization-path", null);
        properties.put("*.logout.post-logout-uri-param", "post_logout_redirect_uri");
        properties.put("*.allow-user-info-cache", "true");
        properties.put("logout.backchannel.token-cache-size", "10");
        properties.put("tls.key-store-file", null);
        properties.put("*.authentication.force-redirect-https-scheme", null);
        properties.put("*.authentication.extra-params.*", null);
        properties.put("*.authentication.cookie-path", "/");
        // A list property is listed both as a whole path and with "[*]", as with "token.audience"
        // and "token.audience[*]" further down.
        properties.put("*.token.audience[*]", null);
        properties.put("*.tenant-id", null);
        properties.put("roles.role-claim-path[*]", null);
        properties.put("*.connection-retry-count", "3");
        properties.put("*.credentials.client-secret.provider.name", null);
        properties.put("*.token.token-type", null);
        properties.put("*.jwks.cache-time-to-live", "10M");
        properties.put("*.authentication.state-secret", null);
        properties.put("*.token.decrypt-access-token", "false");
        properties.put("logout.backchannel.token-cache-time-to-live", "10M");
        properties.put("*.cache-user-info-in-idtoken", null);
        properties.put("token-path", null);
        properties.put("authentication.scopes", null);
        properties.put("*.authentication.pkce-secret", null);
        properties.put("*.authentication.response-mode", null);
        properties.put("*.jwks.resolve-early", "true");
        properties.put("*.token-path", null);
        properties.put("roles.source", null);
        properties.put("*.token.subject-required", "false");
        properties.put("proxy.password", null);
        properties.put("token.verify-access-token-with-user-info", null);
        properties.put("*.credentials.jwt.token-key-id", null);
        properties.put("authentication.redirect-path", null);
        properties.put("jwks.try-all", "false");
        properties.put("*.provider", null);
        properties.put("*.authentication.error-path", null);
        properties.put("authentication.force-redirect-https-scheme", null);
        properties.put("tls.trust-store-cert-alias", null);
        properties.put("*.logout.frontchannel.path", null);
        properties.put("authentication.cookie-suffix", null);
        properties.put("credentials.jwt.secret-provider.name", null);
        properties.put("*.max-pool-size", null);
        properties.put("jwks-path", null);
        properties.put("*.authentication.id-token-required", null);
        properties.put("logout.extra-params.*", null);
        properties.put("token-state-manager.encryption-required", "true");
        properties.put("token.authorization-scheme", "Bearer");
        // Entries starting with "token-cache." belong to the tokenCache group built in the
        // constructor and appear only without the "*." tenant form.
        properties.put("token-cache.max-size", "0");
        properties.put("*.introspection-credentials.secret", null);
        properties.put("*.token.required-claims.*", null);
        properties.put("*.token.authorization-scheme", "Bearer");
        properties.put("proxy.port", "80");
        properties.put("*.token.issued-at-required", "true");
        properties.put("certificate-chain.trust-store-password", null);
        properties.put("token.allow-opaque-token-introspection", "true");
        properties.put("credentials.jwt.token-key-id", null);
        properties.put("tenant-paths", null);
        properties.put("cache-user-info-in-idtoken", null);
        properties.put("authentication.nonce-required", "false");
        properties.put("credentials.jwt.key", null);
        properties.put("logout.path", null);
        properties.put("*.token.decrypt-id-token", null);
        properties.put("max-pool-size", null);
        properties.put("tls.verification", null);
        properties.put("*.credentials.jwt.key-store-file", null);
        properties.put("*.authentication.java-script-auto-redirect", "true");
        properties.put("end-session-path", null);
        properties.put("credentials.secret", null);
        properties.put("auth-server-url", null);
        properties.put("*.code-grant.headers.*", null);
        properties.put("*.certificate-chain.trust-store-file-type", null);
        properties.put("authentication.cookie-same-site", "lax");
        properties.put("token.refresh-token-time-skew", null);
        properties.put("credentials.jwt.key-password", null);
        properties.put("tls.key-store-key-alias", null);
        properties.put("*.tls.key-store-provider", null);
        properties.put("*.logout.clear-site-data", null);
        properties.put("*.tenant-paths[*]", null);
        properties.put("token.header", null);
        properties.put("*.credentials.jwt.key-file", null);
        properties.put("*.credentials.jwt.secret-provider.key", null);
        properties.put("*.authentication.add-openid-scope", null);
        properties.put("tenant-id", null);
        properties.put("*.public-key", null);
        properties.put("*.follow-redirects", "true");
        properties.put("*.tls.trust-store-file-type", null);
        properties.put("credentials.client-secret.provider.name", null);
        properties.put("token.audience", null);
        properties.put("*.connection-timeout", "10s");
        properties.put("*.tls.key-store-key-alias", null);
        properties.put("authentication.cookie-domain", null);
        properties.put("tenant-paths[*]", null);
        properties.put("credentials.jwt.claims.*", null);
        properties.put("authentication.id-token-required", null);
        properties.put("*.client-id", null);
        properties.put("*.credentials.jwt.assertion", "false");
        properties.put("authentication.pkce-required", null);
        properties.put("use-blocking-dns-lookup", "false");
        properties.put("tls.key-store-provider", null);
        properties.put("*.tls.trust-store-provider", null);
        properties.put("*.tls.trust-store-cert-alias", null);
        properties.put("code-grant.headers.*", null);
        properties.put("*.token.signature-algorithm", null);
        properties.put("authentication.state-cookie-age", "5M");
        properties.put("*.authentication.redirect-path", null);
        properties.put("*.token.issuer", null);
        properties.put("*.jwks.clean-up-timer-interval", null);
        properties.put("*.certificate-chain.trust-store-cert-alias", null);
        properties.put("token.refresh-expired", "false");
        properties.put("*.certificate-chain.leaf-certificate-name", null);
        properties.put("*.logout.backchannel.token-cache-size", "10");
        properties.put("*.end-session-path", null);
        properties.put("*.tls.key-store-key-password", null);
        properties.put("*.tls.trust-store-password", null);
        properties.put("*.token.audience", null);
        properties.put("authentication.scopes[*]", null);
        properties.put("follow-redirects", "true");
        properties.put("*.registration-path", null);
        properties.put("jwks.clean-up-timer-interval", null);
        properties.put("authentication.session-expired-path", null);
        properties.put("introspection-credentials.include-client-id", "true");
        properties.put("authentication.java-script-auto-redirect", "true");
        properties.put("*.tls.key-store-password", null);
        properties.put("*.authentication.remove-redirect-parameters", "true");
        properties.put("*.token.verify-access-token-with-user-info", null);
        // Combines both patterns: any claim name under "required-claims", each holding an indexed
        // list of values.
        properties.put("token.required-claims.*[*]", null);
        properties.put("*.token.require-jwt-introspection-only", "false");
        properties.put("*.allow-token-introspection-cache", "true");
        properties.put("provider", null);
        properties.put("*.proxy.port", "80");
        properties.put("token-state-manager.split-tokens", "false");
        properties.put("*.tenant-enabled", "true");
        properties.put("application-type", null);
        properties.put("jwks.cache-time-to-live", "10M");
        properties.put("client-id", null);
        properties.put("token-cache.time-to-live", "3M");
        properties.put("*.token.allow-opaque-token-introspection", "true");
        properties.put("authentication.forward-params", null);
        properties.put("*.authentication.cookie-domain", null);
        properties.put("*.revoke-path", null);
        properties.put("*.credentials.jwt.key-password", null);
        properties.put("*.credentials.jwt.token-path", null);
        properties.put("introspection-credentials.name", null);
        properties.put("*.credentials.secret", null);
        properties.put("tls.tls-configuration-name", null);
        properties.put("*.introspection-credentials.name", null);
        properties.put("*.authentication.state-cookie-age", "5M");
        properties.put("logout.backchannel.logout-token-key", "sub");
        properties.put("credentials.client-secret.method", null);
        properties.put("credentials.jwt.signature-algorithm", null);
        properties.put("token.required-claims.*", null);
        properties.put("*.credentials.jwt.key-id", null);
        properties.put("roles.role-claim-path", null);
        properties.put("*.token.binding.certificate", "false");
        properties.put("tls.trust-store-file-type", null);
        properties.put("*.logout.clear-site-data[*]", null);
        properties.put("*.credentials.client-secret.value", null);
        properties.put("*.authentication.scopes", null);
        properties.put("*.token.allow-jwt-introspection", "true");
        properties.put("*.authentication.fail-on-missing-state-param", "false");
        properties.put("token.binding.certificate", "false");
        properties.put("*.logout.backchannel.logout-token-key", "sub");
        properties.put("*.roles.role-claim-separator", null);
        properties.put("*.authentication.session-expired-path", null);
        properties.put("jwks.cache-size", "10");
        properties.put("token.issued-at-required", "true");
        properties.put("*.tenant-paths", null);
        properties.put("connection-retry-count", "3");
        properties.put("*.jwks.try-all", "false");
        properties.put("authentication.remove-redirect-parameters", "true");
        properties.put("introspection-credentials.secret", null);
        properties.put("authentication.error-path", null);
        properties.put("certificate-chain.leaf-certificate-name", null);
        properties.put("logout.post-logout-path", null);
        properties.put("*.application-type", null);
        properties.put("authentication.user-info-required", null);
        properties.put("certificate-chain.trust-store-file-type", null);
        properties.put("*.authentication.user-info-required", null);
        properties.put("*.logout.post-logout-path", null);
        properties.put("*.authorization-path", null);
        properties.put("authentication.cookie-path-header", null);
        properties.put("authentication.restore-path-after-redirect", "false");
        properties.put("*.discovery-enabled", null);
        properties.put("credentials.client-secret.value", null);
        properties.put("token.subject-required", "false");
        properties.put("authentication.verify-access-token", "false");
        properties.put("*.authentication.pkce-required", null);
        properties.put("*.tls.key-store-file", null);
        properties.put("token.audience[*]", null);
        properties.put("tls.trust-store-file", null);
        properties.put("*.logout.extra-params.*", null);
        properties.put("*.token-state-manager.encryption-required", "true");
        properties.put("*.introspection-credentials.include-client-id", "true");
        properties.put("allow-user-info-cache", "true");
        properties.put("authentication.forward-params[*]", null);
        properties.put("jwks.resolve-early", "true");
        properties.put("token.principal-claim", null);
        properties.put("*.credentials.jwt.secret-provider.name", null);
        properties.put("credentials.jwt.assertion", "false");
        properties.put("credentials.jwt.secret", null);
        properties.put("token-state-manager.strategy", "keep_all_tokens");
        properties.put("*.credentials.client-secret.provider.keyring-name", null);
        properties.put("*.authentication.cookie-suffix", null);
        properties.put("revoke-path", null);
        properties.put("credentials.jwt.secret-provider.keyring-name", null);
        properties.put("token.signature-algorithm", null);
        properties.put("*.authentication.cookie-path-header", null);
        properties.put("*.roles.role-claim-path", null);
        properties.put("tls.key-store-password", null);
        properties.put("tls.key-store-file-type", null);
        properties.put("*.logout.backchannel.token-cache-time-to-live", "10M");
        properties.put("*.authentication.allow-multiple-code-flows", "true");
        properties.put("*.jwks-path", null);
        properties.put("*.authentication.forward-params", null);
        properties.put("*.token.customizer-name", null);
        properties.put("tls.trust-store-password", null);
        properties.put("credentials.jwt.audience", null);
        properties.put("credentials.jwt.secret-provider.key", null);
        properties.put("*.certificate-chain.trust-store-file", null);
        properties.put("introspection-path", null);
        properties.put("token-cache.clean-up-timer-interval", null);
        properties.put("credentials.jwt.key-store-file", null);
        properties.put("*.credentials.client-secret.provider.key", null);
        properties.put("credentials.jwt.subject", null);
        properties.put("*.jwks.cache-size", "10");
        properties.put("logout.backchannel.path", null);
        properties.put("*.token.forced-jwk-refresh-interval", "10M");
        properties.put("connection-timeout", "10s");
        properties.put("token.lifespan-grace", null);
        properties.put("*.token-state-manager.strategy", "keep_all_tokens");
        properties.put("proxy.host", null);
        properties.put("*.roles.role-claim-path[*]", null);
        properties.put("allow-token-introspection-cache", "true");
        properties.put("*.credentials.jwt.claims.*", null);
        properties.put("token.allow-jwt-introspection", "true");
        properties.put("credentials.client-secret.provider.keyring-name", null);
        properties.put("*.authentication.cookie-same-site", "lax");
        properties.put("*.code-grant.extra-params.*", null);
        properties.put("*.token-state-manager.encryption-algorithm", "A256GCMKW");
        properties.put("tenant-enabled", "true");
        properties.put("authentication.fail-on-unresolved-kid", "true");
        properties.put("token.issuer", null);
        properties.put("credentials.jwt.lifespan", "10");
        properties.put("credentials.jwt.key-store-password", null);
        properties.put("logout.post-logout-uri-param", "post_logout_redirect_uri");
        properties.put("*.credentials.jwt.key-store-password", null);
        properties.put("public-key", null);
        properties.put("tls.trust-store-provider", null);
        properties.put("*.token.refresh-token-time-skew", null);
        properties.put("authentication.session-age-extension", "5M");
        properties.put("*.authentication.forward-params[*]", null);
        properties.put("*.credentials.jwt.lifespan", "10");
        properties.put("proxy.username", null);
        properties.put("*.token-state-manager.encryption-secret", null);
        properties.put("credentials.jwt.key-id", null);
        properties.put("*.credentials.jwt.secret-provider.keyring-name", null);
        properties.put("*.logout.path", null);
        properties.put("credentials.jwt.issuer", null);
        properties.put("authentication.internal-id-token-lifespan", null);
        properties.put("*.connection-delay", null);
        properties.put("*.authentication.cookie-force-secure", "false");
        properties.put("*.credentials.jwt.issuer", null);
        properties.put("*.use-blocking-dns-lookup", "false");
        properties.put("token.decryption-key-location", null);
        properties.put("*.tls.verification", null);
        properties.put("*.credentials.client-secret.method", null);
        properties.put("*.authentication.scopes[*]", null);
        properties.put("*.token.required-claims.*[*]", null);
        properties.put("*.token.lifespan-grace", null);
        properties.put("client-name", null);
        properties.put("authentication.response-mode", null);
        properties.put("authentication.cookie-force-secure", "false");
        properties.put("*.user-info-path", null);
        properties.put("registration-path", null);
        properties.put("credentials.jwt.key-file", null);
        properties.put("*.credentials.jwt.audience", null);
        properties.put("*.authentication.fail-on-unresolved-kid", "true");
        properties.put("*.proxy.username", null);
        properties.put("authentication.allow-multiple-code-flows", "true");
        properties.put("authentication.cookie-path", "/");
        properties.put("logout.clear-site-data", null);
        properties.put("authentication.add-openid-scope", null);
        properties.put("*.tls.trust-store-file", null);
        properties.put("*.client-name", null);
        properties.put("connection-delay", null);
        properties.put("code-grant.extra-params.*", null);
        properties.put("token.decrypt-access-token", "false");
        properties.put("*.token.refresh-expired", "false");
        properties.put("*.tls.tls-configuration-name", null);
        properties.put("authentication.fail-on-missing-state-param", "false");
        properties.put("tls.key-store-key-password", null);
        properties.put("certificate-chain.trust-store-cert-alias", null);
        properties.put("*.token.age", null);
        properties.put("token-state-manager.encryption-algorithm", "A256GCMKW");
        properties.put("user-info-path", null);
        properties.put("certificate-chain.trust-store-file", null);
        properties.put("*.credentials.jwt.key", null);
        properties.put("authentication.pkce-secret", null);
        properties.put("token.age", null);
        properties.put("*.tls.key-store-file-type", null);
        properties.put("*.proxy.password", null);
        properties.put("token-state-manager.encryption-secret", null);
        properties.put("*.token-state-manager.split-tokens", "false");
        properties.put("*.credentials.jwt.signature-algorithm", null);
        properties.put("token.require-jwt-introspection-only", "false");
        properties.put("*.token.decryption-key-location", null);
        properties.put("authentication.state-secret", null);
        properties.put("logout.clear-site-data[*]", null);
        properties.put("logout.frontchannel.path", null);
        properties.put("*.credentials.jwt.subject", null);
        properties.put("roles.role-claim-separator", null);
        properties.put("token.forced-jwk-refresh-interval", "10M");
        properties.put("*.authentication.restore-path-after-redirect", "false");
        properties.put("credentials.jwt.token-path", null);
        properties.put("*.certificate-chain.trust-store-password", null);
        properties.put("*.token.principal-claim", null);
        // Default for the only plain boolean read directly in the constructor, through the
        // kebab-case name it builds.
        properties.put("resolve-tenants-with-issuer", "false");
        properties.put("token.customizer-name", null);
        properties.put("*.roles.source", null);
        properties.put("*.proxy.host", null);
        properties.put("authentication.scope-separator", null);
        properties.put("*.credentials.jwt.source", "client");
        properties.put("*.credentials.jwt.secret", null);
        properties.put("*.authentication.scope-separator", null);
        properties.put("token.token-type", null);
        properties.put("token.decrypt-id-token", null);
        properties.put("*.authentication.internal-id-token-lifespan", null);
        properties.put("*.token.header", null);
        properties.put("*.introspection-path", null);
        properties.put("*.logout.backchannel.path", null);
        properties.put("logout.backchannel.clean-up-timer-interval", null);
        properties.put("*.authentication.nonce-required", "false");
        // Assigned last, so the field never refers to a partly filled map.
        PROPERTIES = properties;
    }
}
