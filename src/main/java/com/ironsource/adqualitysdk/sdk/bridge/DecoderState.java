/*
 * Adds one static char slot to what Locks holds, with no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DecoderState extends Locks {
    static char current;
}
