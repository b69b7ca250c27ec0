package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A {@link InvokeRequest} that tests for a String type.
 */
final class StringValuePredicate implements InvokeRequest {
    /**
     * Determines whether the provided field
     * is a {@link String}
     *
     * @param field the field of type {@link Task} to test
     * @return {@code true} if the field is a String, {@code false} otherwise
     */
    @Override
    public final boolean test(Task field) {
        return field.getValue() instanceof String;
    }
}
