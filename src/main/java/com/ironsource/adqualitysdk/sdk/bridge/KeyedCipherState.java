/*
 * Keeps a shared static offset and passes expand's arguments unchanged to the inherited shuffle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class KeyedCipherState extends StringCipher {
    static int offset;
    static char[] expand(long mask, char[] chars, int target) { return shuffle(mask, chars, target); }
}
