/*
 * A test client that speaks MCP over server-sent events. The constructor starts a GET of /mcp/sse
 * whose lines read consumes on an HTTP client thread. The endpoint event completes the endpoint
 * future, and every other data line is parsed as JSON and queued in messages. post blocks on that
 * future, so the initialize request and the initialized notification cannot be sent before the
 * server has announced where to post. request matches queued answers to its own id, text and
 * errorText unwrap tool results, and close ends the event stream.
 */
package org.wildfly.mcp;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * A small MCP client over HTTP with server-sent events: it opens /mcp/sse, posts JSON-RPC requests to
 * the endpoint the server announces, and reads the answers from the event stream.
 */
final class McpClient implements AutoCloseable {

    /**
     * One mapper shared by the client and by the tests, which parse tool output with it.
     */
    static final ObjectMapper JSON = new ObjectMapper();
    static final HttpClient HTTP = HttpClient.newHttpClient();

    private final URI base;
    private final String token;
    /**
     * Filled by read from the event stream and drained by request.
     */
    private final BlockingQueue<JsonNode> messages = new LinkedBlockingQueue<>();
    private final CompletableFuture<String> endpoint = new CompletableFuture<>();
    /**
     * Volatile because it is set on the HTTP client thread in read and read on the test thread in
     * close.
     */
    private volatile Stream<String> events;
    /**
     * Ids start at 1 and rise by one with each request.
     */
    private int nextId;

    McpClient(URI base, String token) throws Exception {
        this.base = base;
        this.token = token;
        // sendAsync returns at once. read then keeps consuming the lines for as long as the
        // connection stays open.
        HTTP.sendAsync(request("/mcp/sse").header("Accept", "text/event-stream").GET().build(),
                HttpResponse.BodyHandlers.ofLines()).thenAccept(this::read);
        // Waits for the answer to initialize before the notification below is sent.
        request("initialize", Map.of("protocolVersion", "2024-11-05", "capabilities", Map.of(),
                "clientInfo", Map.of("name", "test", "version", "1")));
        // A notification carries no id and gets no answer, so it is only posted.
        post(JSON.createObjectNode().put("jsonrpc", "2.0").put("method", "notifications/initialized"));
    }

    /** Sends a request and returns the whole JSON-RPC answer, holding either result or error. */
    JsonNode request(String method, Map<String, ?> params) throws Exception {
        int id = ++nextId;
        ObjectNode message = JSON.createObjectNode().put("jsonrpc", "2.0").put("id", id).put("method", method);
        message.set("params", JSON.valueToTree(params));
        post(message);
        while (true) {
            // Waits up to 120 seconds for each message. Answers whose id does not match are taken
            // off the queue and dropped.
            JsonNode answer = messages.poll(120, TimeUnit.SECONDS);
            if (answer == null) {
                throw new IllegalStateException("No answer to " + method);
            }
            // A message without an id reads as 0, which never matches because ids start at 1.
            if (answer.path("id").asInt() == id) {
                return answer;
            }
        }
    }

    JsonNode callTool(String name, Map<String, ?> arguments) throws Exception {
        return request("tools/call", Map.of("name", name, "arguments", arguments));
    }

    /** The text of a tool's successful result; fails on a protocol error or an error result. */
    String text(String tool, Map<String, ?> arguments) throws Exception {
        JsonNode result = callTool(tool, arguments).path("result");
        // A missing result means the answer holds a JSON-RPC error instead.
        if (result.isMissingNode() || result.path("isError").asBoolean()) {
            throw new AssertionError(tool + " failed: " + result);
        }
        // Only the text of the first content item is returned.
        return result.path("content").path(0).path("text").asText();
    }

    /** The text of a tool's error result; fails when the tool succeeded. */
    String errorText(String tool, Map<String, ?> arguments) throws Exception {
        JsonNode result = callTool(tool, arguments).path("result");
        // A protocol error has no result, so isError reads false and this also fails.
        if (!result.path("isError").asBoolean()) {
            throw new AssertionError(tool + " did not fail: " + result);
        }
        return result.path("content").path(0).path("text").asText();
    }

    private void post(ObjectNode message) throws Exception {
        // Blocks up to 60 seconds for the announced endpoint. If the event stream was refused, get
        // throws with the status message from read as its cause.
        String path = endpoint.get(60, TimeUnit.SECONDS);
        HttpResponse<String> response = HTTP.send(request(path).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(message.toString())).build(), HttpResponse.BodyHandlers.ofString());
        // Any 2xx status is accepted. The actual answer arrives on the event stream, not in this
        // body.
        if (response.statusCode() / 100 != 2) {
            throw new IllegalStateException("POST " + path + " answered " + response.statusCode());
        }
    }

    private void read(HttpResponse<Stream<String>> response) {
        if (response.statusCode() != 200) {
            endpoint.completeExceptionally(new IllegalStateException("SSE answered " + response.statusCode()));
            return;
        }
        // A one-element array lets the lambda change the current event name. It starts as message
        // and carries over to later data lines until another event line arrives.
        String[] event = { "message" };
        events = response.body();
        events.forEach(line -> {
            if (line.startsWith("event:")) {
                event[0] = line.substring(6).trim();
            } else if (line.startsWith("data:")) {
                String data = line.substring(5).trim();
                if (event[0].equals("endpoint")) {
                    endpoint.complete(data);
                } else {
                    try {
                        messages.add(JSON.readTree(data));
                    } catch (IOException e) {
                        // Throwing here ends forEach, so nothing more is read and later requests
                        // time out.
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
    }

    private HttpRequest.Builder request(String path) {
        HttpRequest.Builder builder = HttpRequest.newBuilder(base.resolve(path));
        // A null token sends no Authorization header.
        return token == null ? builder : builder.header("Authorization", "Bearer " + token);
    }

    /** The HTTP status of opening the event stream with this token. */
    static int sseStatus(URI base, String token) throws Exception {
        HttpRequest.Builder builder = HttpRequest.newBuilder(base.resolve("/mcp/sse"));
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        // Only the status matters, so the body is discarded, and the wait for the response headers
        // is limited to 30 seconds.
        return HTTP.sendAsync(builder.build(), HttpResponse.BodyHandlers.discarding()).get(30, TimeUnit.SECONDS).statusCode();
    }

    /** Signs in at the OIDC stand-in with the password grant and returns the access token. */
    static String token(String user, String password) throws Exception {
        // A password grant with a fixed client id and secret. The user and password are
        // URL-encoded.
        String form = "grant_type=password&client_id=token-service&client_secret=secret&username="
                + URLEncoder.encode(user, StandardCharsets.UTF_8) + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
        HttpResponse<String> response = HTTP.send(HttpRequest.newBuilder(URI.create(StandIns.oidcUrl() + "/protocol/openid-connect/token"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new IllegalStateException("Sign-in failed: " + response.body());
        }
        // An answer without access_token gives an empty string.
        return JSON.readTree(response.body()).path("access_token").asText();
    }

    @Override
    public void close() {
        // The stream stays null if the event stream was never opened, for example after a non-200
        // answer.
        if (events != null) {
            events.close();
        }
    }
}
