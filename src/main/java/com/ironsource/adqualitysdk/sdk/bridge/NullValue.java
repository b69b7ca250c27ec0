/*
 * Represents the null literal of the expression tree as a node whose evaluate returns a
 * ResultValue carrying null. One instance is created during class initialization, right after
 * initKeys fills the key tables, and getInstance hands it out. toString builds its text with
 * decodeText. decodeText keeps its cursor and running chars in static SharedConstants fields, so
 * it does all its work while holding SharedConstants.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class NullValue extends ChainNode {
    private static int lastSequence = 1;
    private static NullValue sInstance;
    private static int sequence;

    private static byte[] byteKeys;
    private static short[] shortKeys;

    private static int lengthBias;
    private static int charBase;
    private static int keyOffset;

    static {
        // Must run before sInstance is built and before any decodeText call, because decodeText
        // reads the tables and offsets set here.
        initKeys();
        sInstance = new NullValue();
        int step = lastSequence + 45;
        sequence = step % 128;
        int parity = step % 2;
    }

    public NullValue() {
        // Every instance gets a position created from an empty string and -1.
        super(SourcePosition.create("", -1));
    }

    /**
     * Synchronized accessor for the instance made in the static block; the public constructor can
     * still create separate instances.
     */
    public static synchronized NullValue getInstance() {
        int step = lastSequence + 117;
        sequence = step % 128;
        NullValue nullValue;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            nullValue = sInstance;
        } else {
            nullValue = sInstance;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return nullValue;
    }

    @Override
    public final ResultValue evaluate(Scope context, Request request) {
        // A fresh ResultValue is built on every call, each holding null.
        ResultValue resultValue = new ResultValue(null);
        int step = lastSequence + 45;
        sequence = step % 128;
        if ((step % 2 != 0 ? 28 : 96) != 28) {
            return resultValue;
        }
        try {
            int length = ((Object[]) null).length;
            return resultValue;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        int step = lastSequence + 1;
        sequence = step % 128;
        int parity = step % 2;
        String decoded = decodeText(1179940879 - View.getDefaultSize(0, 0), -100 - ExpandableListView.getPackedPositionType(0L),
                (byte) View.getDefaultSize(0, 0), (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42),
                (android.os.Process.myTid() >> 22) + 721435210).intern();
        int next = sequence + 67;
        lastSequence = next % 128;
        int nextParity = next % 2;
        return decoded;
    }

    private static String decodeText(int firstParam, int secondParam, byte thirdParam, short fourthParam, int index) {
        synchronized (SharedConstants.lock) {
            StringBuilder sb = new StringBuilder();
            int bias = lengthBias;
            // secondParam is shifted by lengthBias to get the output length.
            int length = secondParam + bias;
            int zero = 0;
            // a length of -1 means the real length is stored in the key table
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] keys = byteKeys;
                if (keys != null) {
                    // The byte table takes precedence whenever it is non-null, and the stored
                    // entry is shifted by the same bias.
                    length = (byte) (keys[keyOffset + index] + bias);
                } else {
                    length = (short) (shortKeys[keyOffset + index] + bias);
                }
            }
            // A length of zero or less skips decoding, and an empty string is returned.
            if (length > 0) {
                // Starting position for reading keys backwards; it moves one step further when the
                // length itself came from the table.
                SharedConstants.sharedInt = index + length - 2 + keyOffset + (fromTable != 0 ? 1 : zero);
                SharedConstants.sharedByte = thirdParam;
                // The first output char comes directly from firstParam plus charBase, with no key
                // read.
                SharedConstants.sharedCharA = (char) (firstParam + charBase);
                sb.append(SharedConstants.sharedCharA);
                SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                SharedConstants.sharedIndex = 1;
                while (SharedConstants.sharedIndex < length) {
                    byte[] keys = byteKeys;
                    if (keys != null) {
                        byte byteVal = keys[SharedConstants.sharedInt--];
                        // Each later char is the previous char plus the key after adding
                        // fourthParam and XORing with thirdParam; with a previous char of 65 and a
                        // mixed key of 3, the next char is 68.
                        SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((byte) (byteVal + fourthParam) ^ SharedConstants.sharedByte));
                    } else {
                        short shortVal = shortKeys[SharedConstants.sharedInt--];
                        SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((short) (shortVal + fourthParam) ^ SharedConstants.sharedByte));
                    }
                    sb.append(SharedConstants.sharedCharA);
                    SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                    SharedConstants.sharedIndex++;
                }
            }
            return sb.toString();
        }
    }

    static void initKeys() {
        keyOffset = -721435210;
        lengthBias = 104;
        charBase = -1179940769;
        // byteKeys is left non-null here, so decodeText reads this table and not shortKeys.
        byteKeys = new byte[]{};
    }
}
