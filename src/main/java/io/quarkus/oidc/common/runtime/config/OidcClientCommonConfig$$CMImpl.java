/*
 * Builds an object holding an OIDC client's common settings by reading each property from a
 * ConfigMappingContext and returning the values through the interface accessors. The constructor
 * goes through a fixed list of properties. For each one it extends the context's shared name
 * builder with the property name, reads a required value, an optional value or a nested group, and
 * then cuts the builder back to the prefix. A failed read is reported to the context instead of
 * thrown, so later properties are still read. A static table maps every relative key, including
 * the nested credentials, proxy and tls keys, to its default text or null, and equals and hashCode
 * cover all sixteen values.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

public class OidcClientCommonConfig$$CMImpl implements OidcClientCommonConfig {

    /**
     * Leaves every field at its Java default: 0 for the count, false for the booleans, and null
     * for the Optional, group and Duration fields. The accessors then return null where the other
     * constructor would store an Optional.
     */
    public OidcClientCommonConfig$$CMImpl() {
    }

    /**
     * Expects the context's name builder to hold this object's prefix, which may be empty, and
     * leaves the builder holding exactly that prefix when it returns.
     */
    public OidcClientCommonConfig$$CMImpl(final ConfigMappingContext mapping) {
        StringBuilder sb;
        // The builder belongs to the context and is reused for every key, so its starting length
        // is saved to allow each property to be cut back to the same prefix.
        int prefixLength = (sb = mapping.getNameBuilder()).length();
        Function<String, String> nameFunction = mapping.propertyName();
        try {
            // The dot goes in only when a prefix exists. An empty prefix gives just the converted
            // name, while a prefix "p" gives "p." followed by the converted name.
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("connectionRetryCount"));
            // A required read that yields an Integer is unboxed into the int field. A null result
            // would throw NullPointerException inside this try, and the catch below reports it
            // like any other RuntimeException.
            connectionRetryCount = ConfigMappingContext.ObjectCreator.value(mapping, sb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            // The problem is recorded on the context instead of propagating, so the field keeps
            // its default and the next property is still read.
            mapping.reportProblem(e);
        }
        // Restores the prefix so the next name is built from it. Without this cut, the client id
        // key would become the retry-count key followed by ".client-id".
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("clientId"));
            // Read as an Optional of String, so the key may be absent without a problem being
            // reported.
            clientId = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("clientName"));
            clientName = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("credentials"));
            // A nested group is created with the full dotted path still in the builder. Its
            // members are therefore read under this property's path, and the truncation below runs
            // only after the group is built.
            this.credentials = mapping.new ObjectCreator<OidcClientCommonConfig.Credentials>(sb.toString()).group(OidcClientCommonConfig.Credentials.class)
                    .get();
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("proxy"));
            this.proxy = mapping.new ObjectCreator<OidcCommonConfig.Proxy>(sb.toString()).group(OidcCommonConfig.Proxy.class)
                    .get();
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("discoveryEnabled"));
            // An optional Boolean whose table entry has no default, unlike follow-redirects, which
            // is a required boolean with default "true".
            discoveryEnabled = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("tokenPath"));
            tokenPath = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("revokePath"));
            revokePath = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("followRedirects"));
            // A required boolean: the unboxing rule described for the retry count applies here
            // too.
            followRedirects = ConfigMappingContext.ObjectCreator.value(mapping, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("tls"));
            this.tls = mapping.new ObjectCreator<OidcCommonConfig.Tls>(sb.toString()).group(OidcCommonConfig.Tls.class).get();
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("registrationPath"));
            registrationPath = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("maxPoolSize"));
            // Read through value() with OptionalInt as the target type rather than through
            // optionalValue(), so the field holds an OptionalInt and not an Optional.
            maxPoolSize = ConfigMappingContext.ObjectCreator.value(mapping, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("connectionTimeout"));
            // A required Duration; the table lists "10s" as the default text for
            // connection-timeout.
            connectionTimeout = ConfigMappingContext.ObjectCreator.value(mapping, sb.toString(), java.time.Duration.class,
                    null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("authServerUrl"));
            authServerUrl = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("connectionDelay"));
            // Unlike connectionTimeout, this Duration is optional and has no default in the table.
            connectionDelay = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("useBlockingDnsLookup"));
            useBlockingDnsLookup = ConfigMappingContext.ObjectCreator.value(mapping, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        // The final cut hands the builder back to the caller with only the original prefix, so
        // names the caller builds afterwards are not affected by this object's keys.
        sb.setLength(prefixLength);
    }

    /**
     * Each field is assigned once by the constructor above. A field whose read failed keeps its
     * Java default instead of a configured value.
     */
    private int connectionRetryCount;
    private Optional clientId;
    private Optional clientName;
    private OidcClientCommonConfig.Credentials credentials;
    private OidcCommonConfig.Proxy proxy;
    private Optional discoveryEnabled;
    private Optional tokenPath;
    private Optional revokePath;
    private boolean followRedirects;
    private OidcCommonConfig.Tls tls;
    private Optional registrationPath;
    private OptionalInt maxPoolSize;
    private java.time.Duration connectionTimeout;
    private Optional authServerUrl;
    private Optional connectionDelay;
    private boolean useBlockingDnsLookup;

    @Override
    public int connectionRetryCount() {
        return connectionRetryCount;
    }

    @Override
    public Optional clientId() {
        return clientId;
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
    public OidcCommonConfig.Proxy proxy() {
        return proxy;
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
    public Optional revokePath() {
        return revokePath;
    }

    @Override
    public boolean followRedirects() {
        return followRedirects;
    }

    @Override
    public OidcCommonConfig.Tls tls() {
        return tls;
    }

    @Override
    public Optional registrationPath() {
        return registrationPath;
    }

    @Override
    public OptionalInt maxPoolSize() {
        return maxPoolSize;
    }

    @Override
    public java.time.Duration connectionTimeout() {
        return connectionTimeout;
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

    /**
     * There are 56 entries. At HashMap's default load factor of 0.75 they need a capacity of at
     * least 74.67, so 75 holds them all without a rehash while the table is filled.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(75);
    static {
        PROPERTIES.put("credentials.jwt.lifespan", "10");
        // A null value means the key has no default text; non-null values such as "3" for
        // connection-retry-count are default texts.
        PROPERTIES.put("credentials.jwt.key-password", null);
        PROPERTIES.put("tls.key-store-key-alias", null);
        PROPERTIES.put("credentials.jwt.key-store-password", null);
        PROPERTIES.put("discovery-enabled", null);
        PROPERTIES.put("tls.trust-store-provider", null);
        PROPERTIES.put("credentials.client-secret.provider.key", null);
        PROPERTIES.put("credentials.jwt.source", "client");
        PROPERTIES.put("proxy.username", null);
        PROPERTIES.put("credentials.client-secret.provider.name", null);
        PROPERTIES.put("credentials.jwt.key-id", null);
        PROPERTIES.put("connection-retry-count", "3");
        PROPERTIES.put("credentials.jwt.issuer", null);
        PROPERTIES.put("tls.key-store-file", null);
        // The trailing "*" stands for any claim name in the nested JWT claims map, since those
        // keys are not fixed.
        PROPERTIES.put("credentials.jwt.claims.*", null);
        PROPERTIES.put("tls.key-store-provider", null);
        PROPERTIES.put("use-blocking-dns-lookup", "false");
        PROPERTIES.put("credentials.client-secret.value", null);
        PROPERTIES.put("client-name", null);
        PROPERTIES.put("token-path", null);
        PROPERTIES.put("registration-path", null);
        PROPERTIES.put("credentials.jwt.key-file", null);
        PROPERTIES.put("tls.trust-store-file", null);
        PROPERTIES.put("proxy.password", null);
        PROPERTIES.put("follow-redirects", "true");
        PROPERTIES.put("connection-delay", null);
        PROPERTIES.put("credentials.jwt.assertion", "false");
        PROPERTIES.put("credentials.jwt.secret", null);
        PROPERTIES.put("revoke-path", null);
        PROPERTIES.put("tls.trust-store-cert-alias", null);
        PROPERTIES.put("credentials.jwt.secret-provider.keyring-name", null);
        PROPERTIES.put("tls.key-store-key-password", null);
        PROPERTIES.put("credentials.jwt.secret-provider.name", null);
        PROPERTIES.put("tls.key-store-password", null);
        PROPERTIES.put("tls.key-store-file-type", null);
        PROPERTIES.put("client-id", null);
        PROPERTIES.put("tls.trust-store-password", null);
        PROPERTIES.put("credentials.jwt.audience", null);
        PROPERTIES.put("credentials.jwt.secret-provider.key", null);
        PROPERTIES.put("proxy.port", "80");
        PROPERTIES.put("credentials.jwt.key-store-file", null);
        PROPERTIES.put("credentials.jwt.token-key-id", null);
        PROPERTIES.put("credentials.jwt.subject", null);
        PROPERTIES.put("credentials.jwt.key", null);
        PROPERTIES.put("tls.tls-configuration-name", null);
        PROPERTIES.put("connection-timeout", "10s");
        PROPERTIES.put("max-pool-size", null);
        PROPERTIES.put("credentials.jwt.token-path", null);
        PROPERTIES.put("credentials.client-secret.method", null);
        PROPERTIES.put("proxy.host", null);
        PROPERTIES.put("tls.verification", null);
        PROPERTIES.put("credentials.jwt.signature-algorithm", null);
        PROPERTIES.put("credentials.client-secret.provider.keyring-name", null);
        PROPERTIES.put("credentials.secret", null);
        PROPERTIES.put("auth-server-url", null);
        PROPERTIES.put("tls.trust-store-file-type", null);
    }

    public static Map<String, String> getProperties() {
        // Returns the same static map instance on every call, not a copy.
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact-class test means an instance of another class, even one implementing the same
        // interface with equal values, is never equal to this one.
        if (o == null || getClass() != o.getClass())
            return false;
        OidcClientCommonConfig$$CMImpl oidcClientCommonConfig = (OidcClientCommonConfig$$CMImpl) o;
        // The three primitive values are compared with ==. Every other value goes through
        // Objects.equals, which also copes with fields left null after a reported read failure.
        return connectionRetryCount() == oidcClientCommonConfig.connectionRetryCount()
                && Objects.equals(clientId(), oidcClientCommonConfig.clientId())
                && Objects.equals(clientName(), oidcClientCommonConfig.clientName())
                && Objects.equals(credentials(), oidcClientCommonConfig.credentials())
                && Objects.equals(proxy(), oidcClientCommonConfig.proxy())
                && Objects.equals(discoveryEnabled(), oidcClientCommonConfig.discoveryEnabled())
                && Objects.equals(tokenPath(), oidcClientCommonConfig.tokenPath())
                && Objects.equals(revokePath(), oidcClientCommonConfig.revokePath())
                && followRedirects() == oidcClientCommonConfig.followRedirects()
                && Objects.equals(tls(), oidcClientCommonConfig.tls())
                && Objects.equals(registrationPath(), oidcClientCommonConfig.registrationPath())
                && Objects.equals(maxPoolSize(), oidcClientCommonConfig.maxPoolSize())
                && Objects.equals(connectionTimeout(), oidcClientCommonConfig.connectionTimeout())
                && Objects.equals(authServerUrl(), oidcClientCommonConfig.authServerUrl())
                && Objects.equals(connectionDelay(), oidcClientCommonConfig.connectionDelay())
                && useBlockingDnsLookup() == oidcClientCommonConfig.useBlockingDnsLookup();
    }

    @Override
    public int hashCode() {
        // Hashes the fields directly, while equals uses the accessors. The two stay consistent
        // because each accessor returns its field unchanged; the int and booleans are boxed into
        // the array.
        return Objects.hash(
                new Object[] { connectionRetryCount, clientId, clientName, credentials, proxy, discoveryEnabled, tokenPath,
                        revokePath, followRedirects, tls, registrationPath, maxPoolSize, connectionTimeout, authServerUrl,
                        connectionDelay, useBlockingDnsLookup });
    }
}
