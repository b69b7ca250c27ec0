/*
 * Adds one static int, seed, to the fields DecodeState declares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SeedDecodeState extends DecodeState {
    static int seed;
}
