package org.wildfly.mcp;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;

/**
 * Starts the stand-ins of stubs/ as processes for the tests: the OIDC stand-in before the application
 * starts, and WildFly stand-ins on demand.
 */
public class StandIns implements QuarkusTestResourceLifecycleManager {

    static final String MANAGEMENT_USER = "mcp";
    static final String MANAGEMENT_PASSWORD = "mcp-password";

    private static final List<Process> PROCESSES = new ArrayList<>();
    private static int oidcPort;

    @Override
    public Map<String, String> start() {
        oidcPort = freePort();
        start(Path.of("stubs/oidc/OidcStandIn.java"), oidcPort, "--port", String.valueOf(oidcPort),
                "--user", "admin:admin-pw:admin", "--user", "alice:alice-pw:user");
        return Map.of("quarkus.oidc.auth-server-url", oidcUrl(),
                "wildfly.management.user", MANAGEMENT_USER,
                "wildfly.management.password", MANAGEMENT_PASSWORD,
                "wildfly.glow.path", Path.of("stubs/glow/wildfly-glow").toAbsolutePath().toString());
    }

    @Override
    public void stop() {
        PROCESSES.forEach(Process::destroy);
    }

    static String oidcUrl() {
        return "http://localhost:" + oidcPort + "/realms/wildfly-mcp-server";
    }

    /** Starts a WildFly stand-in on a free port with the management user the application uses. */
    static int startWildFly(String... extraArgs) {
        int port = freePort();
        List<String> args = new ArrayList<>(List.of("--port", String.valueOf(port), "--user", MANAGEMENT_USER + ":" + MANAGEMENT_PASSWORD));
        args.addAll(List.of(extraArgs));
        start(Path.of("stubs/wildfly/WildFlyStandIn.java"), port, args.toArray(String[]::new));
        return port;
    }

    static Process start(Path source, int port, String... args) {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), source.toString()));
        command.addAll(List.of(args));
        try {
            File log = new File("target", source.getFileName() + "-" + port + ".log");
            Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
            PROCESSES.add(process);
            for (int i = 0; i < 600 && !listening(port); i++) {
                if (!process.isAlive()) {
                    throw new IllegalStateException(source + " ended, see " + log);
                }
                Thread.sleep(100);
            }
            return process;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean listening(int port) {
        try (Socket socket = new Socket("localhost", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
