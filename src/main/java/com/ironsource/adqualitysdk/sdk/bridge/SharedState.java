package com.ironsource.adqualitysdk.sdk.bridge;

public class SharedState {
    public static int decodeOffset;
    public static int decodeShift;
    public static int decodeIndex;
    public static final Object lock = new Object();
}
