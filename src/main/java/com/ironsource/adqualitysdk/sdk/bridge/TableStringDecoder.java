package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

public final class TableStringDecoder extends ComparisonExpr
{
    private static int offset;
    private static int lastState;
    private static int shift;
    /**
     * useBytes is set true, so only the byte branch of decodeTable runs; the char and int branches
     * are never reached.
     */
    private static boolean useBytes;
    private static boolean useChars;
    private static char[] alphabet;
    
    public TableStringDecoder(final ChainNode chainNode, final ChainNode chainNode2, final ChainContext chainContext) {
        super(chainNode, chainNode2, chainContext);
    }
    
    static {
        TableStringDecoder.offset = 1;
        TableStringDecoder.shift = 56;
        TableStringDecoder.useBytes = true;
        TableStringDecoder.useChars = true;
        TableStringDecoder.alphabet = new char[] { 'v', 'u' };
    }
    
    @Override
    final boolean matchesResult(final int n) {
        if (n >= 0) {
            final int i = TableStringDecoder.offset + 91;
            TableStringDecoder.lastState = i % 128;
            return i % 2 == 0;
        }
        // For negative input an even sum returns false; an odd sum reaches the division below and
        // throws.
        final int i = TableStringDecoder.offset + 55;
        TableStringDecoder.lastState = i % 128;
        if (i % 2 == 0) {
            return false;
        }
        // division by zero: always throws ArithmeticException
        final int unreachable = 97 / 0;
        return false;
    }
    
    @Override
    public final String getSymbol() {
        final int i = TableStringDecoder.lastState + 87;
        TableStringDecoder.offset = i % 128;
        // The encoded string is read as ISO-8859-1 bytes, so each char maps to exactly one byte.
        final String s = decodeTable('~' - MotionEvent.axisFromString(""), null, null, "\u0082\u0081").intern();
        final int i2 = TableStringDecoder.lastState + 37;
        TableStringDecoder.offset = i2 % 128;
        return s;
    }
    
    // Maps each encoded unit, read back to front, through the alphabet table
    private static String decodeTable(final int n, final int[] array, final String s, final String s2) {
        try {
            final byte[] array2 = (s2 != null) ? s2.getBytes("ISO-8859-1") : null;
            final char[] array3 = (s != null) ? s.toCharArray() : null;
            // CipherState.index and position are shared statics, so every step runs under the
            // lock.
            synchronized (CipherState.LOCK) {
                final char[] alphabet = TableStringDecoder.alphabet;
                final int shift = TableStringDecoder.shift;
                String s3;
                if (TableStringDecoder.useBytes) {
                    // The byte branch adds n while the other two subtract it; changing the
                    // encoding means keeping that sign per branch.
                    final char[] array4 = new char[CipherState.index = array2.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        // Bytes above 127 are negative in Java, so n must lift them into the
                        // alphabet's range.
                        array4[CipherState.position] = (char)(alphabet[array2[CipherState.index - 1 - CipherState.position] + n] - shift);
                        ++CipherState.position;
                    }
                    s3 = new String(array4);
                }
                else if (TableStringDecoder.useChars) {
                    final char[] array5 = new char[CipherState.index = array3.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        array5[CipherState.position] = (char)(alphabet[array3[CipherState.index - 1 - CipherState.position] - n] - shift);
                        ++CipherState.position;
                    }
                    s3 = new String(array5);
                }
                else {
                    final char[] array6 = new char[CipherState.index = array.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        array6[CipherState.position] = (char)(alphabet[array[CipherState.index - 1 - CipherState.position] - n] - shift);
                        ++CipherState.position;
                    }
                    s3 = new String(array6);
                }
                return s3;
            }
        } catch (final Throwable t) {
            // Checked exceptions such as UnsupportedEncodingException are rethrown unchanged
            // without being wrapped.
            throw sneakyThrow(t);
        }
    }
    
    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
