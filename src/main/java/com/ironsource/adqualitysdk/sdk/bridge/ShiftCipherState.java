/*
 * Static scratch fields that SourcePosition.decrypt uses while holding LOCK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ShiftCipherState extends DecodeState {
    static final Object LOCK = lock;
    static char current;
    static char previous;
    static byte key;
    static int rotation;
}
