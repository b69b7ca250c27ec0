/*
 * String literal node whose value is passed through StringInternPool.intern when built. toString
 * places that value between two strings produced by decodeString, which XORs entries of byteKeys2
 * while holding CharDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class StringValue extends ConstantValue<String> {
    private static int sequence;
    private static char[] byteKeys2 = {'"'};
    private static long longKey = 7573301359870948835L;
    private static int lastSequence = 1;

    public StringValue(String v, SourcePosition ctx) {
        super(StringInternPool.intern(v), ctx);
    }

    @Override
    public final String toString() {
        String decoded = new StringBuilder()
                .append(decodeString((char) Color.alpha(0), ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                        1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())
                .append(super.toString())
                .append(decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16), KeyEvent.getDeadChar(0, 0),
                        1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())
                .toString();
        int step = lastSequence + 103;
        sequence = step % 128;
        int parity = step % 2;
        return decoded;
    }

    private static String decodeString(char key, int offset, int length) {
        synchronized (CharDecodeState.lock) {
            char[] buffer = new char[length];
            // The cursor lives in a static field, so the lock keeps concurrent callers from
            // sharing it.
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // Each char is the table entry at index plus offset, XORed with index times
                // longKey and with key, then cut to its low 16 bits; at index 0 the longKey term
                // is zero.
                buffer[CharDecodeState.index] = (char) (int) (StringValue.byteKeys2[CharDecodeState.index + offset] ^ CharDecodeState.index * StringValue.longKey ^ key);
                CharDecodeState.index++;
            }
            return new String(buffer);
        }
    }
}
