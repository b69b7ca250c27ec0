package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Lock and loop counter shared by PreparedListenerWrapper's decode routine.
 */
public class Locks {
    public static final Object lock = new Object();
    public static int counter = 0;
    public static int index;
}
