// Stand-in for WildFly Glow's command line, which fetches WildFly's feature packs and their metadata
// from servers that can't be had here: a plain, JDK-only replacement, not Glow. It really opens the
// deployment archive, finds the server layers it needs from the descriptors it holds and the Jakarta
// and MicroProfile packages its classes use, suggests add-ons from a small table, and provisions a
// server layout or a bootable JAR holding the deployment and a provisioning description.
//
// Run through stubs/glow/wildfly-glow:
//   wildfly-glow scan <deployment> --suggest
//   wildfly-glow scan <deployment> --provision=SERVER|BOOTABLE_JAR --output-dir=<dir>
//                [--add-ons=a,b] [--server-version=V] [--spaces=s,t]

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class GlowStandIn {

    static final String LATEST_SERVER_VERSION = "36.0.1.Final";
    static final String BASE_LAYER = "ee-core-profile-server";
    static final Set<String> SPACES = Set.of("incubating");

    /** A layer and what in an archive shows it is needed: entry names, or package names in class files. */
    record LayerRule(String layer, List<String> entries, List<String> packages) {
    }

    static final List<LayerRule> LAYER_RULES = List.of(
            new LayerRule("servlet", List.of("WEB-INF/web.xml"), List.of("jakarta/servlet/")),
            new LayerRule("jaxrs", List.of(), List.of("jakarta/ws/rs/")),
            new LayerRule("cdi", List.of("WEB-INF/beans.xml", "META-INF/beans.xml"), List.of("jakarta/inject/", "jakarta/enterprise/")),
            new LayerRule("jpa", List.of("META-INF/persistence.xml", "WEB-INF/classes/META-INF/persistence.xml"), List.of("jakarta/persistence/")),
            new LayerRule("ejb", List.of("META-INF/ejb-jar.xml", "WEB-INF/ejb-jar.xml"), List.of("jakarta/ejb/")),
            new LayerRule("jsonb", List.of(), List.of("jakarta/json/bind/")),
            new LayerRule("bean-validation", List.of(), List.of("jakarta/validation/")),
            new LayerRule("microprofile-config", List.of("META-INF/microprofile-config.properties",
                    "WEB-INF/classes/META-INF/microprofile-config.properties"), List.of("org/eclipse/microprofile/config/")),
            new LayerRule("microprofile-health", List.of(), List.of("org/eclipse/microprofile/health/")));

    /** An add-on, what it brings, the layer that makes it apply (null: always) and the space it needs (null: none). */
    record AddOn(String name, String description, String layer, String space) {
    }

    static final List<AddOn> ADD_ONS = List.of(
            new AddOn("wildfly-cli", "Adds the jboss-cli.sh command line to the server.", null, null),
            new AddOn("add-user", "Adds the add-user.sh command line, to add management and application users.", null, null),
            new AddOn("openapi", "Serves an OpenAPI document of the deployment's REST endpoints.", "jaxrs", null),
            new AddOn("h2-database", "Adds the H2 database driver and a datasource for development.", "jpa", null),
            new AddOn("postgresql", "Adds the PostgreSQL driver and a datasource configured from the environment.", "jpa", null),
            new AddOn("lra", "Adds MicroProfile Long Running Actions coordination to REST endpoints.", "jaxrs", "incubating"));

    public static void main(String[] args) {
        try {
            System.out.print(run(args));
        } catch (IllegalArgumentException | IOException e) {
            System.err.println("ERROR: " + e.getMessage());
            System.exit(1);
        }
    }

    static String run(String[] args) throws IOException {
        if (args.length < 2 || !args[0].equals("scan")) {
            throw new IllegalArgumentException("Usage: wildfly-glow scan <deployment> [--suggest] [--provision=SERVER|BOOTABLE_JAR --output-dir=<dir>]"
                    + " [--add-ons=a,b] [--server-version=V] [--spaces=s,t]");
        }
        Path deployment = Path.of(args[1]);
        Map<String, String> options = new LinkedHashMap<>();
        for (int i = 2; i < args.length; i++) {
            String[] option = args[i].split("=", 2);
            options.put(option[0], option.length > 1 ? option[1] : "");
        }
        Set<String> spaces = list(options.get("--spaces"));
        for (String space : spaces) {
            if (!SPACES.contains(space)) {
                throw new IllegalArgumentException("Unknown space " + space + ". Known spaces: " + SPACES);
            }
        }
        Set<String> layers = scan(deployment);
        List<AddOn> suggested = new ArrayList<>();
        for (AddOn addOn : ADD_ONS) {
            if ((addOn.layer() == null || layers.contains(addOn.layer())) && (addOn.space() == null || spaces.contains(addOn.space()))) {
                suggested.add(addOn);
            }
        }
        Set<String> addOns = list(options.get("--add-ons"));
        for (String addOn : addOns) {
            if (ADD_ONS.stream().noneMatch(known -> known.name().equals(addOn) && (known.space() == null || spaces.contains(known.space())))) {
                throw new IllegalArgumentException("Unknown add-on " + addOn + ". Add-ons for this deployment: "
                        + String.join(", ", suggested.stream().map(AddOn::name).toList()));
            }
        }
        StringBuilder out = new StringBuilder("deployment: " + deployment.getFileName() + "\nlayers: " + String.join(", ", layers) + "\n");
        if (options.containsKey("--suggest")) {
            out.append("add-ons:\n");
            suggested.forEach(addOn -> out.append("  ").append(addOn.name()).append(": ").append(addOn.description()).append('\n'));
        }
        String kind = options.get("--provision");
        if (kind != null) {
            String version = options.getOrDefault("--server-version", LATEST_SERVER_VERSION);
            out.append(provision(deployment, kind, options.get("--output-dir"), version, layers, addOns, spaces));
        }
        return out.toString();
    }

    static Set<String> list(String option) {
        Set<String> values = new TreeSet<>();
        if (option != null) {
            for (String value : option.split(",")) {
                if (!value.isBlank()) {
                    values.add(value.trim());
                }
            }
        }
        return values;
    }

    /** The layers a deployment archive needs. */
    static Set<String> scan(Path deployment) throws IOException {
        if (!Files.isRegularFile(deployment)) {
            throw new IllegalArgumentException("The deployment " + deployment + " does not exist or is not an archive");
        }
        Set<String> layers = new TreeSet<>(Set.of(BASE_LAYER));
        try (ZipFile zip = new ZipFile(deployment.toFile())) {
            for (ZipEntry entry : zip.stream().toList()) {
                String content = entry.getName().endsWith(".class")
                        ? new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.ISO_8859_1) : "";
                for (LayerRule rule : LAYER_RULES) {
                    if (rule.entries().contains(entry.getName()) || rule.packages().stream().anyMatch(content::contains)) {
                        layers.add(rule.layer());
                    }
                }
            }
        } catch (java.util.zip.ZipException e) {
            throw new IllegalArgumentException("The deployment " + deployment + " is not an archive: " + e.getMessage());
        }
        return layers;
    }

    static String provision(Path deployment, String kind, String outputDir, String version, Set<String> layers,
            Set<String> addOns, Set<String> spaces) throws IOException {
        if (outputDir == null || outputDir.isBlank()) {
            throw new IllegalArgumentException("--output-dir is required to provision");
        }
        Path target = Path.of(outputDir);
        if (Files.exists(target)) {
            throw new IllegalArgumentException("The output directory " + target + " already exists");
        }
        String description = "{\"server-version\":\"" + version + "\",\"kind\":\"" + kind + "\",\"deployment\":\"" + deployment.getFileName()
                + "\",\"layers\":" + json(layers) + ",\"add-ons\":" + json(addOns) + ",\"spaces\":" + json(spaces) + "}\n";
        switch (kind) {
            case "SERVER" -> {
                Path deployments = Files.createDirectories(target.resolve("standalone").resolve("deployments"));
                Files.createDirectories(target.resolve("standalone").resolve("configuration"));
                Files.copy(deployment, deployments.resolve(deployment.getFileName()));
                Files.writeString(target.resolve("provisioning.json"), description);
                return "Provisioned a WildFly " + version + " server in " + target + "\n";
            }
            case "BOOTABLE_JAR" -> {
                Files.createDirectories(target);
                String name = deployment.getFileName().toString().replaceFirst("\\.[^.]*$", "");
                Path jar = target.resolve(name + "-bootable.jar");
                try (OutputStream file = Files.newOutputStream(jar); ZipOutputStream zip = new ZipOutputStream(file)) {
                    zip.putNextEntry(new ZipEntry("provisioning.json"));
                    zip.write(description.getBytes(StandardCharsets.UTF_8));
                    zip.putNextEntry(new ZipEntry("deployments/" + deployment.getFileName()));
                    Files.copy(deployment, zip);
                }
                return "Built the WildFly " + version + " bootable JAR " + jar + "\n";
            }
            default -> throw new IllegalArgumentException("Unknown provisioning kind " + kind + ": SERVER or BOOTABLE_JAR");
        }
    }

    static String json(Set<String> values) {
        List<String> quoted = values.stream().map(value -> "\"" + value + "\"").toList();
        return "[" + String.join(",", quoted) + "]";
    }
}
