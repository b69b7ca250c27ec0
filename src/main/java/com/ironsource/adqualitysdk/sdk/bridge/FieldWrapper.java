package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * Defines a common interface for classes that wrap a {@link Field field}.
 */
public interface FieldWrapper<T> {

    /**
     * Retrieves the value of the wrapped field.
     *
     * @return the wrapped value
     */
    T getValue();

    /**
     * Retrieves the wrapped field
     *
     * @return the wrapped field
     */
    Field getField();
}
