/*
 * Defines evaluation nodes that each keep an optional SourcePosition parent, with subclasses
 * supplying evaluate. resolve calls evaluate again and again, moving to the next node whenever a
 * result's value is itself a ChainNode, and stops at the first null result or non-node value.
 * getLevel and describe read the parent, giving -1 or an empty string when it is absent.
 * joinValues and describe get their fixed text from decodeString, which holds BlockCipher.lock
 * while it uses BlockCipher's static fields. Most methods also step the static counters opIndex
 * and counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Base of an evaluation chain. A node may have a SourcePosition parent that supplies its depth.
 */
public abstract class ChainNode {

    /**
     * Eighteen keys read only by decodeString: indexes 0 to 15 in its sixteen rounds and 16 and 17
     * once per block after them. decodeString works on a clone, so this array is never changed.
     */
    private static int[] keyTable = new int[]{277881076, -1751474222, -1111789945, 1664477773, 1196656522, 694383732, -1563155704, -203815809, -99320345, -25386504, 15994291, 1676526310, -107016154, -2083249845, -498004777, -17318488, -277283047, -2071726629};

    /**
     * Supplies getLevel's result and describe's text; null is allowed and both methods handle it.
     */
    private SourcePosition parent;
    /**
     * Each counter is stepped modulo 128 by the methods here and is read only to update the other
     * counter and to pick between branches.
     */
    private static int opIndex = 1;
    private static int counter;

    /**
     * Implemented by each subclass. A null result ends resolve at once, and a result whose value
     * is a ChainNode makes resolve evaluate that node next with the same context and request.
     */
    public abstract ResultValue evaluate(Scope context, Request request);

    public ChainNode(SourcePosition parent) {
        this.parent = parent;
    }

