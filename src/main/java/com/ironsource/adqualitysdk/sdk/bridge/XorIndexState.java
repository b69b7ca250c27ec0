/*
 * Holds a static index and one monitor object, which XorCipherState reuses.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class XorIndexState {
    public static int index;

    public static final Object monitor = new Object();
}
