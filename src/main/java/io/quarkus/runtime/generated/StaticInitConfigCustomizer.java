/*
 * Sets up the application's static-init configuration on a SmallRye config builder. A class-wide
 * map of default property values is filled once by the static initializer. `configBuilder` then
 * hands the builder that map, twelve value-type converters, a properties-location source factory
 * and eleven config mappings. The converters and mappings are read from `SharedConfig` fields at
 * the moment `configBuilder` runs.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * Shared by every instance and filled below with 21 entries; the 29 is only an
     * initial-capacity hint. Because the map is static and mutable, an entry added later affects
     * every builder configured afterwards.
     */
    static Map defaults = new HashMap(29);
    static {
        defaults.put("quarkus.oidc.client-id", "token-service");
        // Log filters pair a logger category with an if-starts-with prefix; a target-level entry
        // for the same category changes the level of matching messages instead of dropping them.
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        defaults.put("quarkus.http.ssl-port", "8443");
        defaults.put("quarkus.log.file.path", "wildfly-mcp-server.log");
        defaults.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("quarkus.http.static-resources.index-page", "index.html");
        defaults.put("quarkus.log.file.enable", "true");
        defaults.put("quarkus.profile", "prod");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        // This prefix value holds three comma-separated prefixes, so a message starting with any
        // one of them matches.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("quarkus.oidc.auth-server-url", "http://localhost:8180/realms/wildfly-mcp-server");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("quarkus.log.category.\"io.quarkus.oidc\".level", "DEBUG");
        defaults.put("quarkus.http.port", "8081");
        defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        // The expression is resolved when the property is read, from the OIDC_CLIENT_SECRET key,
        // with the text after the colon as the fallback.
        defaults.put("quarkus.oidc.credentials.secret", "${OIDC_CLIENT_SECRET:}");
    }
    public StaticInitConfigCustomizer() {
    }
    @Override
    public void configBuilder(SmallRyeConfigBuilder builder) {
        // Default values sit below every other source in precedence, so a properties file,
        // environment variable or system property overrides any entry from the map.
        withDefaultValues(builder, defaults);
        // Each converter is registered by type name with priority 200, above the usual default of
        // 100, so it wins over a lower-priority converter for the same type.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, SharedConfig.trustedProxyCheckPartConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.pathConverter);
        // Adds a factory that loads properties files from the locations named in configuration, on
        // top of the default sources.
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // Each mapping binds a group of prefixed properties to an interface, so the built config
        // can validate and hand out that group.
        withMapping(builder, SharedConfig.virtualThreadsConfig);
        withMapping(builder, SharedConfig.managementInterfaceBuildTimeConfig);
        withMapping(builder, SharedConfig.logBuildTimeConfig);
        withMapping(builder, SharedConfig.localesBuildTimeConfig);
        withMapping(builder, SharedConfig.resteasyReactiveConfig);
        withMapping(builder, SharedConfig.jacksonBuildTimeConfig);
        withMapping(builder, SharedConfig.mcpSseServersBuildTimeConfig);
        withMapping(builder, SharedConfig.vertxHttpBuildTimeConfig);
        withMapping(builder, SharedConfig.applicationConfig);
        withMapping(builder, SharedConfig.liveReloadConfig);
        withMapping(builder, SharedConfig.quteConfig);
    }
}
