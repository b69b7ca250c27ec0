/*
 * Subtracts the right operand from the left for an arithmetic expression node, with the same type
 * promotion as the other arithmetic operations: a Double on either side gives a double result,
 * otherwise a Long gives a long, otherwise an int. getSymbol builds the operator text by
 * XOR-decoding a one-char key with decodeXor and interning it. The static tick and step fields are
 * shared across instances and are updated by both methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;

public final class SubtractOperation extends ArithmeticExpr
{
    /**
     * In decodeXor, mask is multiplied by the char position, so at position 0 it adds nothing.
     */
    private static long mask;
    private static int step;
    private static int tick;
    private static char[] xorKey;
    
    public SubtractOperation(final ChainNode chainNode, final ChainNode chainNode2, final SourcePosition chainContext) {
        super(chainNode, chainNode2, chainContext);
    }
    
    static {
        SubtractOperation.tick = 1;
        SubtractOperation.mask = -8193744939211336323L;
        SubtractOperation.xorKey = new char[] { '-' };
    }
    
    @Override
    public final Number apply(final Number left, final Number right) {
        final int counter = SubtractOperation.tick;
        SubtractOperation.step = (counter + 85) % 128;
        // A right-hand Double skips the long and int paths and falls through to the double
        // subtraction.
        if (!(left instanceof Double)) {
            SubtractOperation.step = (counter + 57) % 128;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long) && !(right instanceof Long)) {
                    // Int subtraction wraps on overflow: Integer.MIN_VALUE - 1 gives
                    // Integer.MAX_VALUE.
                    return left.intValue() - right.intValue();
                }
                final Long difference = left.longValue() - right.longValue();
                final int nextCounter = SubtractOperation.step + 1;
                SubtractOperation.tick = nextCounter % 128;
                if (nextCounter % 2 == 0) {
                    throw null;
                }
                return difference;
            }
        }
        return left.doubleValue() - right.doubleValue();
    }
    
    @Override
    public final String getSymbol() {
        final int counter = SubtractOperation.tick + 1;
        SubtractOperation.step = counter % 128;
        // View.MeasureSpec.getSize(0), Color.alpha(0) and Color.green(0) are all 0, so the
        // arguments are key 0, offset 0 and length 1.
        final String decoded = decodeXor((char) View.MeasureSpec.getSize(0), Color.alpha(0), Color.green(0) + 1);
        final String symbol = decoded.intern();
        final int nextCounter = SubtractOperation.step + 103;
        SubtractOperation.tick = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return symbol;
    }
    
    // XORs each key char with its position times the mask and the given char
    private static String decodeXor(final char key, final int offset, final int length) {
        // CharDecodeState.index is static and shared, so decodes must not run at the same time.
        synchronized (CharDecodeState.monitor) {
            final char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // offset + length must not exceed the key length of 1, or indexing throws.
                chars[CharDecodeState.index] = (char)(SubtractOperation.xorKey[CharDecodeState.index + offset] ^ CharDecodeState.index * SubtractOperation.mask ^ key);
                ++CharDecodeState.index;
            }
            return new String(chars);
        }
    }
}
