package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState2 {
    public static int index;

    public static final Object monitor = new Object();
}
