/*
 * Adds two static column slots to what PairCipherState holds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class DigraphState extends PairCipherState {
    static int firstCol;
    static int secondCol;
}
