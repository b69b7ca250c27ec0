package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {
    public static int depth;
    public static int count;
    public static final Object lock = new Object();
}
