/*
 * Holds public static int fields and one final lock object as shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class DecodeState {
    public static int depth;
    public static int count;
    public static int index;
    public static final Object lock = new Object();
}
