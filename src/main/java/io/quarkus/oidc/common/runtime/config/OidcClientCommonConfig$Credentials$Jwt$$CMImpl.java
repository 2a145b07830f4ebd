/*
 * Builds the JWT credential settings object by reading eighteen properties under the current
 * prefix from a ConfigMappingContext. These include a string-to-string claims map, a token path
 * converted to a file Path, an enum source and a nested secret-provider group. Each property is
 * appended to the context's shared name builder, read, and then removed by cutting the builder
 * back to the prefix. Read failures are handed to the context's problem report instead of thrown,
 * so later properties are still read. A static table lists each relative key with its default
 * text, and equals and hashCode compare all eighteen values.
 */
package io.quarkus.oidc.common.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcClientCommonConfig$Credentials$Jwt$$CMImpl implements OidcClientCommonConfig.Credentials.Jwt {

    /**
     * With this constructor, all fields remain 0, false or null, including claims and the Optional
     * fields.
     */
    public OidcClientCommonConfig$Credentials$Jwt$$CMImpl() {
    }

    /**
     * The builder's contents on entry form the prefix of every key read here. On return the
     * builder holds that prefix again.
     */
    public OidcClientCommonConfig$Credentials$Jwt$$CMImpl(final ConfigMappingContext mapping) {
        StringBuilder sb;
        // The saved length is the point every property name is cut back to, so sibling keys never
        // pile up on one another.
        int prefixLength = (sb = mapping.getNameBuilder()).length();
        Function<String, String> nameFunction = mapping.propertyName();
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("audience"));
            audience = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("keyFile"));
            // The key file stays a plain String here, whereas tokenPath below is converted to a
            // Path.
            keyFile = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("keyStorePassword"));
            keyStorePassword = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("subject"));
            subject = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("lifespan"));
            // A required int with table default "10". If the read gives null, unboxing throws
            // inside the try, and the failure is reported while lifespan stays 0.
            lifespan = ConfigMappingContext.ObjectCreator.value(mapping, sb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("keyStoreFile"));
            keyStoreFile = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("keyId"));
            keyId = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("source"));
            // A required enum read with table default "client". Any RuntimeException from
            // converting the text to a Source constant is reported, and the field stays null.
            source = ConfigMappingContext.ObjectCreator.value(mapping, sb.toString(),
                    OidcClientCommonConfig.Credentials.Jwt.Source.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("secret"));
            secret = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("tokenKeyId"));
            tokenKeyId = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("signatureAlgorithm"));
            signatureAlgorithm = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("issuer"));
            issuer = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("tokenPath"));
            // Converted to java.nio.file.Path, so the Optional holds a Path rather than a String.
            tokenPath = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), Path.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("keyPassword"));
            keyPassword = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("claims"));
            // Reads every key found under the claims path as a map with String keys and String
            // values, matching the "claims.*" table entry. The result is cast to a raw Map to fit
            // the raw field.
            claims = (Map) ConfigMappingContext.ObjectCreator.values(mapping, sb.toString(),
                    String.class, null, String.class, null, null, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("secretProvider"));
            // The secret-provider group is built while the builder holds the ".secret-provider"
            // path, so its name and key values are read beneath it.
            this.secretProvider = mapping.new ObjectCreator<OidcClientCommonConfig.Credentials.Provider>(sb.toString())
                    .group(OidcClientCommonConfig.Credentials.Provider.class).get();
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("assertion"));
            // A required boolean; the table gives "false" as its default text.
            assertion = ConfigMappingContext.ObjectCreator.value(mapping, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        sb.setLength(prefixLength);
        try {
            if (sb.length() != 0)
                sb.append('.');
            sb.append(nameFunction.apply("key"));
            key = ConfigMappingContext.ObjectCreator.optionalValue(mapping, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mapping.reportProblem(e);
        }
        // Leaves the builder as it was on entry so the caller can keep building its own names from
        // it.
        sb.setLength(prefixLength);
    }

    private Optional audience;
    private Optional keyFile;
    private Optional keyStorePassword;
    private Optional subject;
    /**
     * Holds 0 rather than the table default if the lifespan read was reported as a problem.
     */
    private int lifespan;
    private Optional keyStoreFile;
    private Optional keyId;
    private OidcClientCommonConfig.Credentials.Jwt.Source source;
    private Optional secret;
    private Optional tokenKeyId;
    private Optional signatureAlgorithm;
    private Optional issuer;
    private Optional tokenPath;
    private Optional keyPassword;
    /**
     * A raw Map holding the claims read by values(); it is null if that read failed.
     */
    private Map claims;
    private OidcClientCommonConfig.Credentials.Provider secretProvider;
    private boolean assertion;
    private Optional key;

    @Override
    public Optional audience() {
        return audience;
    }

    @Override
    public Optional keyFile() {
        return keyFile;
    }

    @Override
    public Optional keyStorePassword() {
        return keyStorePassword;
    }

    @Override
    public Optional subject() {
        return subject;
    }

    @Override
    public int lifespan() {
        return lifespan;
    }

    @Override
    public Optional keyStoreFile() {
        return keyStoreFile;
    }

    @Override
    public Optional keyId() {
        return keyId;
    }

    @Override
    public OidcClientCommonConfig.Credentials.Jwt.Source source() {
        return source;
    }

    @Override
    public Optional secret() {
        return secret;
    }

    @Override
    public Optional tokenKeyId() {
        return tokenKeyId;
    }

    @Override
    public Optional signatureAlgorithm() {
        return signatureAlgorithm;
    }

    @Override
    public Optional issuer() {
        return issuer;
    }

    @Override
    public Optional tokenPath() {
        return tokenPath;
    }

    @Override
    public Optional keyPassword() {
        return keyPassword;
    }

    @Override
    public Map claims() {
        return claims;
    }

    @Override
    public OidcClientCommonConfig.Credentials.Provider secretProvider() {
        return secretProvider;
    }

    @Override
    public boolean assertion() {
        return assertion;
    }

    @Override
    public Optional key() {
        return key;
    }

    /**
     * There are 20 entries. A capacity of 27 at load factor 0.75 allows 20.25 entries, so filling
     * the table causes no rehash.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(27);
    static {
        PROPERTIES.put("audience", null);
        PROPERTIES.put("signature-algorithm", null);
        // The "*" matches any claim name placed under claims, since the claims map has no fixed
        // keys.
        PROPERTIES.put("claims.*", null);
        PROPERTIES.put("subject", null);
        PROPERTIES.put("lifespan", "10");
        PROPERTIES.put("secret-provider.keyring-name", null);
        PROPERTIES.put("secret-provider.name", null);
        PROPERTIES.put("source", "client");
        PROPERTIES.put("secret", null);
        PROPERTIES.put("key-password", null);
        PROPERTIES.put("token-key-id", null);
        PROPERTIES.put("key-store-file", null);
        PROPERTIES.put("issuer", null);
        PROPERTIES.put("token-path", null);
        PROPERTIES.put("key-id", null);
        PROPERTIES.put("secret-provider.key", null);
        PROPERTIES.put("assertion", "false");
        PROPERTIES.put("key-file", null);
        PROPERTIES.put("key-store-password", null);
        PROPERTIES.put("key", null);
    }

    public static Map<String, String> getProperties() {
        // Every caller gets this one static map, not a copy.
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Only an object of exactly this class can be equal to this one; any other Jwt
        // implementation fails here.
        if (o == null || getClass() != o.getClass())
            return false;
        OidcClientCommonConfig$Credentials$Jwt$$CMImpl jwt = (OidcClientCommonConfig$Credentials$Jwt$$CMImpl) o;
        // Both lifespan and assertion are compared with ==. All other values use Objects.equals,
        // which treats two null fields as equal.
        return Objects.equals(audience(), jwt.audience()) && Objects.equals(keyFile(), jwt.keyFile())
                && Objects.equals(keyStorePassword(), jwt.keyStorePassword()) && Objects.equals(subject(), jwt.subject())
                && lifespan() == jwt.lifespan() && Objects.equals(keyStoreFile(), jwt.keyStoreFile())
                && Objects.equals(keyId(), jwt.keyId()) && Objects.equals(source(), jwt.source())
                && Objects.equals(secret(), jwt.secret()) && Objects.equals(tokenKeyId(), jwt.tokenKeyId())
                && Objects.equals(signatureAlgorithm(), jwt.signatureAlgorithm()) && Objects.equals(issuer(), jwt.issuer())
                && Objects.equals(tokenPath(), jwt.tokenPath()) && Objects.equals(keyPassword(), jwt.keyPassword())
                && Objects.equals(claims(), jwt.claims()) && Objects.equals(secretProvider(), jwt.secretProvider())
                && assertion() == jwt.assertion() && Objects.equals(key(), jwt.key());
    }

    @Override
    public int hashCode() {
        // lifespan and assertion are boxed into the array, and because each accessor returns its
        // field as stored, equal objects produce equal hashes.
        return Objects.hash(new Object[] { audience, keyFile, keyStorePassword, subject, lifespan, keyStoreFile, keyId, source,
                secret, tokenKeyId, signatureAlgorithm, issuer, tokenPath, keyPassword, claims, secretProvider, assertion,
                key });
    }
}
