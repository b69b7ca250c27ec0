/*
 * Adds two shared static ints, factor and key, to DecodeState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class XorDecoderState extends DecodeState {
    static int factor;
    static int key;
}
