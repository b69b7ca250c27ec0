/*
 * Public static slots, two chars and five counters, next to a lock object that code sharing these
 * slots can synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class DigraphDecodeState {
    public static final Object lock = new Object();
    public static char firstChar;
    public static int firstCounter;
    public static int secondCounter;
    public static int thirdCounter;
    public static char secondChar;
    public static int fourthCounter;
    public static int fifthCounter;
}
