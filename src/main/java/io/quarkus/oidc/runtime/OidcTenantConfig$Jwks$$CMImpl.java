/*
 * Binds an OIDC tenant's JWKS settings from configuration: the constructor reads five values under
 * the name prefix held by the ConfigMappingContext, and the accessors, equals and hashCode only
 * expose or compare the stored fields. Each value is read in its own try block, which appends one
 * property name to the shared name builder and then trims it back. A bad value is therefore
 * reported to the context without stopping the rest.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class OidcTenantConfig$Jwks$$CMImpl implements OidcTenantConfig.Jwks {
    private int cacheSize;
    private boolean tryAll;
    private boolean resolveEarly;
    private Duration cacheTimeToLive;
    private Optional cleanUpTimerInterval;
    /**
     * Keys are relative to the mapping prefix and values are default texts, with null marking a
     * property that has no default. getProperties hands out this same static map.
     */
    private static final Map<String, String> PROPERTIES = new HashMap(7);

    static {
        PROPERTIES.put("clean-up-timer-interval", null);
        PROPERTIES.put("cache-time-to-live", "10M");
        PROPERTIES.put("try-all", "false");
        PROPERTIES.put("cache-size", "10");
        PROPERTIES.put("resolve-early", "true");
    }

    /**
     * Leaves every field at its Java default: 0, false, false, null and null.
     */
    public OidcTenantConfig$Jwks$$CMImpl() {
    }

    public OidcTenantConfig$Jwks$$CMImpl(final ConfigMappingContext mc) {
        // The builder is shared with the context, so len records the caller's prefix length, and
        // each block must restore it before the next key is built.
        StringBuilder sb = mc.getNameBuilder();
        final int len = sb.length();
        final Function propertyName = mc.propertyName();
        try {
            // With an empty prefix no leading dot is added; otherwise "oidc" plus "cacheSize" as
            // renamed by propertyName gives a key like "oidc.cache-size".
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("cacheSize"));
            // If the lookup yields null, unboxing throws NullPointerException, which the catch
            // reports like any conversion failure, leaving cacheSize at 0.
            this.cacheSize = ((Integer) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Integer.class, null)).intValue();
        } catch (RuntimeException e) {
            // Reporting instead of rethrowing lets the remaining properties still be read.
            mc.reportProblem(e);
        }
        // With prefix "oidc" (len 4) the builder holds "oidc.cache-size"; trimming to 4 makes the
        // next key "oidc.try-all" rather than "oidc.cache-size.try-all".
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("tryAll"));
            this.tryAll = ((Boolean) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("resolveEarly"));
            this.resolveEarly = ((Boolean) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null)).booleanValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("cacheTimeToLive"));
            this.cacheTimeToLive = (Duration) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("cleanUpTimerInterval"));
            // Only this field is read as an Optional of Duration, matching its null default in
            // PROPERTIES.
            this.cleanUpTimerInterval = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Jwks
    public int cacheSize() {
        return this.cacheSize;
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Jwks
    public boolean tryAll() {
        return this.tryAll;
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Jwks
    public boolean resolveEarly() {
        return this.resolveEarly;
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Jwks
    public Duration cacheTimeToLive() {
        return this.cacheTimeToLive;
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Jwks
    public Optional cleanUpTimerInterval() {
        return this.cleanUpTimerInterval;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // one of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OidcTenantConfig$Jwks$$CMImpl impl = (OidcTenantConfig$Jwks$$CMImpl) o;
        return cacheSize() == impl.cacheSize() && tryAll() == impl.tryAll() && resolveEarly() == impl.resolveEarly() && Objects.equals(cacheTimeToLive(), impl.cacheTimeToLive()) && Objects.equals(cleanUpTimerInterval(), impl.cleanUpTimerInterval());
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the five fields equals compares, boxing the booleans for Objects.hash, so equal
        // instances give equal hashes.
        return Objects.hash(this.cacheSize, Boolean.valueOf(this.tryAll), Boolean.valueOf(this.resolveEarly), this.cacheTimeToLive, this.cleanUpTimerInterval);
    }
}
