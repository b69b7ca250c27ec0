/*
 * Adds one shared static int, step, to DecodeState's shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class XorCipher extends DecodeState {
    static int step;
}
