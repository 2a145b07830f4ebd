/*
 * Binds an OIDC tenant's logout settings: the constructor reads three optional values, two nested
 * groups, a string-to-string map and one required string, each under the context's current name
 * prefix. Each read appends one property name to the shared builder, reports any RuntimeException
 * to the context and then restores the builder length, so the next key starts from the same
 * prefix. Accessors return the stored fields, and equals and hashCode cover all seven.
 */
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

public class OidcTenantConfig$Logout$$CMImpl implements OidcTenantConfig.Logout {
    private Optional path;
    private Optional postLogoutPath;
    private Optional clearSiteData;
    private OidcTenantConfig.Frontchannel frontchannel;
    private Map extraParams;
    private OidcTenantConfig.Backchannel backchannel;
    private String postLogoutUriParam;
    /**
     * Covers the whole logout tree, including dotted keys of the nested frontchannel and
     * backchannel groups. It also holds the pattern keys clear-site-data[*] for indexed entries
     * and extra-params.* for map entries; null means no default.
     */
    private static final Map<String, String> PROPERTIES = new HashMap(17);

    static {
        PROPERTIES.put("path", null);
        PROPERTIES.put("clear-site-data[*]", null);
        PROPERTIES.put("backchannel.token-cache-time-to-live", "10M");
        PROPERTIES.put("backchannel.token-cache-size", "10");
        PROPERTIES.put("clear-site-data", null);
        PROPERTIES.put("backchannel.logout-token-key", "sub");
        PROPERTIES.put("backchannel.clean-up-timer-interval", null);
        PROPERTIES.put("post-logout-path", null);
        PROPERTIES.put("frontchannel.path", null);
        PROPERTIES.put("post-logout-uri-param", "post_logout_redirect_uri");
        PROPERTIES.put("extra-params.*", null);
        PROPERTIES.put("backchannel.path", null);
    }

    public OidcTenantConfig$Logout$$CMImpl() {
    }

    /**
     * A property whose read fails keeps its Java default, null for every field here, because
     * reportProblem records the error rather than throwing it.
     */
    public OidcTenantConfig$Logout$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb = mc.getNameBuilder();
        final int len = sb.length();
        final Function propertyName = mc.propertyName();
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("path"));
            // path and postLogoutPath have null defaults in PROPERTIES, so both are read as
            // Optional of String.
            this.path = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("postLogoutPath"));
            this.postLogoutPath = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("clearSiteData"));
            // Values are converted to ClearSiteData and gathered into a Set, so a value listed
            // twice appears once.
            this.clearSiteData = (Optional) ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), OidcTenantConfig.Logout.ClearSiteData.class, null, Set.class);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("frontchannel"));
            // The nested group gets a creator keyed by the full name, such as "oidc.frontchannel"
            // under prefix "oidc", matching the frontchannel.path entry in PROPERTIES.
            this.frontchannel = (OidcTenantConfig.Frontchannel) mc.new ObjectCreator<>(sb.toString()).group(OidcTenantConfig.Frontchannel.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("extraParams"));
            // Keys and values are both read as String; entries correspond to the extra-params.*
            // pattern in PROPERTIES, which has no default.
            this.extraParams = (Map) ConfigMappingContext.ObjectCreator.values(mc, sb.toString(), String.class, null, String.class, null, null, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("backchannel"));
            // Built like frontchannel; the backchannel defaults in PROPERTIES, such as token cache
            // size 10 and logout-token-key sub, sit beneath this name.
            this.backchannel = (OidcTenantConfig.Backchannel) mc.new ObjectCreator<>(sb.toString()).group(OidcTenantConfig.Backchannel.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) propertyName.apply("postLogoutUriParam"));
            // Read as a required value, not Optional, and backed by the default
            // post_logout_redirect_uri in PROPERTIES.
            this.postLogoutUriParam = (String) ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Restoring len leaves the builder as the caller passed it, since the context keeps
        // building names on it.
        sb.setLength(len);
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Logout
    public Optional path() {
        return this.path;
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Logout
    public Optional postLogoutPath() {
        return this.postLogoutPath;
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Logout
    public Optional clearSiteData() {
        return this.clearSiteData;
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Logout
    public OidcTenantConfig.Frontchannel frontchannel() {
        return this.frontchannel;
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Logout
    public Map extraParams() {
        return this.extraParams;
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Logout
    public OidcTenantConfig.Backchannel backchannel() {
        return this.backchannel;
    }

    @Override // io.quarkus.oidc.runtime.OidcTenantConfig.Logout
    public String postLogoutUriParam() {
        return this.postLogoutUriParam;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OidcTenantConfig$Logout$$CMImpl impl = (OidcTenantConfig$Logout$$CMImpl) o;
        // Nested groups are compared with Objects.equals too, so their own equals decide whether
        // two logout configurations match.
        return Objects.equals(path(), impl.path()) && Objects.equals(postLogoutPath(), impl.postLogoutPath()) && Objects.equals(clearSiteData(), impl.clearSiteData()) && Objects.equals(frontchannel(), impl.frontchannel()) && Objects.equals(extraParams(), impl.extraParams()) && Objects.equals(backchannel(), impl.backchannel()) && Objects.equals(postLogoutUriParam(), impl.postLogoutUriParam());
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same seven fields equals checks, keeping hashes of equal instances equal.
        return Objects.hash(this.path, this.postLogoutPath, this.clearSiteData, this.frontchannel, this.extraParams, this.backchannel, this.postLogoutUriParam);
    }
}
