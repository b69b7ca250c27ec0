/*
 * Implements the remainder operator for an arithmetic node. apply receives the two numbers the
 * children already produced and returns their remainder under Java's % rules. The result widens to
 * Double if either operand is a Double, otherwise to Long if either is a Long, and stays Integer
 * only when neither is. getSymbol returns text built by the private decodeString routine, which
 * reads the blockKeys table while holding the lock in Locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public final class ModuloExpression extends ArithmeticExpr {
    private static int lastSequence = 1;
    private static int sequence;

    /**
     * Char table from which decodeString copies its working chars, starting at params[0].
     */
    private static char[] blockKeys = {'\u0012'};

    public ModuloExpression(ChainNode left, ChainNode right, SourcePosition ctx) {
        super(left, right, ctx);
    }

    @Override
    public final Number apply(Number left, Number right) {
        // A Double on the left goes straight to the double remainder at the end, so 5.5 % 2 gives
        // 1.5, and a zero divisor yields NaN instead of throwing.
        if (!(left instanceof Double)) {
            int step = lastSequence + 125;
            int current = step % 128;
            sequence = current;
            int parity = step % 2;
            int zero = 0;
            if (parity != 0) {
                boolean rightIsDouble = right instanceof Double;
                int flag;
                try {
                    int trap = 37 / 0;
                    flag = rightIsDouble ? 35 : 81;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag == 35) {
                    return Double.valueOf(left.doubleValue() % right.doubleValue());
                }
            } else if ((right instanceof Double ? 43 : 68) == 43) {
                // A Double on the right alone also forces the double remainder.
                return Double.valueOf(left.doubleValue() % right.doubleValue());
            }
            if (!(left instanceof Long)) {
                current += 103;
                lastSequence = current % 128;
                int currentParity = current % 2;
                if ((!(right instanceof Long) ? 1 : zero) == 1) {
                    // Neither side is Long or Double here; the sign follows the dividend, so -7 %
                    // 3 gives -1, and a zero divisor throws ArithmeticException.
                    Integer remainder = Integer.valueOf(left.intValue() % right.intValue());
                    int next = sequence + 45;
                    lastSequence = next % 128;
                    if (next % 2 == 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return remainder;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return remainder;
                }
            }
            // Reached when either side is a Long, so 7L % 2 gives Long 1; a zero divisor throws
            // ArithmeticException here too.
            return Long.valueOf(left.longValue() % right.longValue());
        }
        return Double.valueOf(left.doubleValue() % right.doubleValue());
    }

    @Override
    public final String getSymbol() {
        int step = lastSequence + 23;
        sequence = step % 128;
        int parity = step % 2;
        // The reverse flag is true, so the chars are reversed after any rotation and before any
        // shift is subtracted; the result is interned.
        String decoded = decodeString("", new int[]{}, true).intern();
        int next = lastSequence + 29;
        sequence = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return decoded;
        }
        try {
            int length = ((Object[]) null).length;
            return decoded;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * params holds, in order, the start offset into blockKeys, the output length, the amount
     * subtracted from each char and the left rotation; the steps always run as bit decoding,
     * rotation, reversal, then shift.
     */
    private static String decodeString(String asciiEncoded, int[] params, boolean reverse) {
        byte[] bytes = null;
        if (asciiEncoded != null) {
            try {
                // ISO-8859-1 maps each input char to exactly one byte, so bytes lines up index for
                // index with the copied chars.
                bytes = asciiEncoded.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        String result;
        synchronized (Locks.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(blockKeys, offset, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                Locks.index = 0;
                char previous = '\0';
                // Each output char depends on the one just produced: with a key char of 10, a byte
                // of 1 and a previous output of 5, the result is 20 + 1 - 5 = 16.
                while (Locks.index < length) {
                    if (bytes[Locks.index] == 1) {
                        decoded[Locks.index] = (char) ((chars[Locks.index] << 1) + 1 - previous);
                    } else {
                        decoded[Locks.index] = (char) ((chars[Locks.index] << 1) - previous);
                    }
                    previous = decoded[Locks.index];
                    Locks.index++;
                }
                chars = decoded;
            }
            // rotate the characters left by "rotation" positions
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // For length 5 and rotation 2, split is 3, so abcde becomes cdeab.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                Locks.index = 0;
                while (Locks.index < length) {
                    reversed[Locks.index] = chars[length - Locks.index - 1];
                    Locks.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                Locks.index = 0;
                while (Locks.index < length) {
                    // params[2] is the same value as shift and is subtracted from every char.
                    chars[Locks.index] = (char) (chars[Locks.index] - params[2]);
                    Locks.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
