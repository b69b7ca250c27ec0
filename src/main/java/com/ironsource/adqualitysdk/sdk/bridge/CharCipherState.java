/*
 * Adds an offset counter, and prepare, which forwards to the inherited shuffle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CharCipherState extends StringCipher {
    static int offset;
    static char[] prepare(long mask, char[] chars, int target) { return shuffle(mask, chars, target); }
}
