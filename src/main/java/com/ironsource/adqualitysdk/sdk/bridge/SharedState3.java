package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState3 {
    public static char marker;
    public static int counter;
    public static final Object lock = new Object();
}
