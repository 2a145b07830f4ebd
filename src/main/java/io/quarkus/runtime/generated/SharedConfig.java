/*
 * Holds the converter instances and mapping descriptors that the config builders register, as
 * package-private static fields. Class initialization creates each converter once and builds each
 * descriptor by calling configClass, the static helper inherited from AbstractConfigBuilder, with
 * a mapping class name and a property prefix. RunTimeConfigCustomizer reads these fields, which
 * triggers that initialization on first access and registers each entry exactly once. The class is
 * abstract and declares no instance members, so it acts only as a shared static holder.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.smallrye.config.ConfigMappings;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Converters and config mapping classes shared by the generated config builders
 */
public abstract class SharedConfig extends AbstractConfigBuilder {
    /**
     * Twelve converters, matching one to one the twelve withConverter calls in
     * RunTimeConfigCustomizer; one instance of each is shared by every builder that reads it.
     */
    static Converter cidrAddressConverter = new CidrAddressConverter();
    static Converter memorySizeConverter = new MemorySizeConverter();
    static Converter localeConverter = new LocaleConverter();
    static Converter levelConverter = new LevelConverter();
    static Converter inetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter charsetConverter = new CharsetConverter();
    static Converter inetAddressConverter = new InetAddressConverter();
    static Converter regexConverter = new RegexConverter();
    static Converter zoneIdConverter = new ZoneIdConverter();
    /**
     * The only converter here imported from the vertx HTTP runtime package; the others come from
     * the core configuration and logging packages.
     */
    static Converter trustedProxyCheckPartConverter = new TrustedProxyCheckPartConverter();
    static Converter durationConverter = new DurationConverter();
    static Converter pathConverter = new PathConverter();

    /**
     * configClass pairs a mapping class, given by its fully qualified name as a string, with the
     * prefix under which its properties are read; for example, this one reads keys starting with
     * quarkus.management.
     */
    static ConfigMappings.ConfigClass managementConfig = configClass("io.quarkus.vertx.http.runtime.management.ManagementConfig", "quarkus.management");
    static ConfigMappings.ConfigClass oidcConfig = configClass("io.quarkus.oidc.runtime.OidcConfig", "quarkus.oidc");
    static ConfigMappings.ConfigClass consoleRuntimeConfig = configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
    /**
     * Shares the prefix quarkus.mcp.server with mcpServersRuntimeConfig below; several descriptors
     * here share a prefix, and each reads its own members beneath it.
     */
    static ConfigMappings.ConfigClass mcpSseServersBuildTimeConfig = configClass("io.quarkiverse.mcp.server.sse.runtime.config.McpSseServersBuildTimeConfig", "quarkus.mcp.server");
    /**
     * Uses the bare prefix "quarkus", as initRuntimeConfig and localesBuildTimeConfig also do, so
     * its members sit directly under the root namespace.
     */
    static ConfigMappings.ConfigClass configConfig = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
    static ConfigMappings.ConfigClass vertxConfiguration = configClass("io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");
    static ConfigMappings.ConfigClass liveReloadConfig = configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
    static ConfigMappings.ConfigClass threadPoolConfig = configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
    static ConfigMappings.ConfigClass launchConfig = configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
    /**
     * Schema-generator prefixes nest below quarkus.mcp.server, so keys such as
     * quarkus.mcp.server.schema-generator.jackson.* fall inside the wider mcp prefix as well as
     * this one.
     */
    static ConfigMappings.ConfigClass mcpServerSchemaGeneratorJacksonRuntimeConfig = configClass("io.quarkiverse.mcp.server.runtime.config.McpServerSchemaGeneratorJacksonRuntimeConfig", "quarkus.mcp.server.schema-generator.jackson");
    static ConfigMappings.ConfigClass resteasyReactiveConfig = configClass("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig", "quarkus.rest");
    static ConfigMappings.ConfigClass tlsConfig = configClass("io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");
    static ConfigMappings.ConfigClass logRuntimeConfig = configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
    static ConfigMappings.ConfigClass restClientsConfig = configClass("io.quarkus.restclient.config.RestClientsConfig", "quarkus.rest-client");
    /**
     * Reads the quarkus.virtual-threads keys, including those that
     * BuildTimeRunTimeFixedConfigSourceBuilder pins with its highest-ordinal source.
     */
    static ConfigMappings.ConfigClass virtualThreadsConfig = configClass("io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");
    static ConfigMappings.ConfigClass initRuntimeConfig = configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
    static ConfigMappings.ConfigClass vertxHttpBuildTimeConfig = configClass("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");
    static ConfigMappings.ConfigClass applicationConfig = configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
    static ConfigMappings.ConfigClass securityConfig = configClass("io.quarkus.security.runtime.SecurityConfig", "quarkus.security");
    static ConfigMappings.ConfigClass shutdownConfig = configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
    static ConfigMappings.ConfigClass quteConfig = configClass("io.quarkus.qute.runtime.QuteConfig", "quarkus.qute");
    static ConfigMappings.ConfigClass mcpServerSchemaGeneratorSwagger2RuntimeConfig = configClass("io.quarkiverse.mcp.server.runtime.config.McpServerSchemaGeneratorSwagger2RuntimeConfig", "quarkus.mcp.server.schema-generator.swagger2");
    /**
     * Shares the prefix quarkus.qute with quteConfig; fixed keys such as quarkus.qute.suffixes and
     * runtime keys live under the same prefix.
     */
    static ConfigMappings.ConfigClass quteRuntimeConfig = configClass("io.quarkus.qute.runtime.QuteRuntimeConfig", "quarkus.qute");
    static ConfigMappings.ConfigClass managementInterfaceBuildTimeConfig = configClass("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");
    /**
     * Paired with vertxHttpBuildTimeConfig on the prefix quarkus.http; the fixed HTTP values in
     * the other builder use this same namespace.
     */
    static ConfigMappings.ConfigClass vertxHttpConfig = configClass("io.quarkus.vertx.http.runtime.VertxHttpConfig", "quarkus.http");
    static ConfigMappings.ConfigClass logBuildTimeConfig = configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
    static ConfigMappings.ConfigClass jacksonBuildTimeConfig = configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");
    static ConfigMappings.ConfigClass localesBuildTimeConfig = configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
    static ConfigMappings.ConfigClass mcpServersRuntimeConfig = configClass("io.quarkiverse.mcp.server.runtime.config.McpServersRuntimeConfig", "quarkus.mcp.server");
    static ConfigMappings.ConfigClass mcpServerSchemaGeneratorJakartaValidationRuntimeConfig = configClass("io.quarkiverse.mcp.server.runtime.config.McpServerSchemaGeneratorJakartaValidationRuntimeConfig", "quarkus.mcp.server.schema-generator.jakarta-validation");
    /**
     * The last of thirty-one descriptors; each is used in exactly one withMapping or
     * withMappingInstance call, so a new field here also needs a matching call in
     * RunTimeConfigCustomizer to be registered.
     */
    static ConfigMappings.ConfigClass bannerRuntimeConfig = configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
}
