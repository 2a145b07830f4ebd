/*
 * Turns WildFly management operations into HTTP POSTs and turns the replies back into JSON results
 * or readable errors. execute, executeForStream and addContent each build a request body and pass
 * it to send, which handles the HTTP exchange and authentication. result then checks the JSON
 * outcome. The configured credentials and one shared HttpClient are the only state, so a single
 * instance can serve every host and port a caller passes. Host and port go through orDefault with
 * DEFAULT_HOST and DEFAULT_PORT before use.
 */
package org.wildfly.mcp;

import static org.wildfly.mcp.WildFlyMCPServer.DEFAULT_HOST;
import static org.wildfly.mcp.WildFlyMCPServer.DEFAULT_PORT;
import static org.wildfly.mcp.WildFlyMCPServer.orDefault;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URI;
import java.net.UnknownHostException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpTimeoutException;
import java.nio.channels.UnresolvedAddressException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Sends WildFly management operations as JSON over HTTP to http://host:port/management, answering
 * the server's HTTP Digest challenge with the management user of the settings.
 */
@Singleton
public class WildFlyManagementClient {

    static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Matches key=value pairs in a challenge. A quoted value lands in group 2 without its quotes
     * and may contain commas; a bare value lands in group 3 and stops at a comma or whitespace.
     * For example, nonce="ab,1", qop=auth yields (nonce, ab,1) and (qop, auth).
     */
    private static final Pattern CHALLENGE_FIELD = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))");

    /**
     * The 10-second limit covers only connecting; each request also gets a 2-minute overall
     * timeout in request().
     */
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();
    private final String user;
    private final String password;

    public WildFlyManagementClient(@ConfigProperty(name = "wildfly.management.user") String user,
            @ConfigProperty(name = "wildfly.management.password") String password) {
        this.user = user;
        this.password = password;
    }

    /** What went wrong talking to the server, said for the assistant. */
    static class ManagementException extends Exception {
        ManagementException(String message) {
            super(message);
        }
    }

    /**
     * Callers add any parameters to the returned node next to operation and address before running
     * it.
     */
    static ObjectNode operation(String name, ArrayNode address) {
        ObjectNode operation = JSON.createObjectNode().put("operation", name);
        operation.set("address", address);
        return operation;
    }

    /** Runs the operation and returns its result; a failed outcome is a ManagementException. */
    JsonNode execute(String host, String port, ObjectNode operation) throws ManagementException {
        HttpResponse<byte[]> response = send(host, port, "/management", "application/json", operation.toString().getBytes(StandardCharsets.UTF_8));
        return result(host, port, response);
    }

    /** Runs the operation and returns the stream it attaches, as the HTTP body. */
    byte[] executeForStream(String host, String port, ObjectNode operation) throws ManagementException {
        // A non-200 reply is passed to result() only so its JSON failure description becomes a
        // ManagementException; if that check does not throw, the body is still returned.
        HttpResponse<byte[]> response = send(host, port, "/management?useStreamAsResponse", "application/json",
                operation.toString().getBytes(StandardCharsets.UTF_8));
        if (response.statusCode() != 200) {
            result(host, port, response);
        }
        return response.body();
    }

    /** Uploads content to the server's repository and returns its hash. */
    JsonNode addContent(String host, String port, String fileName, byte[] content) throws ManagementException {
        // The multipart body is assembled by hand around a random boundary. Example: a 120-byte
        // head, 1000 bytes of content and a 50-byte tail make a 1170-byte body, with the content
        // at offsets 120 to 1119 and the tail starting at 1120.
        String boundary = "----" + UUID.randomUUID();
        byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[head.length + content.length + tail.length];
        System.arraycopy(head, 0, body, 0, head.length);
        System.arraycopy(content, 0, body, head.length, content.length);
        System.arraycopy(tail, 0, body, head.length + content.length, tail.length);
        return result(host, port, send(host, port, "/management/add-content", "multipart/form-data; boundary=" + boundary, body));
    }

    /**
     * An unparsable body or one without an outcome field is reported with its HTTP status. A
     * non-success outcome is reported with its failure-description. On success, path("result")
     * returns a missing node rather than null when no result field is present.
     */
    private JsonNode result(String host, String port, HttpResponse<byte[]> response) throws ManagementException {
        JsonNode answer;
        try {
            answer = JSON.readTree(response.body());
        } catch (IOException e) {
            answer = null;
        }
        if (answer == null || !answer.has("outcome")) {
            throw new ManagementException("Unexpected answer from the WildFly server at " + address(host, port) + ": HTTP "
                    + response.statusCode());
        }
        if (!"success".equals(answer.path("outcome").asText())) {
            throw new ManagementException("The operation failed on the WildFly server at " + address(host, port) + ": "
                    + answer.path("failure-description"));
        }
        return answer.path("result");
    }

    /**
     * The first request carries no credentials. A 401 with a Digest challenge is answered exactly
     * once, using a header built from that challenge. A second 401, or a 401 without a Digest
     * challenge, raises an error naming the user; every other status goes back to the caller
     * unchanged.
     */
    private HttpResponse<byte[]> send(String host, String port, String path, String contentType, byte[] body) throws ManagementException {
        String address = address(host, port);
        URI uri = URI.create("http://" + address + path);
        try {
            HttpResponse<byte[]> response = http.send(request(uri, contentType, body).build(), HttpResponse.BodyHandlers.ofByteArray());
            String challenge = response.headers().firstValue("WWW-Authenticate").orElse("");
            if (response.statusCode() == 401 && challenge.startsWith("Digest ")) {
                response = http.send(request(uri, contentType, body).header("Authorization", digest(challenge, path)).build(),
                        HttpResponse.BodyHandlers.ofByteArray());
            }
            if (response.statusCode() == 401) {
                throw new ManagementException("The WildFly server at " + address + " refused the credentials of management user '"
                        + user + "' (settings wildfly.management.user and wildfly.management.password)");
            }
            return response;
        } catch (HttpTimeoutException e) {
            throw new ManagementException("The WildFly server at " + address + " did not answer in time");
        } catch (ConnectException e) {
            throw unreachable(host, port, e);
        } catch (IOException e) {
            throw new ManagementException("Cannot talk to the WildFly server at " + address + ": " + e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which the catch clears, so callers further up still see
            // the interruption.
            Thread.currentThread().interrupt();
            throw new ManagementException("Interrupted while talking to the WildFly server at " + address);
        }
    }

    /**
     * A new builder is made for each send because the retry adds an Authorization header to an
     * otherwise identical request; the byte-array publisher lets the same body be sent twice.
     */
    private static HttpRequest.Builder request(URI uri, String contentType, byte[] body) {
        return HttpRequest.newBuilder(uri).timeout(Duration.ofMinutes(2)).header("Content-Type", contentType)
                .POST(HttpRequest.BodyPublishers.ofByteArray(body));
    }

    /** The Authorization header answering a Digest challenge (RFC 7616, qop auth or none). */
    private String digest(String challenge, String uri) {
        Map<String, String> fields = new HashMap<>();
        // Keys are lowercased so that Realm and realm are treated the same; a key that repeats
        // keeps its last value.
        Matcher m = CHALLENGE_FIELD.matcher(challenge.substring("Digest ".length()));
        while (m.find()) {
            fields.put(m.group(1).toLowerCase(), m.group(2) != null ? m.group(2) : m.group(3));
        }
        // The algorithm token, defaulting to MD5, is passed as-is to MessageDigest.getInstance, so
        // it must be a name Java knows.
        String algorithm = fields.getOrDefault("algorithm", "MD5");
        String realm = fields.get("realm");
        String nonce = fields.get("nonce");
        String ha1 = hash(algorithm, user + ":" + realm + ":" + password);
        // The uri here is the request path including any query, e.g.
        // /management?useStreamAsResponse, matching the uri field sent in the header.
        String ha2 = hash(algorithm, "POST:" + uri);
        StringBuilder header = new StringBuilder("Digest username=\"" + user + "\", realm=\"" + realm + "\", nonce=\"" + nonce
                + "\", uri=\"" + uri + "\", algorithm=" + algorithm);
        if (fields.containsKey("qop")) {
            // The nonce count is fixed at 00000001 because each challenge is answered only once; a
            // fresh cnonce is made for every answer.
            String cnonce = UUID.randomUUID().toString().replace("-", "");
            header.append(", qop=auth, nc=00000001, cnonce=\"").append(cnonce).append("\", response=\"")
                    .append(hash(algorithm, ha1 + ":" + nonce + ":00000001:" + cnonce + ":auth:" + ha2)).append('"');
        } else {
            header.append(", response=\"").append(hash(algorithm, ha1 + ":" + nonce + ":" + ha2)).append('"');
        }
        // When the challenge includes opaque, its value is echoed back unchanged.
        if (fields.containsKey("opaque")) {
            header.append(", opaque=\"").append(fields.get("opaque")).append('"');
        }
        return header.toString();
    }

    private static String hash(String algorithm, String text) {
        try {
            // Produces lowercase hex of the digest over the UTF-8 text; MD5 gives 32 characters
            // and SHA-256 gives 64.
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Digest algorithm " + algorithm + " is not supported", e);
        }
    }

    /** Says why the server could not be reached: an unknown host, or nothing listening there. */
    static ManagementException unreachable(String host, String port, Throwable e) {
        // Walks the whole cause chain, because the resolution failure may be wrapped inside the
        // ConnectException; if no such cause is found, the server is taken to be not listening.
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnresolvedAddressException || cause instanceof UnknownHostException) {
                return new ManagementException("Unknown host " + orDefault(host, DEFAULT_HOST) + ": no WildFly server at " + address(host, port));
            }
        }
        return new ManagementException("Cannot connect to the WildFly server at " + address(host, port) + ": is it running?");
    }

    static String address(String host, String port) {
        // The host:port pair is used in both the request URI and every error message, so the two
        // always match.
        return orDefault(host, DEFAULT_HOST) + ":" + orDefault(port, DEFAULT_PORT);
    }
}
