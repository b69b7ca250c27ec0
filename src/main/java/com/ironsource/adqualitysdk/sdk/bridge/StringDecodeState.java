/*
 * Declares nothing of its own; all its state comes from DigraphDecodeState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringDecodeState extends DigraphDecodeState {
}
