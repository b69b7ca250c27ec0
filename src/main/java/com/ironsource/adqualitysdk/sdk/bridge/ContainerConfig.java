package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

/**
 * Configuration holding a root result, lookup options and sets of objects, values and fields.
 *
 * @param <T> the type of the stored values
 */
public final class ContainerConfig<T> {

    private SearchOptions root;
    private boolean frozen;
    private Set<T> values;
    private Set<Object> objects;
    private Set<FieldWrapper> fields;
    private FieldScopes scopes;

    /**
     * Create a new config.
     *
     * @param rootPreset the root result of this config
     */
    public ContainerConfig(SearchOptions rootPreset) {
        root = rootPreset;
        scopes = new FieldScopes();
        objects = new HashSet<>();
        values = new HashSet<>();
        fields = new HashSet<>();
    }

    /**
     * Returns the root result this config was created with.
     *
     * @return the root result
     */
    public final SearchOptions getConfig() {
        return root;
    }

    /**
     * Returns the options used for finding fields.
     *
     * @return fields lookup options
     */
    public final FieldScopes getOptions() {
        return scopes;
    }

    /**
     * Retrieves the set of objects of this config.
     *
     * @return the set of objects
     */
    public final Set<Object> getObjects() {
        return objects;
    }

    /**
     * Determines if this config is frozen.
     *
     * @return whether this config is frozen.
     */
    public final boolean isFrozen() {
        return frozen;
    }

    /**
     * Freezes this config and return it.
     *
     * @return this config now frozen
     */
    public final ContainerConfig freeze() {
        frozen = true;
        return this;
    }

    /**
     * Retrieves config values.
     *
     * @return the values
     */
    public final Set<T> getValues() {
        return values;
    }

    /**
     * Adds a value to this config.
     *
     * @param value the value to introduce
     */
    public final void addValue(T value) {
        values.add(value);
    }

    /**
     * Retrieves the fields of this config.
     *
     * @return the fields set
     */
    public final Set<FieldWrapper> getFields() {
        return fields;
    }

    /**
     * Adds a field to this config.
     *
     * @param field the field to introduce
     */
    public final void addField(FieldWrapper field) {
        fields.add(field);
    }
}
