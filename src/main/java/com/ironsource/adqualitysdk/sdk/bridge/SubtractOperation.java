package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;

public final class SubtractOperation extends ArithmeticExpr
{
    private static long mask;
    private static int step;
    private static int tick;
    private static char[] xorKey;
    
    public SubtractOperation(final ChainNode chainNode, final ChainNode chainNode2, final ChainContext chainContext) {
        super(chainNode, chainNode2, chainContext);
    }
    
    static {
        SubtractOperation.tick = 1;
        SubtractOperation.mask = -8193744939211336323L;
        SubtractOperation.xorKey = new char[] { '-' };
    }
    
    @Override
    public final Number apply(final Number n, final Number n2) {
        final int i = SubtractOperation.tick;
        SubtractOperation.step = (i + 85) % 128;
        if (!(n instanceof Double)) {
            SubtractOperation.step = (i + 57) % 128;
            if (!(n2 instanceof Double)) {
                if (!(n instanceof Long) && !(n2 instanceof Long)) {
                    return n.intValue() - n2.intValue();
                }
                final Long n3 = n.longValue() - n2.longValue();
                final int i2 = SubtractOperation.step + 1;
                SubtractOperation.tick = i2 % 128;
                // For long results an even counter sum throws a NullPointerException instead of
                // returning.
                if (i2 % 2 == 0) {
                    throw null;
                }
                return n3;
            }
        }
        return n.doubleValue() - n2.doubleValue();
    }
    
    @Override
    public final String getSymbol() {
        final int i = SubtractOperation.tick + 1;
        SubtractOperation.step = i % 128;
        final String decodeXor = decodeXor((char) View.MeasureSpec.getSize(0), Color.alpha(0), Color.green(0) + 1);
        final String s = decodeXor.intern();
        final int i2 = SubtractOperation.step + 103;
        SubtractOperation.tick = i2 % 128;
        // An even tick sum throws before the decoded string is returned.
        if (i2 % 2 == 0) {
            throw null;
        }
        return s;
    }
    
    // XORs each key char with its position times the mask and the given char
    private static String decodeXor(final char c, final int n, final int n2) {
        // CharDecodeState.index is shared, so the loop runs only under the monitor.
        synchronized (CharDecodeState.monitor) {
            final char[] array = new char[n2];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < n2) {
                // n + n2 must not exceed the key length of 1, or indexing throws.
                array[CharDecodeState.index] = (char)(SubtractOperation.xorKey[CharDecodeState.index + n] ^ CharDecodeState.index * SubtractOperation.mask ^ c);
                ++CharDecodeState.index;
            }
            return new String(array);
        }
    }
}
