/*
 * Declares nothing of its own; it only inherits MarkerDecodeState's shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class KeyCipherState extends MarkerDecodeState {
}
