/*
 * An empty subclass of DecodeState, adding no fields or methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DepthDecodeState extends DecodeState {
}
