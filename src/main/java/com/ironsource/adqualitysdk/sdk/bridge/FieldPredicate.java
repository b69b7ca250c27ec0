package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Defines a test on a {@link FieldWrapper field}.
 */
public interface FieldPredicate {

    /**
     * Tests the provided {@link FieldWrapper field}.
     *
     * @param field the field of type {@link FieldWrapper} to test
     * @return {@code true} if the field passes the test, {@code false} otherwise
     */
    boolean test(FieldWrapper field);
}
