/*
 * Prepares the reactive REST client runtime. deploy_0 creates a Serialisers registry under
 * proxykey155, then registers JSON writers and readers for Object, the Vert.x JsonArray and the
 * Vert.x JsonObject. Each is backed by a bean factory built from the bean container under
 * proxykey150. It then wraps two client-interface creators in RuntimeValues, maps the interface
 * names to them for setupClientProxies, and sets an empty multipart map. Each factory is stored
 * before the entry that reads it back, and the bean container task must run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.ws.rs.RuntimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;
import org.wildfly.mcp.WildFlyMCPServer$WildFlyHealthClient$$QuarkusRestClientInterfaceCreator;
import org.wildfly.mcp.WildFlyMCPServer$WildFlyMetricsClient$$QuarkusRestClientInterfaceCreator;

public class JaxrsClientReactiveProcessor$setupClientProxies58118151 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JaxrsClientReactiveProcessor.setupClientProxies");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        JaxrsClientReactiveRecorder recorder = new JaxrsClientReactiveRecorder();
        // Every registerWriter and registerReader call below reads this registry back from
        // proxykey155, so it has to be stored first.
        context.putValue("proxykey155", recorder.createSerializers());

        // recorder.factory combines a class name with the bean container into the BeanFactory set
        // on the writer below. It is stored under proxykey157 and read back from the context when
        // the writer is configured.
        context.putValue("proxykey157", recorder.factory(
                "io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyWriter",
                (BeanContainer) context.getValue("proxykey150")));
        ResourceWriter objectWriter = new ResourceWriter();
        // Writers accept only application/json, while the readers further down accept three media
        // types.
        objectWriter.setMediaTypeStrings(Collections.singletonList("application/json"));
        objectWriter.setFactory((BeanFactory) context.getValue("proxykey157"));
        objectWriter.setBuiltin(true);
        // CLIENT limits the entry to the client side; valueOf throws IllegalArgumentException for
        // a name that is not a RuntimeType constant.
        objectWriter.setConstraint(RuntimeType.valueOf("CLIENT"));
        // All six entries share priority 5000 and the builtin flag, so among them only the media
        // types and the registered Java type differ.
        objectWriter.setPriority(5000);
        // The type is given as the class name string java.lang.Object, so this writer is
        // registered for the most general type.
        recorder.registerWriter((Serialisers) context.getValue("proxykey155"), "java.lang.Object", objectWriter);

        context.putValue("proxykey158", recorder.factory(
                "io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyWriter",
                (BeanContainer) context.getValue("proxykey150")));
        ResourceWriter jsonArrayWriter = new ResourceWriter();
        jsonArrayWriter.setMediaTypeStrings(Collections.singletonList("application/json"));
        jsonArrayWriter.setFactory((BeanFactory) context.getValue("proxykey158"));
        jsonArrayWriter.setBuiltin(true);
        jsonArrayWriter.setConstraint(RuntimeType.valueOf("CLIENT"));
        jsonArrayWriter.setPriority(5000);
        recorder.registerWriter((Serialisers) context.getValue("proxykey155"), "io.vertx.core.json.JsonArray",
                jsonArrayWriter);

        context.putValue("proxykey159", recorder.factory(
                "io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyWriter",
                (BeanContainer) context.getValue("proxykey150")));
        ResourceWriter jsonObjectWriter = new ResourceWriter();
        jsonObjectWriter.setMediaTypeStrings(Collections.singletonList("application/json"));
        jsonObjectWriter.setFactory((BeanFactory) context.getValue("proxykey159"));
        jsonObjectWriter.setBuiltin(true);
        jsonObjectWriter.setConstraint(RuntimeType.valueOf("CLIENT"));
        jsonObjectWriter.setPriority(5000);
        recorder.registerWriter((Serialisers) context.getValue("proxykey155"), "io.vertx.core.json.JsonObject",
                jsonObjectWriter);

        context.putValue("proxykey161", recorder.factory(
                "io.quarkus.rest.client.reactive.jackson.runtime.serialisers.ClientJacksonMessageBodyReader",
                (BeanContainer) context.getValue("proxykey150")));
        // The same media type list is used by all three readers.
        List<String> readerMediaTypes = new ArrayList<>(3);
        // Capacity 3 fits the three entries exactly: plain JSON, newline-delimited JSON, then
        // stream JSON.
        readerMediaTypes.add("application/json");
        readerMediaTypes.add("application/x-ndjson");
        readerMediaTypes.add("application/stream+json");
        ResourceReader objectReader = new ResourceReader();
        objectReader.setMediaTypeStrings(readerMediaTypes);
        objectReader.setFactory((BeanFactory) context.getValue("proxykey161"));
        objectReader.setBuiltin(true);
        objectReader.setConstraint(RuntimeType.valueOf("CLIENT"));
        objectReader.setPriority(5000);
        recorder.registerReader((Serialisers) context.getValue("proxykey155"), "java.lang.Object", objectReader);

        context.putValue("proxykey162", recorder.factory(
                "io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonArrayBasicMessageBodyReader",
                (BeanContainer) context.getValue("proxykey150")));
        ResourceReader jsonArrayReader = new ResourceReader();
        jsonArrayReader.setMediaTypeStrings(readerMediaTypes);
        jsonArrayReader.setFactory((BeanFactory) context.getValue("proxykey162"));
        jsonArrayReader.setBuiltin(true);
        jsonArrayReader.setConstraint(RuntimeType.valueOf("CLIENT"));
        jsonArrayReader.setPriority(5000);
        recorder.registerReader((Serialisers) context.getValue("proxykey155"), "io.vertx.core.json.JsonArray",
                jsonArrayReader);

        context.putValue("proxykey164", recorder.factory(
                "io.quarkus.resteasy.reactive.jackson.common.runtime.serialisers.vertx.VertxJsonObjectBasicMessageBodyReader",
                (BeanContainer) context.getValue("proxykey150")));
        ResourceReader jsonObjectReader = new ResourceReader();
        jsonObjectReader.setMediaTypeStrings(readerMediaTypes);
        jsonObjectReader.setFactory((BeanFactory) context.getValue("proxykey164"));
        jsonObjectReader.setBuiltin(true);
        jsonObjectReader.setConstraint(RuntimeType.valueOf("CLIENT"));
        jsonObjectReader.setPriority(5000);
        recorder.registerReader((Serialisers) context.getValue("proxykey155"), "io.vertx.core.json.JsonObject",
                jsonObjectReader);

        // The generated creators for the metrics and health client interfaces are instantiated
        // directly and wrapped in RuntimeValues, so they can be stored and handed on like the
        // other recorded values.
        WildFlyMCPServer$WildFlyMetricsClient$$QuarkusRestClientInterfaceCreator metricsClientCreator = new WildFlyMCPServer$WildFlyMetricsClient$$QuarkusRestClientInterfaceCreator();
        context.putValue("proxykey167", new RuntimeValue<>(metricsClientCreator));
        WildFlyMCPServer$WildFlyHealthClient$$QuarkusRestClientInterfaceCreator healthClientCreator = new WildFlyMCPServer$WildFlyHealthClient$$QuarkusRestClientInterfaceCreator();
        context.putValue("proxykey168", new RuntimeValue<>(healthClientCreator));

        // Keys are the fully qualified interface names, with $ marking the nested interfaces. Each
        // key maps to the RuntimeValue stored just above.
        Map clientProxies = new HashMap<>();
        clientProxies.put("org.wildfly.mcp.WildFlyMCPServer$WildFlyMetricsClient", context.getValue("proxykey167"));
        clientProxies.put("org.wildfly.mcp.WildFlyMCPServer$WildFlyHealthClient", context.getValue("proxykey168"));
        // The failures map is empty, so no proxy is listed as failed when setupClientProxies is
        // called.
        Map failures = new HashMap<>();
        recorder.setupClientProxies(clientProxies, failures);

        // An empty map is passed, so no multipart response data is registered.
        recorder.setMultipartResponsesData((Map) new HashMap<>());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
