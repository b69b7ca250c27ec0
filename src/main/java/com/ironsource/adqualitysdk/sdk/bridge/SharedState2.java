package com.ironsource.adqualitysdk.sdk.bridge;

public class SharedState2 {
    public static int index;

    public static final Object monitor = new Object();
}
