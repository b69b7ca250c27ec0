/*
 * Shared static scratch registers for a two-char decoding pass. LOCK is the inherited lock object
 * that guards them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class PairCipherState extends DigraphDecodeState {
    static final Object LOCK = lock;
    static int index;
    static char first;
    static char second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
}
