package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlockCipher2 {
    private static void reverse(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int temp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = temp;
        }
    }

    // Feistel rounds over the (i, j) pair; the key array is reversed for the call when inputJ is false.
    public static void decryptBlocks(int i, int j, boolean inputJ, int shiftsCount, int[] key, int[][] t2, int[] outputJ) {
        if (!inputJ) {
            reverse(key);
        }
        for (int shiftNum = 0; shiftNum < shiftsCount; shiftNum++) {
            int x0 = i ^ key[shiftNum];
            i = (((t2[0][x0 >>> 24] + t2[1][(x0 >>> 16) & 255]) ^ t2[2][(x0 >>> 8) & 255]) + t2[3][x0 & 255]) ^ j;
            j = x0;
        }
        i ^= key[key.length - 2];
        j ^= key[key.length - 1];
        if (!inputJ) {
            reverse(key);
        }
        outputJ[0] = j;
        outputJ[1] = i;
    }
}
