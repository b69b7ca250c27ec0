package com.ironsource.adqualitysdk.sdk.bridge;

public final class Locks {
    public static final Object lock = new Object();
    public static int counter = 0;
}
