/*
 * Holds static helpers: an in-place reversal of an int array, and a hash that looks up each byte
 * of a 32-bit key in its own table of the shared KeyTables instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class BlockCipher
{
    public static int scratchIndex;
    public static int scratchOffset;
    public static int scratchCount;
    public static int index;
    public static int left;
    public static int right;
    public static final Object lock = new Object();

    public static void reverse(int[] buffer)
    {
        // Stops at the midpoint, so the middle element of an odd-length array stays in place.
        for (int j = 0; j < buffer.length / 2; j++)
        {
            int tmp = buffer[j];
            buffer[j] = buffer[buffer.length - j - 1];
            buffer[buffer.length - j - 1] = tmp;
        }
    }

    // Mixes the four bytes of the key through the four lookup tables.
    public static int tableHash(int key)
    {
        KeyTables tables = KeyTables.instance;

        // The top byte needs no mask because the unsigned shift already leaves 0 to 255.
        return ((tables.table[0][key >>> 24] +
                tables.table[1][(key >>> 16) & 255]) ^
                tables.table[2][(key >>> 8) & 255]) +
                tables.table[3][key & 255];
    }
}
