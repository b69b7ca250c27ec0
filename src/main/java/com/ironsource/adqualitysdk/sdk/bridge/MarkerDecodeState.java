/*
 * Public static scratch fields shared across classes, plus a lock object for callers to
 * synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class MarkerDecodeState {
    public static char marker;
    public static int counter;
    public static int index;
    public static char scratch;
    public static final Object lock = new Object();
}
