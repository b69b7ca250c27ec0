/*
 * An empty subclass of DigraphDecodeState, adding no fields or methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DigraphCipherState extends DigraphDecodeState {
}
