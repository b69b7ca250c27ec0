/*
 * Equality operator built on the comparison base. Values whose text parses as a number are equal
 * when their BigDecimal values compare as zero, and two strings are equal by String.equals. Any
 * other pair is equal only by reference. The decoder uses the DepthDecodeState fields it shares
 * with AndExpr under their lock, and each method steps the static flipCounter and counter fields
 * modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EqualsExpr extends ComparisonExpr {
    private static int flipCounter = 1;
    private static int counter;

    public EqualsExpr(ChainNode left, ChainNode right, SourcePosition context) {
        super(left, right, context);
    }

    /**
     * Returns true only for a zero comparison result; because BigDecimal comparison ignores scale,
     * "1.0" and "1" count as equal.
     */
    @Override
    final boolean matchesResult(int result) {
        int section = result == 0 ? 58 : 6;
        if (section != 58) {
            return false;
        }
        int start = flipCounter;
        int step = start + 89;
        counter = step % 128;
        int parity = step % 2;
        step = start + 61;
        counter = step % 128;
        if (step % 2 != 0) {
            try {
                ((EqualsExpr) null).superHashCode();
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    /**
     * Exact, case-sensitive match, so "a" and "A" are not equal; the lexicographic ordering of the
     * base class is not used here.
     */
    @Override
    final boolean compareStrings(String left, String right) {
        int step = counter + 101;
        flipCounter = step % 128;
        int parity = step % 2;
        boolean match = left.equals(right);

        step = counter + 87;
        flipCounter = step % 128;
        int section = step % 2;

        return match;
    }

    @Override
    final boolean equalsValues(Object left, Object right) {
        int step = flipCounter + 9;
        counter = step % 128;
        if (step % 2 != 0) {
            boolean same;
            try {
                ((EqualsExpr) null).superHashCode();
                same = left == right;
            } catch (Throwable e) {
                throw e;
            }
            if (!same) {
                return false;
            }
        } else if (left != right) {
            return false;
        }
        int next = counter + 123;
        flipCounter = next % 128;
        int parity = next % 2;
        return true;
    }

    @Override
    public final String getSymbol() {
        int tick = flipCounter + 97;
        counter = tick % 128;
        int parityIndicator = tick % 2;
        // The decoder's key depends on a system timeout value, so it is computed at call time
        // rather than stored.
        int asciiTarget = ViewConfiguration.getLongPressTimeout() >> 16;
        String op = getString("", 9133 + asciiTarget).intern();

        tick = counter + 117;
        flipCounter = tick % 128;
        if (tick % 2 != 0) {
            return op;
        }
        try {
            ((EqualsExpr) null).superHashCode();
            return op;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static long id = -6792757325002787655L;

    // Decodes an obfuscated string constant.
    private static String getString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // Uses the same XOR scheme as AndExpr's decoder: char i is XORed with i times the key and
        // with id cut down to a char.
        synchronized (DepthDecodeState.lock) {
            DepthDecodeState.count = key;
            char[] decoded = new char[chars.length];
            DepthDecodeState.depth = 0;
            while (DepthDecodeState.depth < chars.length) {
                decoded[DepthDecodeState.depth] = (char) (chars[DepthDecodeState.depth] ^ (DepthDecodeState.depth * DepthDecodeState.count) ^ id);
                ++DepthDecodeState.depth;
            }
            return new String(decoded);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
