/*
 * Holds a shared lock object and two mutable static int counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class CipherState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int position;
}
