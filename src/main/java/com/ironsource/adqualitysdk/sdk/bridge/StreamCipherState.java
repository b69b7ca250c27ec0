/*
 * Adds static next and position fields to MarkerDecodeState's shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StreamCipherState extends MarkerDecodeState {
    static char next;
    static int position;
}
