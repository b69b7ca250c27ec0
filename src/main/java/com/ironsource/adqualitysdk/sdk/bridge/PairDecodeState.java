/*
 * Declares no members of its own; everything comes from DigraphState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PairDecodeState extends DigraphState {
}
