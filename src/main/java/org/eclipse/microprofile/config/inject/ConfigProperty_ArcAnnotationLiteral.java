package org.eclipse.microprofile.config.inject;

import jakarta.enterprise.util.AnnotationLiteral;

/**
 * An instance of {@link ConfigProperty} with the given name and default value, as the generated beans
 * use it for their injection point qualifiers. The Quarkus build generates this literal again.
 */
@SuppressWarnings("all")
public class ConfigProperty_ArcAnnotationLiteral extends AnnotationLiteral<ConfigProperty> implements ConfigProperty {

    private final String name;
    private final String defaultValue;

    /**
     * AnnotationLiteral compares and hashes literals by their member values, so two literals with
     * the same name and default value are equal.
     */
    public ConfigProperty_ArcAnnotationLiteral(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String defaultValue() {
        return defaultValue;
    }
}
