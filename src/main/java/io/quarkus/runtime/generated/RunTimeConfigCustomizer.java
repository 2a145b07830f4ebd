/*
 * Sets up the runtime side of configuration on a SmallRye builder in a single pass. It registers a
 * map of default property values, twelve type converters, a factory for extra properties sources,
 * and all the config mapping classes, taking the converter instances and mapping descriptors from
 * SharedConfig's static fields. Mappings are split between two registration calls: eleven go
 * through withMappingInstance and twenty through withMapping. Because the default map is static
 * and filled once, every call to configBuilder registers the same entries.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

/**
 * An initializer class for runtime-configurable config sources
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * Raw static map shared by all calls; the 29 only sets the initial HashMap capacity and places
     * no limit on the number of entries.
     */
    static Map defaults = new HashMap<String, String>(29);

    static {
        defaults.put("quarkus.oidc.client-id", "token-service");
        // Quotes keep a dotted logger name together as one key segment, so the whole class name
        // counts as a single name rather than as nested levels.
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        // A filter with if-starts-with acts only on log messages from the quoted logger whose text
        // begins with the given string.
        defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        defaults.put("quarkus.http.ssl-port", "8443");
        defaults.put("quarkus.log.file.path", "wildfly-mcp-server.log");
        defaults.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("quarkus.http.static-resources.index-page", "index.html");
        defaults.put("quarkus.log.file.enable", "true");
        // Gives the active profile only when no other source sets quarkus.profile, since these
        // entries are registered as defaults.
        defaults.put("quarkus.profile", "prod");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        // Comma-separated, so one filter covers three different message prefixes from the same
        // logger.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("quarkus.oidc.auth-server-url", "http://localhost:8180/realms/wildfly-mcp-server");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("quarkus.log.category.\"io.quarkus.oidc\".level", "DEBUG");
        // The plain HTTP port and the SSL port above are separate keys; changing one does not move
        // the other.
        defaults.put("quarkus.http.port", "8081");
        defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        // The client secret is not held here: the default reads it from the environment variable
        // OIDC_CLIENT_SECRET, and leaves it unset when that is empty or missing.
        defaults.put("quarkus.oidc.credentials.secret", "${OIDC_CLIENT_SECRET:}");
    }

    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // Registered as default values, so any other configured source that defines the same key
        // takes precedence over these entries.
        withDefaultValues(builder, defaults);
        // The target type is named by a string. Priority 200 is above the MicroProfile default of
        // 100, so for the same type these converters win over one registered without a priority.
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
        // Adds the SmallRye factory that loads further properties files from locations named in
        // configuration.
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // The descriptors passed to withMappingInstance from here on are the ones handled by that
        // call rather than by withMapping; moving one to the other group changes which
        // registration path it takes.
        withMappingInstance(builder, SharedConfig.virtualThreadsConfig);
        withMappingInstance(builder, SharedConfig.managementInterfaceBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.logBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.localesBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.resteasyReactiveConfig);
        withMappingInstance(builder, SharedConfig.jacksonBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.mcpSseServersBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.vertxHttpBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.applicationConfig);
        withMappingInstance(builder, SharedConfig.liveReloadConfig);
        withMappingInstance(builder, SharedConfig.quteConfig);
        // Mappings from here on go through withMapping; each SharedConfig descriptor appears
        // exactly once across both groups.
        withMapping(builder, SharedConfig.managementConfig);
        withMapping(builder, SharedConfig.oidcConfig);
        withMapping(builder, SharedConfig.consoleRuntimeConfig);
        withMapping(builder, SharedConfig.configConfig);
        withMapping(builder, SharedConfig.vertxConfiguration);
        withMapping(builder, SharedConfig.threadPoolConfig);
        withMapping(builder, SharedConfig.launchConfig);
        withMapping(builder, SharedConfig.mcpServerSchemaGeneratorJacksonRuntimeConfig);
        withMapping(builder, SharedConfig.tlsConfig);
        withMapping(builder, SharedConfig.logRuntimeConfig);
        withMapping(builder, SharedConfig.restClientsConfig);
        withMapping(builder, SharedConfig.initRuntimeConfig);
        withMapping(builder, SharedConfig.securityConfig);
        withMapping(builder, SharedConfig.shutdownConfig);
        withMapping(builder, SharedConfig.mcpServerSchemaGeneratorSwagger2RuntimeConfig);
        withMapping(builder, SharedConfig.quteRuntimeConfig);
        withMapping(builder, SharedConfig.vertxHttpConfig);
        withMapping(builder, SharedConfig.mcpServersRuntimeConfig);
        withMapping(builder, SharedConfig.mcpServerSchemaGeneratorJakartaValidationRuntimeConfig);
        withMapping(builder, SharedConfig.bannerRuntimeConfig);
    }

}
