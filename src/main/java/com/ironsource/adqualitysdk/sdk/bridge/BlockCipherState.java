/*
 * Static aliases over BlockCipher helpers. Every int[] method calls the inherited reverse on its
 * argument, and every int method returns the inherited tableHash, so all names within each group
 * do the same work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class BlockCipherState extends BlockCipher {
    static int counter;
    static void reverseData(int[] keys) { reverse(keys); }
    static void prepareKey(int[] keys) { reverse(keys); }
    static void keySchedule(int[] keys) { reverse(keys); }
    static void swapKeyOrder(int[] keys) { reverse(keys); }
    static void reverseKeys(int[] keys) { reverse(keys); }
    static void cipherRound(int[] keys) { reverse(keys); }
    static int roundFunction(int value) { return tableHash(value); }
    static int round(int value) { return tableHash(value); }
    static int feistel(int value) { return tableHash(value); }
}
