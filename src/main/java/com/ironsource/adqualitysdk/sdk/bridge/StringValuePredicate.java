package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A {@link FieldPredicate} that tests for a String type.
 */
final class StringValuePredicate implements FieldPredicate {
    /**
     * Determines whether the provided field
     * is a {@link String}
     *
     * @param field the field of type {@link FieldWrapper} to test
     * @return {@code true} if the field is a String, {@code false} otherwise
     */
    @Override
    public final boolean test(FieldWrapper field) {
        // A null value gives false, since instanceof never matches null.
        return field.getValue() instanceof String;
    }
}
