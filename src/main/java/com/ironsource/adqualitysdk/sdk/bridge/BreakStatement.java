/*
 * Statement for a break. Handling it yields a null-valued result marked dirty, which makes an
 * enclosing BlockStatement stop running its remaining children. toString returns decoded text, and
 * the static counters advance on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class BreakStatement extends Statement {
    private static int lastSequence = 1;
    private static long longKey = -1616952977660853459L;
    private static int sequence;

    @Override
    public final ResultValue handle(Scope context, Request request) {
        ResultValue resultValue = new ResultValue(null);
        resultValue.markDirty();
        int step = lastSequence + 77;
        sequence = step % 128;
        int parity = step % 2;
        return resultValue;
    }

    @Override
    public final String toString() {
        int step = lastSequence + 61;
        sequence = step % 128;
        String decoded = decodeString("",
                (step % 2 != 0 ? 24 : 7) != 24 ? 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                        : 0 / (ViewConfiguration.getMaximumDrawingCacheSize() / 97)).intern();
        int next = lastSequence + 19;
        sequence = next % 128;
        int nextParity = next % 2;
        return decoded;
    }

    /**
     * Shuffles the chars with longKey under StringCipher.lock. It then XORs each char from
     * position 4 onward with one of the first four chars and (position - 4) * longKey; e.g.
     * position 5 mixes in buffer[1] and 1 * longKey. The first four chars are dropped from the
     * returned text.
     */
    private static String decodeString(String encoded, int magicConstant) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (StringCipher.lock) {
            char[] buffer = StringCipher.shuffle(longKey, chars, magicConstant);
            StringCipher.index = 4;
            while (StringCipher.index < buffer.length) {
                StringCipher.cursor = StringCipher.index - 4;
                buffer[StringCipher.index] = (char) (int) (buffer[StringCipher.index] ^ buffer[StringCipher.index % 4] ^ StringCipher.cursor * longKey);
                StringCipher.index++;
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }
}
