/*
 * Multiplies two numbers for an arithmetic expression node, and picks the result type from the
 * operands: a Double on either side gives a double product, otherwise a Long on either side gives
 * a long, otherwise an int. getSymbol builds the operator text by decrypting a two-int block with
 * decodeBlocks and interning it. The static counter and state fields are rewritten by both methods
 * on every call and are shared by all instances. decodeBlocks holds BlockCipher.lock because it
 * works through BlockCipher's static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class MultiplyOperation extends ArithmeticExpr
{
    private static int counter;
    private static int state;
    /**
     * There are eighteen subkeys: entries 0 to 15 are used in the rounds and entries 16 and 17 in
     * the final XOR.
     */
    private static int[] keys;
    
    public MultiplyOperation(final ChainNode chainNode, final ChainNode chainNode2, final SourcePosition chainContext) {
        super(chainNode, chainNode2, chainContext);
    }
    
    static {
        MultiplyOperation.counter = 1;
        MultiplyOperation.keys = new int[] { -1489454182, 1486992465, 486051670, -813323062, 285617141, 1579221209, 1529146758, 546608250, 2126383352, -1267497347, 507597196, -971472450, -1675224512, -1146182385, 739404274, -412236265, -1042830509, -659509573 };
    }
    
    @Override
    public final Number apply(final Number left, final Number right) {
        // With counter at its initial 1, step is 20, so state becomes 20 and the branch below is
        // not taken.
        final int step = MultiplyOperation.counter + 19;
        MultiplyOperation.state = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Other Number types, such as Float, take the int path and are truncated. For example,
        // Float 2.5 times Integer 2 gives 2 * 2 = 4.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            // A Long on the left goes straight to the long product and skips the counter update.
            if (!(left instanceof Long)) {
                final int nextStep = MultiplyOperation.state + 63;
                MultiplyOperation.counter = nextStep % 128;
                if (!(right instanceof Long)) {
                    // Int multiplication wraps on overflow: Integer.MAX_VALUE * 2 gives -2.
                    return left.intValue() * right.intValue();
                }
            }
            return left.longValue() * right.longValue();
        }
        final Double value = left.doubleValue() * right.doubleValue();
        final int exitStep = MultiplyOperation.counter + 67;
        MultiplyOperation.state = exitStep % 128;
        return value;
    }
    
    @Override
    public final String getSymbol() {
        final int step = MultiplyOperation.counter + 111;
        MultiplyOperation.state = step % 128;
        String decoded;
        // Both branches decode the same block and differ only in the offset passed to
        // TextUtils.getOffsetAfter, which sets the length argument. Two ints decode to at most
        // four chars.
        if (step % 2 != 0) {
            decoded = decodeBlocks(new int[] { -67499004, -1249995661 }, 1 - TextUtils.getOffsetAfter("", 1));
        }
        else {
            decoded = decodeBlocks(new int[] { -67499004, -1249995661 }, 1 - TextUtils.getOffsetAfter("", 0));
        }
        // Interning makes repeated calls share one String instance.
        final String symbol = decoded.intern();
        final int nextStep = MultiplyOperation.state + 75;
        MultiplyOperation.counter = nextStep % 128;
        return symbol;
    }
    
    // Decrypts pairs of ints as 64-bit blocks and keeps the first length characters
    private static String decodeBlocks(final int[] blocks, final int length) {
        // index, left and right are static fields, so two decodes running at once without this
        // lock would overwrite each other's state.
        synchronized (BlockCipher.lock) {
            final char[] quad = new char[4];
            final char[] output = new char[blocks.length << 1];
            // The key table is cloned because BlockCipher.reverse mutates it, which keeps repeated decodes
            // identical.
            final int[] subkeys = MultiplyOperation.keys.clone();
            // blocks.length must be even, because each pass reads the int at index + 1.
            for (BlockCipher.index = 0; BlockCipher.index < blocks.length; BlockCipher.index += 2) {
                quad[0] = (char)(blocks[BlockCipher.index] >> 16);
                quad[1] = (char)blocks[BlockCipher.index];
                quad[2] = (char)(blocks[BlockCipher.index + 1] >> 16);
                quad[3] = (char)blocks[BlockCipher.index + 1];
                BlockCipher.left = (quad[0] << 16) + quad[1];
                BlockCipher.right = (quad[2] << 16) + quad[3];
                // Reversing applies the subkeys in decrypting order. The second reverse further
                // down restores the order for the next block, which works on the same cloned
                // table.
                BlockCipher.reverse(subkeys);
                // Each of the sixteen rounds XORs a subkey into left, mixes a table hash of left
                // into right, and then swaps the halves.
                for (int i = 0; i < 16; ++i) {
                    BlockCipher.left ^= subkeys[i];
                    BlockCipher.right ^= BlockCipher.tableHash(BlockCipher.left);
                    final int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This swap undoes the last round's swap before the two final subkeys are applied.
                final int lastSwap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = lastSwap;
                BlockCipher.right ^= subkeys[16];
                BlockCipher.left ^= subkeys[17];
                // The unsigned shift keeps sign bits out of the high char.
                quad[0] = (char)(BlockCipher.left >>> 16);
                quad[1] = (char)BlockCipher.left;
                quad[2] = (char)(BlockCipher.right >>> 16);
                quad[3] = (char)BlockCipher.right;
                BlockCipher.reverse(subkeys);
                // index steps by 2 ints while each int yields 2 chars, so index << 1 is the char
                // slot. For example, index 2 fills output slots 4 to 7.
                output[BlockCipher.index << 1] = quad[0];
                output[(BlockCipher.index << 1) + 1] = quad[1];
                output[(BlockCipher.index << 1) + 2] = quad[2];
                output[(BlockCipher.index << 1) + 3] = quad[3];
            }
            // length is capped by the buffer size of twice the input length.
            return new String(output, 0, length);
        }
    }
}
