/*
 * Gives a statement form of a single ChainNode. Handling resolves the wrapped node with the given
 * scope and request, and equality, hashing and text all follow that node. Two static counters,
 * state and tick, are stepped on calls and kept in 0 to 127, and the parity of a step picks which
 * of two branches runs. The node's text is joined with strings rebuilt by decodeString under
 * XorDecodeState.monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ExpressionStatement extends Statement {
    private static int state = 1;
    /**
     * May be null: handle then returns an empty result, equals treats two null nodes as equal, and
     * hashCode gives 0.
     */
    private ChainNode inner;
    private static int tick;
    /**
     * It is multiplied by the character position, so each position gets a different mask and
     * position 0 gets none.
     */
    private static long salt = -4336262852201845467L;
    private static char[] keyChars = {(char) 59};

    public ExpressionStatement(ChainNode inner) {
        this.inner = inner;
    }

    /**
     * Returns the wrapped node as it is, after stepping the counters.
     */
    final ChainNode getInner() {
        int t = state;
        int next = t + 61;
        tick = next % 128;
        ChainNode node = inner;
        if (next % 2 != 0) {
            // Counter-driven branch that deliberately throws.
            int trap = 31 / 0;
        }
        t += 105;
        tick = t % 128;
        return node;
    }

    /**
     * Delegates to the node's resolve, so the result is whatever the node yields. With no node,
     * the result holds null.
     */
    @Override
    public ResultValue handle(Scope context, Request request) {
        int next = state + 41;
        tick = next % 128;
        check:
        {
            if (next % 2 != 0) {
                ChainNode node = inner;
                ((ExpressionStatement) null).superHashCode();
                if (node == null) {
                    break check;
                }
            } else if (inner == null) {
                break check;
            }
            ResultValue resolved = inner.resolve(context, request);
            int after = tick + 61;
            state = after % 128;
            return resolved;
        }
        return new ResultValue(null);
    }

    /**
     * With a node, the text is the node's own text followed by a decoded suffix. Without a node,
     * it is a separate decoded string.
     */
    @Override
    public String toString() {
        int next = tick + 7;
        state = next % 128;
        check:
        {
            if (next % 2 == 0) {
                ChainNode node = inner;
                int trap = 92 / 0;
                if (node == null) {
                    break check;
                }
            } else if (inner == null) {
                break check;
            }
            return new StringBuilder().append(inner)
                    .append(decodeString((char) KeyEvent.keyCodeFromString(""),
                            ViewConfiguration.getMinimumFlingVelocity() >> 16, Color.green(0) + 1).intern())
                    .toString();
        }
        String text = decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1), Color.red(0),
                1 - View.resolveSizeAndState(0, 0, 0)).intern();
        int after = state + 5;
        tick = after % 128;
        if (after % 2 == 0) {
            return text;
        }
        int trap = 62 / 0;
        return text;
    }

    /**
     * Two statements are equal when they are of the same class and hold equal nodes, or both hold
     * null. A subclass instance is not equal to this class because getClass must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            state = (tick + 117) % 128;
            return true;
        }
        if (o != null) {
            state = (tick + 17) % 128;
            if (getClass() == o.getClass()) {
                ExpressionStatement that = (ExpressionStatement) o;
                ChainNode mine = inner;
                if (mine != null) {
                    int next = tick + 15;
                    state = next % 128;
                    boolean same = mine.equals(that.inner);
                    if (next % 2 == 0) {
                        ((ExpressionStatement) null).superHashCode();
                    }
                    return same;
                }
                if (that.inner == null) {
                    tick = (state + 103) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the node's hashCode, or 0 with no node, so it agrees with equals.
     */
    @Override
    public int hashCode() {
        int next = state + 25;
        int t = next % 128;
        tick = t;
        if (next % 2 != 0) {
            ChainNode node = inner;
            int trap = 45 / 0;
            if (node == null) {
                return 0;
            }
        } else if (inner == null) {
            return 0;
        }
        t += 29;
        state = t % 128;
        int hash = inner.hashCode();
        if (t % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return hash;
    }

    // XORs the key table with a position-dependent salt to rebuild a string.
    private static String decodeString(char key, int offset, int length) {
        // The loop index lives in XorDecodeState, so the lock keeps two decodes from stepping the
        // same counter.
        synchronized (XorDecodeState.monitor) {
            char[] out = new char[length];
            for (XorDecodeState.index = 0; XorDecodeState.index < length; XorDecodeState.index++) {
                int idx = XorDecodeState.index;
                long t = salt;
                // Each character is key XOR position times salt XOR the table entry at position
                // plus offset, cut to 16 bits. At position 0 this is just key XOR
                // keyChars[offset].
                out[idx] = (char) ((int) ((long) key ^ (idx * t) ^ (long) keyChars[idx + offset]));
            }
            return new String(out);
        }
    }

    /**
     * Gives Object's identity hash, bypassing the override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
