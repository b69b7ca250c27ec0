/*
 * Process-wide public static ints plus one lock object for synchronizing on them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ShiftDecodeState {
    public static int decodeOffset;
    public static int decodeShift;
    public static int decodeIndex;
    public static final Object lock = new Object();
}
