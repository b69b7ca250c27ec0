/*
 * Declares no members; its state is PairCipherState's inherited statics.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PairDecoderState extends PairCipherState {
}
