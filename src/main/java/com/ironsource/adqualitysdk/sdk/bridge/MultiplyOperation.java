package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class MultiplyOperation extends ArithmeticExpr
{
    private static int counter;
    private static int state;
    private static int[] keys;
    
    public MultiplyOperation(final ChainNode chainNode, final ChainNode chainNode2, final ChainContext chainContext) {
        super(chainNode, chainNode2, chainContext);
    }
    
    static {
        MultiplyOperation.counter = 1;
        MultiplyOperation.keys = new int[] { -1489454182, 1486992465, 486051670, -813323062, 285617141, 1579221209, 1529146758, 546608250, 2126383352, -1267497347, 507597196, -971472450, -1675224512, -1146182385, 739404274, -412236265, -1042830509, -659509573 };
    }
    
    @Override
    public final Number apply(final Number n, final Number n2) {
        final int i = MultiplyOperation.counter + 19;
        MultiplyOperation.state = i % 128;
        // An odd counter sum throws a NullPointerException before any multiplication.
        if (i % 2 != 0) {
            throw null;
        }
        if (!(n instanceof Double) && !(n2 instanceof Double)) {
            // The counter update only happens when the first operand is not Long.
            if (!(n instanceof Long)) {
                final int i2 = MultiplyOperation.state + 63;
                MultiplyOperation.counter = i2 % 128;
                if (!(n2 instanceof Long)) {
                    // int multiplication wraps on overflow; for example 65536 * 65536 gives 0.
                    return n.intValue() * n2.intValue();
                }
            }
            return n.longValue() * n2.longValue();
        }
        final Double value = n.doubleValue() * n2.doubleValue();
        final int i3 = MultiplyOperation.counter + 67;
        MultiplyOperation.state = i3 % 128;
        return value;
    }
    
    @Override
    public final String getSymbol() {
        final int i = MultiplyOperation.counter + 111;
        MultiplyOperation.state = i % 128;
        String s;
        // Both branches decode the same blocks; only the length expression differs.
        if (i % 2 != 0) {
            s = decodeBlocks(new int[] { -67499004, -1249995661 }, 1 - TextUtils.getOffsetAfter("", 1));
        }
        else {
            s = decodeBlocks(new int[] { -67499004, -1249995661 }, 1 - TextUtils.getOffsetAfter("", 0));
        }
        final String s2 = s.intern();
        final int i2 = MultiplyOperation.state + 75;
        MultiplyOperation.counter = i2 % 128;
        return s2;
    }
    
    // Decrypts pairs of ints as 64-bit blocks and keeps the first n characters
    private static String decodeBlocks(final int[] array, final int n) {
        // BlockCipher fields are shared static state, so decoding must hold BlockCipher.lock
        // throughout.
        synchronized (BlockCipher.lock) {
            final char[] array2 = new char[4];
            final char[] array3 = new char[array.length << 1];
            // The key table is cloned because mixKeys mutates it, which keeps repeated decodes
            // identical.
            final int[] array4 = MultiplyOperation.keys.clone();
            for (BlockCipher.index = 0; BlockCipher.index < array.length; BlockCipher.index += 2) {
                array2[0] = (char)(array[BlockCipher.index] >> 16);
                array2[1] = (char)array[BlockCipher.index];
                array2[2] = (char)(array[BlockCipher.index + 1] >> 16);
                array2[3] = (char)array[BlockCipher.index + 1];
                BlockCipher.left = (array2[0] << 16) + array2[1];
                BlockCipher.right = (array2[2] << 16) + array2[3];
                BlockCipher.reverse(array4);
                // Sixteen rounds use subkeys 0 to 15; subkeys 16 and 17 are applied after the
                // closing swap.
                for (int i = 0; i < 16; ++i) {
                    BlockCipher.left ^= array4[i];
                    BlockCipher.right ^= BlockCipher.tableHash(BlockCipher.left);
                    final int left = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = left;
                }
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
                // Two ints in produce four chars out at offset 2 times the block index.
                array3[BlockCipher.index << 1] = array2[0];
                array3[(BlockCipher.index << 1) + 1] = array2[1];
                array3[(BlockCipher.index << 1) + 2] = array2[2];
                array3[(BlockCipher.index << 1) + 3] = array2[3];
            }
            // n is capped by the buffer size of twice the input length.
            return new String(array3, 0, n);
        }
    }
}
