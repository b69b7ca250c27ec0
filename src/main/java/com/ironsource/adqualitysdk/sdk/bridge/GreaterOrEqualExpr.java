/*
 * A greater-or-equal comparison node that answers matchesResult from the sign of an int and the
 * parity of a static counter, and returns its operator text from getSymbol. getSymbol builds that
 * text at runtime through decodeTable from a short encoded string. The static counters offset and
 * lastState are stepped by both methods and shared by every instance without locking, so each
 * call's outcome depends on the calls made before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

public final class GreaterOrEqualExpr extends ComparisonExpr
{
    /**
     * offset and lastState are the mutable counters; shift, useBytes, useChars and alphabet are
     * fixed by the static initializer and read only by decodeTable.
     */
    private static int offset;
    private static int lastState;
    private static int shift;
    private static boolean useBytes;
    private static boolean useChars;
    private static char[] alphabet;
    
    public GreaterOrEqualExpr(final ChainNode chainNode, final ChainNode chainNode2, final SourcePosition chainContext) {
        super(chainNode, chainNode2, chainContext);
    }
    
    static {
        GreaterOrEqualExpr.offset = 1;
        GreaterOrEqualExpr.shift = 56;
        GreaterOrEqualExpr.useBytes = true;
        GreaterOrEqualExpr.useChars = true;
        GreaterOrEqualExpr.alphabet = new char[] { 'v', 'u' };
    }
    
    @Override
    final boolean matchesResult(final int value) {
        // For a non-negative value the answer is the parity of offset plus 91, and lastState keeps
        // that sum modulo 128; with offset at its initial 1 the sum is 92, so the result is true.
        if (value >= 0) {
            final int step = GreaterOrEqualExpr.offset + 91;
            GreaterOrEqualExpr.lastState = step % 128;
            return step % 2 == 0;
        }
        // For a negative value the result is false when offset plus 55 is even; with offset at 1
        // the sum is 56, so false is returned.
        final int step = GreaterOrEqualExpr.offset + 55;
        GreaterOrEqualExpr.lastState = step % 128;
        if (step % 2 == 0) {
            return false;
        }
        // division by zero: always throws ArithmeticException
        final int unreachable = 97 / 0;
        return false;
    }
    
    @Override
    public final String getSymbol() {
        // offset is set twice from lastState, and the second write (lastState plus 37, modulo 128)
        // is the one the next matchesResult reads.
        final int step = GreaterOrEqualExpr.lastState + 87;
        GreaterOrEqualExpr.offset = step % 128;
        // Interning makes repeated calls share one String instance for the symbol.
        final String symbol = decodeTable('~' - MotionEvent.axisFromString(""), null, null, "\u0082\u0081").intern();
        final int nextStep = GreaterOrEqualExpr.lastState + 37;
        GreaterOrEqualExpr.offset = nextStep % 128;
        return symbol;
    }
    
    // Maps each encoded unit, read back to front, through the alphabet table
    private static String decodeTable(final int delta, final int[] codes, final String charText, final String byteText) {
        try {
            // ISO-8859-1 turns each char below 256 into one byte of the same value, so the array
            // holds one entry per input char.
            final byte[] bytes = (byteText != null) ? byteText.getBytes("ISO-8859-1") : null;
            final char[] chars = (charText != null) ? charText.toCharArray() : null;
            // The loop position and length live in static fields of CipherState, so decoding runs
            // under its lock; two threads decoding at once would otherwise overwrite each other's
            // positions.
            synchronized (CipherState.LOCK) {
                final char[] alphabet = GreaterOrEqualExpr.alphabet;
                final int shift = GreaterOrEqualExpr.shift;
                String result;
                // As the static initializer sets useBytes to true, only this branch runs; each
                // branch dereferences its own input, so the argument that matches the active
                // branch must be non-null.
                if (GreaterOrEqualExpr.useBytes) {
                    // The byte branch adds delta while the other two subtract it; changing the
                    // encoding means keeping that sign per branch.
                    final char[] decoded = new char[CipherState.index = bytes.length];
                    CipherState.position = 0;
                    // Output is filled front to back while input is read back to front, so the
                    // result is the input reversed, each unit mapped through alphabet and then
                    // lowered by shift.
                    while (CipherState.position < CipherState.index) {
                        // Bytes above 127 are negative in Java, so delta must lift them into the
                        // alphabet's range.
                        decoded[CipherState.position] = (char)(alphabet[bytes[CipherState.index - 1 - CipherState.position] + delta] - shift);
                        ++CipherState.position;
                    }
                    result = new String(decoded);
                }
                else if (GreaterOrEqualExpr.useChars) {
                    final char[] decoded = new char[CipherState.index = chars.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        decoded[CipherState.position] = (char)(alphabet[chars[CipherState.index - 1 - CipherState.position] - delta] - shift);
                        ++CipherState.position;
                    }
                    result = new String(decoded);
                }
                else {
                    final char[] decoded = new char[CipherState.index = codes.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        decoded[CipherState.position] = (char)(alphabet[codes[CipherState.index - 1 - CipherState.position] - delta] - shift);
                        ++CipherState.position;
                    }
                    result = new String(decoded);
                }
                return result;
            }
        } catch (final Throwable t) {
            // Checked exceptions, such as an unsupported encoding, and index errors from the
            // alphabet lookup leave through sneakyThrow unwrapped.
            throw sneakyThrow(t);
        }
    }
    
    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable itself propagates; the
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
