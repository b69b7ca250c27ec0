/*
 * Runs a script while loop. handle resolves the condition before each pass, runs the body, and
 * uses the body's ResultValue to decide whether to stop, pass that result up or loop again. equals
 * and hashCode work from condition and body, so loops built from equal parts match. handle,
 * toString, equals and hashCode each rewrite the static counters callCounter and stateIndex modulo
 * 128, and every instance shares them. Their parity chooses between branches. decryptString turns
 * pairs of chars into text under CharCipher.lock, for use by toString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class WhileStatement extends Statement {
    /**
     * Starts at 1. Once rewritten, it and stateIndex stay in 0 to 127 because each new value is a
     * non-negative sum taken modulo 128.
     */
    private static int callCounter = 1;
    /**
     * The four char keys are only read, by decryptString's rounds.
     */
    private static char keyThree = '\u9c66';
    private static int stateIndex;
    private static char keyTwo = '\u2d2f';
    private static char keyOne = '\ubb7c';
    private static char keyFour = '\ua55f';
    /**
     * Resolved again on every pass, so the check sees any change the body made to the scope.
     */
    private ChainNode condition;
    private Statement body;

    public WhileStatement(final ChainNode condition, final Statement body) {
        this.condition = condition;
        this.body = body;
    }

    @Override
    public final ResultValue handle(final Scope context, final Request request) {
        // asBoolean decides each pass. If the condition is false at the start, the body never runs
        // and handle returns the empty value built below.
        while (this.condition.resolve(context, request).asBoolean()) {
            // With callCounter at its starting 1, step is 94, so stateIndex becomes 94 and the
            // even branch runs.
            final int step = callCounter + 93;
            stateIndex = step % 128;
            final ResultValue result;
            if (step % 2 != 0) {
                result = this.body.handle(context, request);
                final boolean dirty = result.isDirty();
                final int quotient = 4 / 0;
                if (dirty) {
                    break;
                }
            } else {
                result = this.body.handle(context, request);
                // A dirty result ends the loop but is not returned; the caller gets the empty
                // value built after the loop.
                if (result.isDirty()) {
                    break;
                }
            }
            // A negated result goes straight to the caller, ending both the loop and this
            // statement with that value.
            if (result.isNegated()) {
                return result;
            }
        }
        // Leaving through a false condition or a dirty result always gives a ResultValue holding
        // null.
        final ResultValue empty = new ResultValue(null);
        final int step = stateIndex + 107;
        // From stateIndex 94 this gives (94 + 107) % 128 = 73.
        callCounter = step % 128;
        return empty;
    }

    @Override
    public final String toString() {
        // Color.alpha(0) is 0, so the first piece asks for 7 chars. A thread priority of -20 to
        // 19, plus 20 and shifted right by 6, is 0, so the second asks for 2.
        final String text = new StringBuilder()
                .append(decryptString("", Color.alpha(0) + 7).intern())
                .append(this.condition)
                .append(decryptString("", 2 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())
                .append(this.body).toString();
        final int step = callCounter + 91;
        stateIndex = step % 128;
        return text;
    }

    @Override
    public final boolean equals(final Object o) {
        final int step = callCounter + 103;
        int next = step % 128;
        stateIndex = next;
        if (this == o) {
            next += 47;
            callCounter = next % 128;
            if (next % 2 == 0) {
                final int length = ((Object[]) null).length;
                return true;
            }
            return true;
        }
        // A null argument never matches. The class check that follows rejects any object whose
        // class is not exactly WhileStatement.
        if (o == null) {
            return false;
        }
        next += 85;
        callCounter = next % 128;
        if (next % 2 == 0) {
            final Class<?> ownClass = this.getClass();
            final Class<?> otherClass = o.getClass();
            ((WhileStatement) null).superHashCode();
            if (ownClass != otherClass) {
                return false;
            }
        } else if (this.getClass() != o.getClass()) {
            return false;
        }
        final WhileStatement other = (WhileStatement) o;
        final ChainNode condition = this.condition;
        // Conditions compare null-safely: two nulls match, and a single null does not.
        if (condition != null) {
            if (!condition.equals(other.condition)) {
                final int conditionStep = callCounter + 71;
                stateIndex = conditionStep % 128;
                return false;
            }
        } else if (other.condition != null) {
            return false;
        }
        final Statement body = this.body;
        // Bodies compare the same way, so the result is true only when both conditions and both
        // bodies match.
        if (body == null) {
            if (other.body == null) {
                return true;
            }
            final int bodyStep = callCounter + 99;
            stateIndex = bodyStep % 128;
            if (bodyStep % 2 == 0) {
                return false;
            }
            ((WhileStatement) null).superHashCode();
            return false;
        }
        final int equalsStep = callCounter + 57;
        stateIndex = equalsStep % 128;
        final boolean bodiesEqual = body.equals(other.body);
        if (equalsStep % 2 != 0) {
            ((WhileStatement) null).superHashCode();
            return bodiesEqual;
        }
        return bodiesEqual;
    }

    @Override
    public final int hashCode() {
        final int step = callCounter + 1;
        stateIndex = step % 128;
        int hashCode;
        if (step % 2 != 0) {
            final ChainNode condition = this.condition;
            final int length = ((Object[]) null).length;
            if (condition != null) {
                hashCode = this.condition.hashCode();
            } else {
                hashCode = 0;
            }
        } else if (this.condition != null) {
            hashCode = this.condition.hashCode();
        } else {
            hashCode = 0;
        }
        // 31-based mix of the two parts: a condition hash of 2 and a body hash of 5 give 2 * 31 +
        // 5 = 67. A null part counts as 0, which keeps it consistent with equals.
        final int result = hashCode * 31;
        int bodyHash = 0;
        final Statement body = this.body;
        if (body != null) {
            final int bodyStep = stateIndex + 125;
            callCounter = bodyStep % 128;
            bodyHash = body.hashCode();
        }
        return result + bodyHash;
    }

    /**
     * Holds CharCipher.lock for the whole decode because CharCipher.index is a shared static
     * cursor. Each pass takes two chars and runs 16 rounds that mix them with the four key chars
     * and a running sum falling by a fixed step, then writes the pair back. The input length is
     * therefore expected to be even, and the result is the first length chars.
     */
    private static String decryptString(final String encoded, final int length) {
        final char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharCipher.lock) {
            final char[] output = new char[chars.length];
            CharCipher.index = 0;
            final char[] pair = new char[2];
            while (CharCipher.index < chars.length) {
                pair[0] = chars[CharCipher.index];
                pair[1] = chars[CharCipher.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyOne ^ (pair[0] >>> 5) + keyThree;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyTwo ^ (pair[1] >>> 5) + keyFour;
                    sum -= 40503;
                }
                output[CharCipher.index] = pair[0];
                output[CharCipher.index + 1] = pair[1];
                CharCipher.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
