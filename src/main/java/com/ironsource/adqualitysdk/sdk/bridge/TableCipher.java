/*
 * Declares no members of its own; all of its state and behavior come from DigraphDecodeState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TableCipher extends DigraphDecodeState {
}
