/*
 * Adds no members to TableDecodeState; it is that state under its own type.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReverseCipher extends TableDecodeState {
}
