package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Defines a test on a {@link Task field}.
 */
public interface InvokeRequest {

    /**
     * Tests the provided {@link Task field}.
     *
     * @param field the field of type {@link Task} to test
     * @return {@code true} if the field passes the test, {@code false} otherwise
     */
    boolean test(Task field);
}
