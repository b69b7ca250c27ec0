/*
 * A statement node for if/else. handle resolves the condition in the given scope and runs the true
 * branch, or else the false branch, or yields a false ResultValue when there is no else. toString
 * rebuilds source text from decoded keyword fragments and the children's own text. equals and
 * hashCode treat the node as its condition plus both branches. The static parityState and
 * paritySeed are shared by all instances and stepped along several paths.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class IfStatement extends Statement {
    /**
     * Shared mutable counters that every instance reads and writes without locking, so their
     * values depend on the order of calls across all if statements.
     */
    private static int parityState = 1, paritySeed = 0;
    /**
     * Key for decode; it feeds both StringCipher.shuffle and the per-char XOR.
     */
    private static long cipherKey = 1662227905879116393L;
    private ChainNode condition;
    private Statement trueFilter;
    /**
     * null when there is no else; handle and toString check for that before use.
     */
    private Statement falseFilter;

    public IfStatement(final ChainNode condition,
                             final Statement trueFilter,
                             final Statement falseFilter) {
        this.condition = condition;
        this.trueFilter = trueFilter;
        this.falseFilter = falseFilter;
    }

    @Override
    public ResultValue handle(final Scope context,
                              final Request request) {
        // Only the boolean view of the condition's resolved value decides the branch.
        if (condition.resolve(context, request).asBoolean()) {
            parityState = (paritySeed + 87) % 128;
            return trueFilter.handle(
                context,
                request
            );
        } else {
            final boolean hasFalseFilter = falseFilter != null;
            // Without an else, a false condition still returns a value, a ResultValue wrapping
            // Boolean.FALSE, not null.
            if (!hasFalseFilter) {
                return new ResultValue(
                    Boolean.FALSE
                );
            }
            parityState = (paritySeed + 105) % 128;
            final boolean faulty = parityState % 2 == 0;
            final ResultValue result = falseFilter.handle(
                context,
                request
            );
            if (faulty) {
                int fault = 34 / 0;
            }
            return result;
        }
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        // Output order is a prefix, the condition, a fragment, a separator chosen by whether the
        // true branch is a BlockStatement, and the true branch; an else adds two fragments, a
        // third chosen the same way, and the else branch.
        result.append(IfStatement.decode("", 1 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
        result.append(condition);
        result.append(IfStatement.decode("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());

        // Block branches and single statements get different separators, so the printed form
        // depends on the branch's type.
        if (trueFilter instanceof BlockStatement) {
            paritySeed = (parityState + 53) % 128;
            int seed = paritySeed % 2 != 0
                    ? 0 >>> TextUtils.indexOf("", "", 1, 1)
                    : TextUtils.indexOf("", "", 0, 0) + 1;
            result.append(IfStatement.decode("", seed).intern());
        } else {
            result.append(IfStatement.decode("", 1 + (android.os.Process.myTid() >> 22)).intern());
        }
        result.append(trueFilter);
        // With no else branch nothing more is appended after the true branch.
        if (falseFilter != null) {
            if ((!(falseFilter instanceof BlockStatement)) == true) {
                result.append(IfStatement.decode("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
            } else {
                result.append(IfStatement.decode("", -(MotionEvent.axisFromString(""))).intern());
            }
            result.append(IfStatement.decode("", -TextUtils.lastIndexOf("", '0')).intern());
            final boolean isSequence = falseFilter instanceof BlockStatement;
            if (isSequence != true) {
                result.append(IfStatement.decode("", -(ImageFormat.getBitsPerPixel(0))).intern());
            } else {
                parityState = (paritySeed + 113) % 128;
                final int oddRound;
                if (parityState % 2 != 0) {
                    oddRound = 1;
                } else {
                    oddRound = 0;
                }
                result.append(IfStatement.decode("", -(android.os.Process.getGidForName(""))).intern());
                if (oddRound != 1) {
                    Object obj = null;
                    obj.toString();
                }
            }
            result.append(falseFilter);
        }
        return result.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            paritySeed = (parityState + 17) % 128;
            if (paritySeed % 2 != 0) {
                Object obj = null;
                obj.equals(obj);
            }
            return true;
        } else {
            final boolean notNull = o != null;
            // null or an object of another class gives false before any field is read.
            if (notNull != true || this.getClass() != o.getClass()) {
                return false;
            } else {
                final IfStatement other = (IfStatement) o;
                // A null condition equals only a null condition; trueFilter and falseFilter follow
                // the same null-aware rule below.
                final boolean hasCondition = condition != null;
                if (hasCondition != true) {
                    if (other.condition != null)
                        return false;
                } else {
                    parityState = (paritySeed + 21) % 128;
                    final boolean differs;
                    if (parityState % 2 == 0) {
                        final boolean same = condition.equals(other.condition);
                        int fault = 71 / 0;
                        differs = !same;
                    } else {
                        differs = !condition.equals(other.condition);
                    }
                    if (differs) {
                        return false;
                    }
                }
                if (trueFilter != null ? !trueFilter.equals(other.trueFilter) : other.trueFilter != null) {
                    return false;
                }
                if (!(falseFilter != null)) {
                    if (other.falseFilter == null) {
                        parityState = (paritySeed + 111) % 128;
                        return true;
                    }
                    return false;
                } else {
                    return falseFilter.equals(other.falseFilter);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three children as a 31-based hash, using 0 for a null child to match
        // equals; for child hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
        int result = 0;
        final boolean hasCondition = condition != null;
        if (hasCondition) {
            parityState = (paritySeed + 115) % 128;
            final boolean odd = parityState % 2 != 0;
            result = condition.hashCode();
            if (!odd) {
                Object obj = null;
                obj.hashCode();
            }
        } else {
            paritySeed = (parityState + 91) % 128;
            result = 0;
        }
        if (trueFilter != null) {
            result = 31 * result + trueFilter.hashCode();
        } else {
            paritySeed = (parityState + 123) % 128;
            result = 31 * result + 0;
        }
        if (falseFilter != null) {
            parityState = (paritySeed + 31) % 128;
            final boolean faulty = parityState % 2 == 0;
            result = 31 * result + falseFilter.hashCode();
            if (faulty) {
                Object obj = null;
                obj.hashCode();
            }
        } else {
            result = 31 * result + 0;
        }
        return result;
    }

    // Decodes an obfuscated string constant.
    static private String decode(java.lang.String encoded,int offset) {
        final char[] chars;
        if (encoded != null) {
            chars = encoded.toCharArray();
        } else {
            chars = null;
        }
        final char[] decoded;
        String text;

        // StringCipher.index and cursor are shared static fields, so the whole transform runs
        // under StringCipher.lock.
        synchronized (StringCipher.lock) {
            decoded = StringCipher.shuffle(cipherKey, chars, offset);
            // The first four shuffled chars act as a repeating key: from index 4 on, each char is
            // XORed with the key char at index mod 4 and with (index minus 4) times cipherKey,
            // truncated to a char.
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length) {
                StringCipher.cursor = StringCipher.index - 4;
                decoded[StringCipher.index] = (char) (decoded[StringCipher.index] ^ decoded[StringCipher.index % 4] ^ StringCipher.cursor * cipherKey);
                StringCipher.index = StringCipher.index + 1;
            }
            // The four key chars are dropped from the result, so the shuffled array must hold at
            // least four chars or the String constructor throws.
            text = new String(decoded, 4, decoded.length - 4);
        }
        return text;
    }
}
