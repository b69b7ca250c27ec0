package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;

/**
 * Decodes a fixed string by running two ints through the shared BlockCipher routine with this
 * class's own subkey table.
 */
public final class BlowfishStringDecoder extends ComparisonExpr
{
    private static int pending;
    private static int index = 1;
    /**
     * Eighteen subkeys: indices 0 to 15 feed the sixteen rounds, 16 and 17 are applied after the
     * final swap.
     */
    private static int[] subkeys = new int[] { 1965705654, 785740215, -766157158, 1736286399, -139692006, 1535615470, 1693381631, -1240035100, -1575186403, -1476803037, 1326641487, -837749245, 882111442, 30605702, -1667045011, 1434506560, 421694069, -173505155 };
    
    public BlowfishStringDecoder(final ChainNode chainNode, final ChainNode chainNode2, final ChainContext chainContext) {
        super(chainNode, chainNode2, chainContext);
    }
    
    @Override
    final boolean matchesResult(final int n) {
        // Non-negative input always returns false; only the negative path can return true.
        if (n >= 0) {
            final int i = BlowfishStringDecoder.index + 39;
            BlowfishStringDecoder.pending = i % 128;
            return false;
        }
        final int i = BlowfishStringDecoder.pending + 77;
        BlowfishStringDecoder.index = i % 128;
        return i % 2 != 0;
    }
    
    @Override
    public final String getSymbol() {
        final int i = BlowfishStringDecoder.index + 57;
        BlowfishStringDecoder.pending = i % 128;
        String s;
        // Both branches pass the same blocks; only the computed length argument differs.
        if (i % 2 == 0) {
            s = decodeBlocks(new int[] { -1821940432, 535468991 }, AndroidCharacter.getMirror('0') - 47);
        }
        else {
            s = decodeBlocks(new int[] { -1821940432, 535468991 }, 65 - AndroidCharacter.getMirror('\u001f'));
        }
        final String s2 = s.intern();
        final int i2 = BlowfishStringDecoder.pending + 11;
        BlowfishStringDecoder.index = i2 % 128;
        return s2;
    }
    
    // Decrypts pairs of ints as 64-bit blocks and keeps the first n characters
    private static String decodeBlocks(final int[] array, final int n) {
        synchronized (BlockCipher.lock) {
            final char[] array2 = new char[4];
            final char[] array3 = new char[array.length << 1];
            // The table is cloned because mixKeys rewrites it in place, so the static copy stays
            // unchanged between calls.
            final int[] array4 = BlowfishStringDecoder.subkeys.clone();
            // BlockCipher.index is shared static state, so the whole loop must stay inside the
            // lock; the array length must be even or index+1 overruns.
            for (BlockCipher.index = 0; BlockCipher.index < array.length; BlockCipher.index += 2) {
                array2[0] = (char)(array[BlockCipher.index] >> 16);
                array2[1] = (char)array[BlockCipher.index];
                array2[2] = (char)(array[BlockCipher.index + 1] >> 16);
                array2[3] = (char)array[BlockCipher.index + 1];
                // Each int is split into two chars and rejoined, so left and right hold the
                // original 32-bit values.
                BlockCipher.left = (array2[0] << 16) + array2[1];
                BlockCipher.right = (array2[2] << 16) + array2[3];
                BlockCipher.reverse(array4);
                for (int i = 0; i < 16; ++i) {
                    BlockCipher.left ^= array4[i];
                    BlockCipher.right ^= BlockCipher.tableHash(BlockCipher.left);
                    final int left = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = left;
                }
                // The extra swap after the rounds undoes the last in-loop swap before the final
                // two subkeys are applied.
                final int left2 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = left2;
                BlockCipher.right ^= array4[16];
                BlockCipher.left ^= array4[17];
                array2[0] = (char)(BlockCipher.left >>> 16);
                array2[1] = (char)BlockCipher.left;
                array2[2] = (char)(BlockCipher.right >>> 16);
                array2[3] = (char)BlockCipher.right;
                BlockCipher.reverse(array4);
                // Each pair of ints yields four chars, so block k lands at output offset 2k; two
                // ints give a four-char buffer.
                array3[BlockCipher.index << 1] = array2[0];
                array3[(BlockCipher.index << 1) + 1] = array2[1];
                array3[(BlockCipher.index << 1) + 2] = array2[2];
                array3[(BlockCipher.index << 1) + 3] = array2[3];
            }
            // n must not exceed twice the input length, or the String constructor throws.
            return new String(array3, 0, n);
        }
    }
}
