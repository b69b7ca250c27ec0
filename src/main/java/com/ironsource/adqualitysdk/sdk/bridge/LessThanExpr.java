/*
 * matchesResult counts a negative comparison result as a match, and getSymbol rebuilds the
 * operator text from two fixed ints on every call. The statics pending and index set each other
 * mod 128 and keep a fixed parity, which settles which branch both methods take. decodeBlocks runs
 * a 16-round Feistel network on the shared BlockCipher registers under BlockCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;

/**
 * The script's {@code <} operator. Its symbol is decoded by running two ints through the shared
 * BlockCipher routine with this class's own subkey table.
 */
public final class LessThanExpr extends ComparisonExpr
{
    /**
     * pending starts even and index starts odd. Each update sets one of them from the other plus
     * an odd amount mod 128, so pending stays even and index stays odd.
     */
    private static int pending;
    private static int index = 1;
    private static int[] subkeys = new int[] { 1965705654, 785740215, -766157158, 1736286399, -139692006, 1535615470, 1693381631, -1240035100, -1575186403, -1476803037, 1326641487, -837749245, 882111442, 30605702, -1667045011, 1434506560, 421694069, -173505155 };
    
    public LessThanExpr(final ChainNode left, final ChainNode right, final SourcePosition context) {
        super(left, right, context);
    }
    
    @Override
    final boolean matchesResult(final int result) {
        // Zero or positive results never match.
        if (result >= 0) {
            final int step = LessThanExpr.index + 39;
            LessThanExpr.pending = step % 128;
            return false;
        }
        final int step = LessThanExpr.pending + 77;
        LessThanExpr.index = step % 128;
        // pending is always even, so step is odd and every negative result matches.
        return step % 2 != 0;
    }
    
    @Override
    public final String getSymbol() {
        final int step = LessThanExpr.index + 57;
        LessThanExpr.pending = step % 128;
        String decoded;
        // index is always odd, so step is even and this first branch runs; both branches pass the
        // same blocks and differ only in length.
        if (step % 2 == 0) {
            decoded = decodeBlocks(new int[] { -1821940432, 535468991 }, AndroidCharacter.getMirror('0') - 47);
        }
        else {
            decoded = decodeBlocks(new int[] { -1821940432, 535468991 }, 65 - AndroidCharacter.getMirror('\u001f'));
        }
        // Interning makes repeated calls return the same String instance.
        final String symbol = decoded.intern();
        final int nextStep = LessThanExpr.pending + 11;
        LessThanExpr.index = nextStep % 128;
        return symbol;
    }
    
    // Decrypts pairs of ints as 64-bit blocks and keeps the first length characters
    private static String decodeBlocks(final int[] blocks, final int length) {
        // BlockCipher.index, left and right are shared statics, so only one decode may run at a
        // time.
        synchronized (BlockCipher.lock) {
            final char[] quad = new char[4];
            // Each int becomes two chars, so out holds twice as many chars as blocks holds ints.
            final char[] out = new char[blocks.length << 1];
            // The table is cloned because BlockCipher.reverse rewrites it in place, so the static copy stays
            // unchanged between calls.
            final int[] keys = LessThanExpr.subkeys.clone();
            // Takes two ints per block; the block at index i writes out[2i] through out[2i + 3].
            for (BlockCipher.index = 0; BlockCipher.index < blocks.length; BlockCipher.index += 2) {
                // Splits each int into its high and low 16 bits; char is unsigned, so (high << 16)
                // + low rebuilds the same 32 bits.
                quad[0] = (char)(blocks[BlockCipher.index] >> 16);
                quad[1] = (char)blocks[BlockCipher.index];
                quad[2] = (char)(blocks[BlockCipher.index + 1] >> 16);
                quad[3] = (char)blocks[BlockCipher.index + 1];
                BlockCipher.left = (quad[0] << 16) + quad[1];
                BlockCipher.right = (quad[2] << 16) + quad[3];
                // After this reverse, round i uses original subkey 17 - i, so the rounds use
                // subkeys 17 down to 2 and the final mixing uses 1 and 0. The second reverse
                // restores the order for the next block.
                BlockCipher.reverse(keys);
                // Each round mixes a subkey into left, feeds left through tableHash into right,
                // then swaps the two halves.
                for (int i = 0; i < 16; ++i) {
                    BlockCipher.left ^= keys[i];
                    BlockCipher.right ^= BlockCipher.tableHash(BlockCipher.left);
                    final int oldLeft = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = oldLeft;
                }
                // Undoes the last round's swap, then mixes in the two remaining subkeys.
                final int lastLeft = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = lastLeft;
                BlockCipher.right ^= keys[16];
                BlockCipher.left ^= keys[17];
                quad[0] = (char)(BlockCipher.left >>> 16);
                quad[1] = (char)BlockCipher.left;
                quad[2] = (char)(BlockCipher.right >>> 16);
                quad[3] = (char)BlockCipher.right;
                BlockCipher.reverse(keys);
                out[BlockCipher.index << 1] = quad[0];
                out[(BlockCipher.index << 1) + 1] = quad[1];
                out[(BlockCipher.index << 1) + 2] = quad[2];
                out[(BlockCipher.index << 1) + 3] = quad[3];
            }
            // length must not exceed twice the input length, or the String constructor throws.
            return new String(out, 0, length);
        }
    }
}
