/*
 * Not-equals comparison node built on ComparisonExpr. A numeric comparison result counts as a
 * match only when it is nonzero. Two strings match only when equals reports them different.
 * getSymbol returns its operator text, decoded by decodeChars from two packed ints. The methods
 * shown here also step two shared static counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;

public final class NotEqualsExpr extends ComparisonExpr {
    /**
     * Every update to these two counters takes the value modulo 128, so they stay in 0..127.
     * sequence starts at 0 and lastSequence at 1.
     */
    private static int lastSequence = 1;
    private static int sequence;

    /**
     * decodeChars clones this array on every call, so whatever keySchedule does to the key words
     * touches only the copy.
     */
    private static int[] blockKeys = {};

    public NotEqualsExpr(ChainNode left, ChainNode right, SourcePosition context) {
        super(left, right, context);
    }

    @Override
    final boolean matchesResult(int result) {
        int step = sequence + 103;
        int current = step % 128;
        lastSequence = current;
        int parity = step % 2;
        // Any nonzero result maps to 1 here. For example, result 5 gives true and result 0 gives
        // false. The counter step that follows runs only on the true path.
        if ((result != 0 ? 1 : 0) != 1) {
            return false;
        }
        current += 107;
        sequence = current % 128;
        int currentParity = current % 2;
        return true;
    }

    @Override
    final boolean compareStrings(String left, String right) {
        // Equal strings return false at once. For example, "a" against "a" gives false, while "a"
        // against "b" gives true. left must be non-null, because equals is called on it.
        if ((!left.equals(right) ? 0 : 1) != 0) {
            return false;
        }
        int step = lastSequence + 91;
        int current = sequence = step % 128;
        int parity = step % 2;
        int next = current + 109;
        lastSequence = next % 128;
        int nextParity = next % 2;
        return true;
    }

    @Override
    final boolean equalsValues(Object left, Object right) {
        int base = sequence;
        int step = base + 31;
        int current = step % 128;
        lastSequence = current;
        int parity = step % 2;
        boolean result = true;
        if (left != right) {
            base += 109;
            lastSequence = base % 128;
            return (base % 2 == 0 ? 4 : 99) == 4 ? false : result;
        }
        current += 7;
        sequence = current % 128;
        if ((current % 2 != 0 ? 1 : 0) != 1) {
            return false;
        }
        try {
            int length = ((Object[]) null).length;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getSymbol() {
        int step = sequence + 123;
        lastSequence = step % 128;
        int parity = step % 2;
        int[] data = {1624525448, -1613744841};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // With both bases at 0.0 the fraction is 0.0, so the sign expression is 0 and the length
        // passed is 2 − 0 = 2. The result is the first two of the four decoded chars, interned.
        String decoded = decodeChars(data, 2 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
        int next = sequence + 61;
        lastSequence = next % 128;
        int nextParity = next % 2;
        return decoded;
    }

    private static String decodeChars(int[] encodedData, int length) {
        // counter, left and right are shared statics. The whole decode holds BlockCipherState.lock
        // so that concurrent decodes cannot overwrite each other's registers.
        synchronized (BlockCipherState.lock) {
            char[] pairBuffer = new char[4];
            // Each int yields two chars, so the buffer holds twice as many chars as there are
            // ints. encodedData must have even length, because each block also reads the index
            // counter+1.
            char[] outputBuffer = new char[(encodedData.length << 1)];
            int[] keys = blockKeys.clone();
            BlockCipherState.counter = 0;
            while (BlockCipherState.counter < encodedData.length) {
                // Splits the two ints into four 16-bit chars, then reassembles them into the
                // 32-bit left and right halves.
                pairBuffer[0] = (char) (encodedData[BlockCipherState.counter] >> 16);
                pairBuffer[1] = (char) encodedData[BlockCipherState.counter];
                pairBuffer[2] = (char) (encodedData[BlockCipherState.counter + 1] >> 16);
                pairBuffer[3] = (char) encodedData[BlockCipherState.counter + 1];
                BlockCipherState.left = (pairBuffer[0] << 16) + pairBuffer[1];
                BlockCipherState.right = (pairBuffer[2] << 16) + pairBuffer[3];
                BlockCipherState.keySchedule(keys);
                // Sixteen Feistel-style rounds. In each, left is XORed with the round key and
                // passed through round. The result is mixed into right, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int temp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = temp;
                }
                // Undoes the final swap, then XORs the halves with keys[16] and keys[17].
                int temp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = temp;
                BlockCipherState.right = temp ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int decryptedLow = BlockCipherState.left;
                int decryptedHigh = BlockCipherState.right;
                pairBuffer[0] = (char) (BlockCipherState.left >>> 16);
                pairBuffer[1] = (char) BlockCipherState.left;
                pairBuffer[2] = (char) (BlockCipherState.right >>> 16);
                pairBuffer[3] = (char) BlockCipherState.right;
                BlockCipherState.keySchedule(keys);
                // The block at counter k fills output chars 2k through 2k+3. For example, the
                // second block (counter 2) writes indices 4 to 7.
                outputBuffer[BlockCipherState.counter << 1] = pairBuffer[0];
                outputBuffer[(BlockCipherState.counter << 1) + 1] = pairBuffer[1];
                outputBuffer[(BlockCipherState.counter << 1) + 2] = pairBuffer[2];
                outputBuffer[(BlockCipherState.counter << 1) + 3] = pairBuffer[3];
                BlockCipherState.counter += 2;
            }
            // Only the first length chars are kept. length must not exceed the buffer size, or the
            // String constructor throws.
            return new String(outputBuffer, 0, length);
        }
    }
}
