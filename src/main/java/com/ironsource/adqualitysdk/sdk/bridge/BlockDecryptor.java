/*
 * Runs the given number of rounds over two 32-bit halves, each round mixing four byte-indexed
 * table lookups. It then applies the last two key words and writes the halves swapped into output.
 * With forward false, the key array is reversed before and again after, so the caller's order is
 * restored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlockDecryptor {
    private static void reverse(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int temp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = temp;
        }
    }

    // Feistel rounds over the (left, right) pair; the key array is reversed for the call when forward is false.
    public static void decryptBlocks(int left, int right, boolean forward, int rounds, int[] key, int[][] tables, int[] output) {
        if (!forward) {
            reverse(key);
        }
        for (int round = 0; round < rounds; round++) {
            int x0 = left ^ key[round];
            left = (((tables[0][x0 >>> 24] + tables[1][(x0 >>> 16) & 255]) ^ tables[2][(x0 >>> 8) & 255]) + tables[3][x0 & 255]) ^ right;
            right = x0;
        }
        left ^= key[key.length - 2];
        right ^= key[key.length - 1];
        if (!forward) {
            reverse(key);
        }
        output[0] = right;
        output[1] = left;
    }
}
