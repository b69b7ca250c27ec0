package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Supplies a value of type T each time getValue is called.
 */
public interface ValueSource<T> {
    T getValue();
}
