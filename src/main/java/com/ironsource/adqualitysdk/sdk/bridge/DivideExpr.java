/*
 * Division node, plus a decoder for the string returned by getSymbol. apply picks the arithmetic
 * from the boxed operand types, trying double, then long, then int. The static flipCounter and
 * slot fields are stepped modulo 128 on each call, and their parity chooses which code path runs.
 * Division by zero follows Java's rules: double division gives infinity or NaN, and long or int
 * division throws ArithmeticException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class DivideExpr extends ArithmeticExpr {
    private static int flipCounter = 1;
    private static int slot;

    public DivideExpr(ChainNode left, ChainNode right, SourcePosition context) {
        super(left, right, context);
    }

    @Override
    public final Number apply(Number leftOperand, Number rightOperand) {
        int i = slot + 89;
        flipCounter = i % 128;
        int parity = i % 2;
        if (parity != 0) {
            if (leftOperand instanceof Double) {
                return leftOperand.doubleValue() / rightOperand.doubleValue();
            }
        } else {
            boolean isDouble = leftOperand instanceof Double;
            int flag;
            try {
                int zero = 56 / 0;
                flag = !isDouble ? 1 : 0;
            } catch (Throwable th) {
                throw th;
            }
            if (flag == 0) {
                return leftOperand.doubleValue() / rightOperand.doubleValue();
            }
        }
        // A Double right operand forces floating division even when the left operand is an
        // Integer, so 7 / 2.0 gives 3.5.
        if (rightOperand instanceof Double) {
            return leftOperand.doubleValue() / rightOperand.doubleValue();
        }

        boolean isLongLeft = leftOperand instanceof Long;
        // A Long on either side widens both operands to long, so large values are not cut down by
        // intValue; 7L / 2 gives 3.
        if (isLongLeft || rightOperand instanceof Long) {
            return leftOperand.longValue() / rightOperand.longValue();
        }
        // All other types, including Float, Short and BigDecimal, are truncated by intValue before
        // dividing, so 7.9f / 2 gives 3.
        Integer result2 = leftOperand.intValue() / rightOperand.intValue();
        int j = flipCounter + 31;
        slot = j % 128;
        if (j % 2 == 0) {
            return result2;
        }
        try {
            int zz = 94 / 0;
            return result2;
        } catch (Throwable th) {
            throw th;
        }
    }


    @Override
    public final String getSymbol() {
        int sequence = flipCounter + 99;
        slot = sequence % 128;
        int k;
        if (sequence % 2 == 0) {
            k = Color.rgb(0, 0, 0) + 16777217;
        } else {
            k = 16777217 >> Color.rgb(0, 0, 1);
        }
        return getString("", k).intern();
    }

    private static char k1 = '\u7a3b';
    private static char k2 = '\ua86d';
    private static char k3 = '\u8aca';
    private static char k4 = '\ud0dd';

    // Decodes an obfuscated string constant, two chars per block over 16 rounds.
    private static String getString(String encoded, int length) {
        // Decodes two chars per block over 16 Feistel-style rounds keyed by k1 to k4. The running
        // sum starts at 58224 and drops by 40503 each round. The input length must be even, or the
        // read of a block's second char goes past the array. Only the first length chars are kept
        // in the result.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // index2 is a field of the shared CharCipher class, so the lock keeps concurrent decoders
        // from stepping through the same position.
        synchronized (CharCipher.lock) {
            char[] output = new char[input.length];
            CharCipher.index2 = 0;
            char[] block = new char[2];
            while (CharCipher.index2 < input.length) {
                block[0] = input[CharCipher.index2];
                block[1] = input[CharCipher.index2 + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    int shifted = block[0] << 4;
                    shifted += k2;
                    int tail = block[0] >>> 5;
                    tail += k1;
                    int mixed = sum + block[0];
                    shifted = shifted ^ mixed;
                    tail = tail ^ shifted;
                    block[1] = (char) (block[1] - tail);
                    shifted = block[1] << 4;
                    shifted += k4;
                    tail = block[1] >>> 5;
                    tail += k3;
                    mixed = sum + block[1];
                    shifted = shifted ^ mixed;
                    tail = tail ^ shifted;
                    block[0] = (char) (block[0] - tail);
                    sum -= 40503;
                }
                output[CharCipher.index2] = block[0];
                output[CharCipher.index2 + 1] = block[1];
                CharCipher.index2 += 2;
            }
            return new String(output, 0, length);
        }
    }
}
