/*
 * Supplies a fixed set of configuration values that no other source can override. The static
 * initializer fills a map, wraps it once in a default-values source with the highest possible
 * ordinal, and keeps that single instance in a static field. Each call to configBuilder adds that
 * same shared source to the SmallRye builder it is given and returns the builder. The class keeps
 * no per-instance state, so building it more than once is harmless.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

/**
 * An initializer for this config source
 */
public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {
    /**
     * Set once during class initialization and never reassigned; every builder instance and every
     * configBuilder call share this one source object.
     */
    static final ConfigSource source;

    static {
        // Keys are full property names; a second put with the same key would silently replace the
        // earlier value rather than add a second entry.
        Map<String, String> values = new HashMap<>();

        values.put("quarkus.analytics.timeout", "3000");
        values.put("quarkus.application.name", "wildfly-mcp-server-sse");
        // The braces are literal text; only the ${...} form is expanded as a property expression,
        // so this value reaches its reader unchanged.
        values.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        values.put("quarkus.application.version", "1.0.0.Alpha7");
        values.put("quarkus.http.auth.form.enabled", "false");
        values.put("quarkus.http.auth.form.post-location", "/j_security_check");
        values.put("quarkus.http.auth.proactive", "true");
        values.put("quarkus.http.auth.propagate-security-identity", "false");
        // Stored as a single comma-separated string; splitting into individual media types happens
        // only when a reader converts it to a list.
        values.put("quarkus.http.compress-media-types",
                "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript,application/json,application/graphql+json,application/xhtml+xml");
        values.put("quarkus.http.compressors", "gzip,deflate");
        values.put("quarkus.http.enable-compression", "false");
        values.put("quarkus.http.enable-decompression", "false");
        // Unlike the management root path set to "/q" further down, this value has no leading
        // slash.
        values.put("quarkus.http.non-application-root-path", "q");
        values.put("quarkus.http.root-path", "/");
        values.put("quarkus.http.ssl.client-auth", "NONE");
        values.put("quarkus.http.test-timeout", "30s");
        values.put("quarkus.http.virtual", "false");
        values.put("quarkus.jackson.accept-case-insensitive-enums", "false");
        values.put("quarkus.jackson.fail-on-empty-beans", "true");
        values.put("quarkus.jackson.fail-on-unknown-properties", "false");
        values.put("quarkus.jackson.timezone", "UTC");
        values.put("quarkus.jackson.write-dates-as-timestamps", "false");
        values.put("quarkus.jackson.write-durations-as-timestamps", "true");
        values.put("quarkus.live-reload.connect-timeout", "30s");
        values.put("quarkus.live-reload.enabled", "true");
        values.put("quarkus.live-reload.instrumentation", "false");
        values.put("quarkus.live-reload.retry-interval", "2s");
        values.put("quarkus.live-reload.retry-max-attempts", "10");
        values.put("quarkus.locales", "en-US");
        values.put("quarkus.log.decorate-stacktraces", "true");
        values.put("quarkus.log.metrics.enabled", "false");
        values.put("quarkus.log.min-level", "DEBUG");
        values.put("quarkus.management.auth.enabled", "false");
        values.put("quarkus.management.auth.proactive", "true");
        values.put("quarkus.management.enable-compression", "false");
        values.put("quarkus.management.enable-decompression", "false");
        values.put("quarkus.management.enabled", "false");
        values.put("quarkus.management.root-path", "/q");
        values.put("quarkus.management.ssl.client-auth", "NONE");
        values.put("quarkus.mcp.server.sse.message-endpoint.include-query-params", "false");
        values.put("quarkus.mcp.server.sse.root-path", "/mcp");
        values.put("quarkus.qute.default-charset", "UTF-8");
        values.put("quarkus.qute.duplicit-templates-strategy", "PRIORITIZE");
        values.put("quarkus.qute.escape-content-types", "text/html,text/xml,application/xml,application/xhtml+xml");
        values.put("quarkus.qute.iteration-metadata-prefix", "<alias_>");
        values.put("quarkus.qute.suffixes", "qute.html,qute.txt,html,txt");
        // The doubled backslashes are Java escapes, so the stored pattern is ^\..*|.*\/\..*$,
        // which matches a path that begins with a dot or has any segment beginning with a dot.
        values.put("quarkus.qute.template-path-exclude", "^\\..*|.*\\/\\..*$");
        values.put("quarkus.qute.test-mode.record-rendered-results", "true");
        values.put("quarkus.rest.build-time-condition-aware", "true");
        values.put("quarkus.rest.default-produces", "true");
        values.put("quarkus.rest.fail-on-duplicate", "true");
        values.put("quarkus.rest.input-buffer-size", "10k");
        values.put("quarkus.rest.min-chunk-size", "128");
        values.put("quarkus.rest.output-buffer-size", "8191");
        values.put("quarkus.rest.removes-trailing-slash", "true");
        values.put("quarkus.rest.resume-on404", "false");
        values.put("quarkus.rest.single-default-produces", "true");
        values.put("quarkus.virtual-threads.enabled", "true");
        values.put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
        values.put("quarkus.virtual-threads.shutdown-check-interval", "5s");
        values.put("quarkus.virtual-threads.shutdown-timeout", "1M");
        // In MicroProfile Config a higher ordinal wins, so Integer.MAX_VALUE makes these values
        // take precedence over any other source defining the same keys; the name string labels the
        // source.
        source = new DisableableConfigSource(new DefaultValuesConfigSource(values, "BuildTime RunTime Fixed", Integer.MAX_VALUE));
    }

    /**
     * No fields are set here; the values come from the static initializer, which runs before the
     * first instance exists.
     */
    public BuildTimeRunTimeFixedConfigSourceBuilder() {
    }

    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // Registers the shared source on the caller's builder and hands that builder back so
        // further calls can be chained.
        return builder.withSources(source);
    }
}
