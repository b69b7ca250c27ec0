/*
 * Pass-through node that wraps one operand. It evaluates to that operand's result unchanged,
 * prints the operand between two decoded strings, and bases equality and hashing on the operand.
 * Every method steps the static slotCounter and radix fields modulo 128, and their parity decides
 * between code paths. The decoder works on fields of the shared StringCipher class while holding
 * its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.ViewConfiguration;

public final class WrappedExpr extends ChainNode {
    private static int slotCounter;
    /**
     * The wrapped node; it may be null, and equals and hashCode treat that case separately.
     */
    private ChainNode operand;

    public WrappedExpr(ChainNode operand, SourcePosition context) {
        super(context);
        this.operand = operand;
    }

    @Override
    public final ResultValue evaluate(Scope context, Request request) {
        int step = slotCounter + 61;
        radix = step % 128;
        int parity = step % 2;
        // Resolution is delegated directly, so the result object is the operand's own, with no
        // copy or conversion.
        ResultValue resolved = this.operand.resolve(context, request);
        step = slotCounter + 45;
        radix = step % 128;
        if (!(step % 2 == 0)) {
            return resolved;
        }
        try {
            int denom2 = 48 / 0;
            return resolved;
        } catch (Throwable t2) {
            throw t2;
        }
    }

    @Override
    public final String toString() {
        // The output is the first decoded string, then the operand's toString (or "null" when
        // there is no operand, as StringBuilder.append does), then the second decoded string.
        StringBuilder sb = new StringBuilder();
        int step = 1 - Gravity.getAbsoluteGravity(0, 0);
        sb.append(getString("", step).intern());
        sb.append(operand);
        step = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        String result = sb.append(getString("", step).intern()).toString();
        int next = slotCounter + 7;
        radix = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        int start = slotCounter;
        int step = start + 89;
        radix = step % 128;
        if (step % 2 == 0) {
            boolean sameRef;
            try {
                int zero = 44 / 0;
                sameRef = this == other;
            } catch (Throwable t) {
                throw t;
            }
            if (sameRef) {
                return true;
            }
        } else if (this == other) {
            return true;
        }

        // Only a non-null object of exactly this class is compared further; objects of any other
        // class are unequal.
        if (other != null) {
            start += 63;
            radix = start % 128;
            int parity = start % 2;
            if (getClass() == other.getClass()) {
                WrappedExpr rhs = (WrappedExpr) other;
                ChainNode own = this.operand;
                // When this wrapper has an operand, equality is that operand's equals applied to
                // the other wrapper's operand.
                if (own != null) {
                    int next = radix + 25;
                    slotCounter = next % 128;
                    int nextParity = next % 2;
                    boolean eq = own.equals(rhs.operand);
                    int after = slotCounter + 3;
                    radix = after % 128;
                    if (after % 2 == 0) {
                        try {
                            ((WrappedExpr) null).superHashCode();
                            return eq;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    return eq;
                }

                if (rhs.operand == null) {
                    int current = radix;
                    int next = current + 109;
                    slotCounter = next % 128;
                    boolean result = next % 2 == 0;
                    current += 71;
                    slotCounter = current % 128;
                    if (current % 2 == 0) {
                        return result;
                    }
                    try {
                        int zero = 36 / 0;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Consistent with equals when the operand is present: equal wrappers share the operand's hash,
     * and a missing operand hashes to 0.
     */
    @Override
    public final int hashCode() {
        int advance = slotCounter + 111;
        int slot = advance % 128;
        radix = slot;
        int parity = advance % 2;
        ChainNode ref = this.operand;
        if (ref == null) {
            slot += 35;
            slotCounter = slot % 128;
            int slotParity = slot % 2;
            return 0;
        }
        slot += 39;
        slotCounter = slot % 128;
        int slotParity = slot % 2;
        return ref.hashCode();
    }

    /**
     * id feeds both StringCipher.shuffle and the per-char XOR in getString.
     */
    private static long id = -3583893587141484497L;
    /**
     * A second step counter used alongside slotCounter; it is declared here but written from every
     * method above.
     */
    private static int radix = 1;

    // Decodes an obfuscated string constant.
    private static String getString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // Shuffles the chars using id and the key. From index 4 on, it then XORs each char with
        // one of the first four chars and with its distance from index 4 times id. The first four
        // chars are left out of the result.
        synchronized (StringCipher.lock) {
            chars = StringCipher.shuffle(id, chars, key);
            StringCipher.index = 4;
            while (StringCipher.index < chars.length) {
                StringCipher.cursor = StringCipher.index - 4;
                chars[StringCipher.index] = (char) (chars[StringCipher.index] ^ chars[StringCipher.index % 4] ^ StringCipher.cursor * id);
                ++StringCipher.index;
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * Returns Object's identity hash, bypassing the operand-based hashCode above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
