/*
 * Declares a single-method contract that returns the reflective Field array for a target object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface FieldReader {
    Field[] getFields(Object target);
}