    // Evaluates this node and keeps evaluating while the result is itself a node.
    public final ResultValue resolve(Scope context, Request request) {
        // Walks the chain in a loop rather than by recursion, so a long run of node-valued results
        // adds no stack depth; nodes that keep returning each other would loop without end.
        ChainNode node = this;
        while (true) {
            ResultValue resultValue = node.evaluate(context, request);
            // A null ResultValue is returned as is and is not treated as a node.
            if (resultValue == null) {
                return resultValue;
            }
            int step = counter + 29;
            opIndex = step % 128;
            if (step % 2 == 0) {
                boolean isNode = resultValue.getValue() instanceof ChainNode;
                Object[] objArr = null;
                int length = objArr.length;
                if (!isNode) {
                    return resultValue;
                }
            } else if (!(resultValue.getValue() instanceof ChainNode)) {
                return resultValue;
            }
            int nextStep = opIndex + 51;
            counter = nextStep % 128;
            node = (ChainNode) resultValue.getValue();
            if (nextStep % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        }
    }

    /**
     * Builds a string from values in order: a decoded separator goes before every item but the
     * first, String items are wrapped in decoded text on both sides, and other items go through
     * StringBuilder.append, so null becomes "null". An empty array gives an empty string.
     */
    static String joinValues(Object[] values) {
        StringBuilder sb = new StringBuilder();
        int length = values.length;
        int index = 0;
        int first = 1;
        while (index < length) {
            int step = counter + 35;
            opIndex = step % 128;
            Object value;
            if (step % 2 == 0) {
                value = values[index];
                ((ChainNode) null).superHashCode();
                // first is 1 only while the first element is processed.
                if (first == 0) {
                    sb.append(decodeString(new int[]{161498813, -1405705881}, TextUtils.indexOf("", "") + 2).intern());
                }
            } else {
                value = values[index];
                if (first == 0) {
                    sb.append(decodeString(new int[]{161498813, -1405705881}, TextUtils.indexOf("", "") + 2).intern());
                }
            }
            // Only String items get the surrounding text; numbers and other objects are appended
            // bare.
            if ((value instanceof String)) {
                opIndex = (counter + 101) % 128;
                // Thread priorities run from -20 to 19, so priority + 20 is 0 to 39, the shift by
                // 6 gives 0, and the length argument is 1.
                sb.append(decodeString(new int[]{852117057, -1785976469}, (Process.getThreadPriority(0) + 20 >> 6) + 1).intern());
                sb.append(value);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // For a positive timeout the nested ternary gives 1, for zero it gives 0.
                sb.append(decodeString(new int[]{852117057, -1785976469}, globalActionKeyTimeout >= 0 ? globalActionKeyTimeout == 0 ? 0 : 1 : -1).intern());
            } else {
                sb.append(value);
            }
            index++;
            counter = (opIndex + 117) % 128;
            // Cleared after the first item so every later item gets a separator.
            first = 0;
        }
        return sb.toString();
    }

    /**
     * Returns the parent's getLine value, or -1 when no parent is set.
     */
    public final int getLevel() {
        counter = (opIndex + 65) % 128;
        if ((this.parent != null ? '\u001d' : '?') != '\u001d') {
            opIndex = (counter + 105) % 128;
            if (!(opIndex % 2 == 0)) {
                return -1;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return -1;
        }
        counter = (opIndex + 111) % 128;
        return this.parent.getLine();
    }

    /**
     * Returns a decoded prefix followed by the parent's string form, or an empty string when there
     * is no parent.
     */
    public final String describe() {
        opIndex = (counter + 113) % 128;
        if ((this.parent != null)) {
            String description = new StringBuilder()
                    .append(decodeString(new int[]{-227509207, -1832551586, -1560038442, -201318593, 707051139, 1799610078}, ExpandableListView.getPackedPositionType(0) + 11).intern())
                    .append(this.parent)
                    .toString();
            int step = counter + 103;
            opIndex = step % 128;
            if (step % 2 != 0) {
                return description;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return description;
        }
        return "";
    }

    // Decodes an obfuscated string constant with a 16-round block cipher keyed by keyTable.
    private static String decodeString(int[] blocks, int length) {
        // BlockCipher.index, left and right are static, so the lock keeps concurrent decodes from
        // overwriting each other's state.
        synchronized (BlockCipher.lock) {
            char[] result = new char[4];
            char[] buffer = new char[blocks.length << 1];
            // BlockCipher.reverse changes the array it is given. Working on a clone keeps keyTable the same
            // for every call.
            int[] keys = keyTable.clone();

            for (BlockCipher.index = 0; BlockCipher.index < blocks.length; BlockCipher.index += 2) {
                result[0] = (char) (blocks[BlockCipher.index] >> 16);
                result[1] = (char) (blocks[BlockCipher.index]);
                result[2] = (char) (blocks[BlockCipher.index + 1] >> 16);
                result[3] = (char) (blocks[BlockCipher.index + 1]);

                // Each char holds 16 bits, so high shifted by 16 plus low rebuilds each original
                // int exactly.
                BlockCipher.left = ((result[0] << 16) + result[1]);
                BlockCipher.right = ((result[2] << 16) + result[3]);

                BlockCipher.reverse(keys);
                // Sixteen rounds use keys[0] to [15]. The swap after the loop undoes the last
                // round's swap before the final keys are mixed in.
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left = (BlockCipher.left) ^ keys[i];

                    // Only right changes in a round, from a function of the keyed left half; the
                    // swap then makes the other half the target of the next round.
                    BlockCipher.right = BlockCipher.tableHash(BlockCipher.left) ^ BlockCipher.right;

                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }
                int temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;

                // keys[16] and [17] are applied once per block, after all rounds.
                BlockCipher.right = BlockCipher.right ^ keys[16];
                BlockCipher.left = BlockCipher.left ^ keys[17];

                long x = BlockCipher.left;
                long y = BlockCipher.right;

                result[0] = (char) (BlockCipher.left >>> 16);
                result[1] = (char) (BlockCipher.left);
                result[2] = (char) (BlockCipher.right >>> 16);
                result[3] = (char) (BlockCipher.right);
                // The key is reversed back after each block, so every block starts from the same
                // order.
                BlockCipher.reverse(keys);
                // Each block writes four chars starting at twice its int index; for example, the
                // block at index 2 fills buffer slots 4 to 7.
                buffer[BlockCipher.index << 1] = result[0];
                buffer[(BlockCipher.index << 1) + 1] = result[1];
                buffer[(BlockCipher.index << 1) + 2] = result[2];
                buffer[(BlockCipher.index << 1) + 3] = result[3];
            }

            return new String(buffer, 0, length);
        }
    }

    /**
     * Calls Object's identity hashCode, bypassing any override in a subclass such as PropertyStep.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
