package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Base of an evaluation chain. A node may have a ChainContext parent that supplies its depth.
 */
public abstract class ChainNode {

    private static int[] keyTable = new int[]{277881076, -1751474222, -1111789945, 1664477773, 1196656522, 694383732, -1563155704, -203815809, -99320345, -25386504, 15994291, 1676526310, -107016154, -2083249845, -498004777, -17318488, -277283047, -2071726629};

    private ChainContext parent;
    private static int opIndex = 1;
    private static int counter;

    public abstract ResultValue evaluate(Context2 context2, Request request);

    public ChainNode(ChainContext chainContext) {
        this.parent = chainContext;
    }

    // Evaluates this node and keeps evaluating while the result is itself a node.
    public final ResultValue resolve(Context2 context2, Request request) {
        ChainNode chainNode = this;
        while (true) {
            ResultValue resultValue = chainNode.evaluate(context2, request);
            if (resultValue == null) {
                return resultValue;
            }
            int i = counter + 29;
            opIndex = i % 128;
            if (i % 2 == 0) {
                boolean isNode = resultValue.getValue() instanceof ChainNode;
                Object[] objArr = null;
                int length = objArr.length;
                if (!isNode) {
                    return resultValue;
                }
            } else if (!(resultValue.getValue() instanceof ChainNode)) {
                return resultValue;
            }
            int i2 = opIndex + 51;
            counter = i2 % 128;
            chainNode = (ChainNode) resultValue.getValue();
            if (i2 % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        }
    }

    /**
     * Appends a separator before every element except the first. Strings are wrapped in a decoded
     * prefix and suffix, and everything else is appended directly, so null shows as "null".
     */
    static String joinValues(Object[] objArr) {
        StringBuilder sb = new StringBuilder();
        int length = objArr.length;
        int i = 0;
        int i2 = 1;
        while (i < length) {
            int i3 = counter + 35;
            opIndex = i3 % 128;
            Object obj;
            if (i3 % 2 == 0) {
                obj = objArr[i];
                ((ChainNode) null).superHashCode();
                // i2 is 1 only while the first element is processed.
                if (i2 == 0) {
                    sb.append(decodeString(new int[]{161498813, -1405705881}, TextUtils.indexOf("", "") + 2).intern());
                }
            } else {
                obj = objArr[i];
                if (i2 == 0) {
                    sb.append(decodeString(new int[]{161498813, -1405705881}, TextUtils.indexOf("", "") + 2).intern());
                }
            }
            if ((obj instanceof String)) {
                opIndex = (counter + 101) % 128;
                sb.append(decodeString(new int[]{852117057, -1785976469}, (Process.getThreadPriority(0) + 20 >> 6) + 1).intern());
                sb.append(obj);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The length argument follows the timeout's sign: 1 when positive, 0 when zero, -1
                // when negative.
                sb.append(decodeString(new int[]{852117057, -1785976469}, globalActionKeyTimeout >= 0 ? globalActionKeyTimeout == 0 ? 0 : 1 : -1).intern());
            } else {
                sb.append(obj);
            }
            i++;
            counter = (opIndex + 117) % 128;
            i2 = 0;
        }
        return sb.toString();
    }

    /**
     * Returns -1 when there is no parent, otherwise the parent's depth.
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
        ChainContext chainContext2 = this.parent;
        return chainContext2.getInvocationCount();
    }

    /**
     * Returns an empty string when there is no parent, otherwise a decoded label followed by the
     * parent.
     */
    public final String describe() {
        opIndex = (counter + 113) % 128;
        if ((this.parent != null)) {
            String str = new StringBuilder()
                    .append(decodeString(new int[]{-227509207, -1832551586, -1560038442, -201318593, 707051139, 1799610078}, ExpandableListView.getPackedPositionType(0) + 11).intern())
                    .append(this.parent)
                    .toString();
            int i = counter + 103;
            opIndex = i % 128;
            if (i % 2 != 0) {
                return str;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return str;
        }
        return "";
    }

    // Decodes an obfuscated string constant with a 16-round block cipher keyed by keyTable.
    private static String decodeString(int[] set, int size) {
        synchronized (BlockCipher.lock) {
            char[] result = new char[4];
            char[] buffer = new char[set.length << 1];
            // expandKey changes the array it is given. Working on a clone keeps keyTable the same
            // for every call.
            int[] local_key = keyTable.clone();

            for (BlockCipher.index = 0; BlockCipher.index < set.length; BlockCipher.index += 2) {
                result[0] = (char) (set[BlockCipher.index] >> 16);
                result[1] = (char) (set[BlockCipher.index]);
                result[2] = (char) (set[BlockCipher.index + 1] >> 16);
                result[3] = (char) (set[BlockCipher.index + 1]);

                BlockCipher.left = ((result[0] << 16) + result[1]);
                BlockCipher.right = ((result[2] << 16) + result[3]);

                BlockCipher.reverse(local_key);
                // Sixteen rounds use local_key[0] to [15]. The swap after the loop undoes the last
                // round's swap before the final keys are mixed in.
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left = (BlockCipher.left) ^ local_key[i];

                    BlockCipher.right = BlockCipher.tableHash(BlockCipher.left) ^ BlockCipher.right;

                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }
                int temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;

                // local_key[16] and [17] are applied once per block, after all rounds.
                BlockCipher.right = BlockCipher.right ^ local_key[16];
                BlockCipher.left = BlockCipher.left ^ local_key[17];

                long x = BlockCipher.left;
                long y = BlockCipher.right;

                result[0] = (char) (BlockCipher.left >>> 16);
                result[1] = (char) (BlockCipher.left);
                result[2] = (char) (BlockCipher.right >>> 16);
                result[3] = (char) (BlockCipher.right);
                // The key is expanded again after each block, so each block sees a different
                // schedule. Blocks must therefore be processed in order, starting from 0.
                BlockCipher.reverse(local_key);
                buffer[BlockCipher.index << 1] = result[0];
                buffer[(BlockCipher.index << 1) + 1] = result[1];
                buffer[(BlockCipher.index << 1) + 2] = result[2];
                buffer[(BlockCipher.index << 1) + 3] = result[3];
            }

            return new String(buffer, 0, size);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
