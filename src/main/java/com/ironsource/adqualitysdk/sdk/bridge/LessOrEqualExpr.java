/*
 * The script's <= comparison. matchesResult accepts a comparison result that is zero or negative,
 * and getSymbol returns the operator text that getString builds. getString copies a slice of the
 * char table and runs up to four steps on it in a fixed order: bit-chained doubling, left
 * rotation, reversal and subtraction. It keeps its loop index in the shared Locks.counter, guarded
 * by Locks.lock. The two static counters step each other between calls but never change either
 * method's answer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LessOrEqualExpr extends ComparisonExpr {
    /**
     * Traced through each update, counter stays even and flipCounter stays odd. For example,
     * counter 0 sets flipCounter to (0 + 89) % 128 = 89, and a match then sets counter to (89 +
     * 45) % 128 = 6.
     */
    private static int counter;
    private static int flipCounter = 1;

    public LessOrEqualExpr(ChainNode key, ChainNode value, SourcePosition context) {
        super(key, value, context);
    }

    @Override
    final boolean matchesResult(int cmpResult) {
        int step = counter + 89;
        int next = step % 128;
        flipCounter = next;
        int parity = step % 2;
        // Returns true exactly for zero or negative results; counter is stepped only on this path.
        if (cmpResult <= 0) {
            next += 45;
            counter = next % 128;
            int nextParity = next % 2;
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int increment = flipCounter + 43;
        counter = increment % 128;
        // flipCounter is always odd, so increment is even, op is 0x10 and the else branch runs;
        // both branches make the same call anyway.
        int op = (increment % 2 == 0) ? 0x10 : 0x12;

        String symbol;
        if (op != 0x10) {
            symbol = getString("", new int[]{}, true).intern();
        } else {
            symbol = getString("", new int[]{}, true).intern();
        }
        int next = counter + 23;
        flipCounter = next % 128;
        // counter is always even, so next is odd and the symbol is returned here.
        if (next % 2 != 0) {
            return symbol;
        }
        try {
            int length = ((Object[]) null).length;
            return symbol;
        } catch (Throwable t) {
            throw t;
        }
    }

    private static char[] table = {'w', '\u00ed'};

    // Decodes an obfuscated string constant from the char table.
    private static String getString(String s, int[] params, boolean indicator) {
        try {
            // The bytes of s act as one flag per char: a byte of 1 adds one in the chaining step
            // below, and a null s skips that step.
            byte[] bits = s != null ? s.getBytes("ISO-8859-1") : null;

            // Locks.counter is a shared static loop index, so the whole routine runs under
            // Locks.lock to keep concurrent calls from overwriting it.
            synchronized (Locks.lock) {
                // params holds start, length, shift and rotation in that order; chars becomes a
                // copy of table[start, start + length).
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];

                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);

                if (bits != null) {
                    char[] buffer = new char[length];
                    Locks.counter = 0;
                    char previous = 0;
                    while (Locks.counter < length) {
                        if (bits[Locks.counter] == 1) {
                            // Each output char is twice the table char, plus its flag, minus the
                            // previous output char. For example, chars {3, 5} with flags {1, 0}
                            // give 6 + 1 - 0 = 7, then 10 - 7 = 3.
                            buffer[Locks.counter] = (char) ((chars[Locks.counter] << 1) + 1 - previous);
                        } else {
                            buffer[Locks.counter] = (char) ((chars[Locks.counter] << 1) - previous);
                        }
                        previous = buffer[Locks.counter];
                        ++Locks.counter;
                    }
                    chars = buffer;
                }
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);

                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab".
                    int split = length - rotation;

                    System.arraycopy(buffer, 0, chars, split, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, split);
                }

                // indicator reverses the order of the chars.
                if (indicator) {
                    char[] buffer = new char[length];
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        buffer[Locks.counter] = chars[length - Locks.counter - 1];
                        ++Locks.counter;
                    }
                    chars = buffer;
                }
                if (shift > 0) {
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        // Subtracts shift from every char.
                        chars[Locks.counter] = (char) (chars[Locks.counter] - params[2]);
                        ++Locks.counter;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable t) {
            // Checked exceptions such as UnsupportedEncodingException leave as they are, without
            // being wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through unchanged; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
