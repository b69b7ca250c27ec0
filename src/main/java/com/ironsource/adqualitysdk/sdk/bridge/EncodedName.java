/*
 * Supplies a BaseBridge entry whose only real output is a version string rebuilt at call time by
 * decodeChars; it resolves no class, registers no handlers and reports itself enabled. Each
 * overriding method rewrites the static counters index and stateIndex, and branches read only
 * their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge entry whose name is stored encoded.
 * It resolves no class and registers no handlers.
 */
public final class EncodedName extends BaseBridge {
    /**
     * Each counter update takes the other counter plus a constant, modulo 128, so values stay in
     * 0..127. They are unsynchronized static state shared by every instance.
     */
    private static int index = 1;
    private static int stateIndex;
    private static short[] shortData;
    /**
     * offset is added to table positions, step to the length argument and key to the first char's
     * base.
     */
    private static int offset = -938979683;
    private static int step = 109;
    private static int key = -1554082515;
    private static byte[] byteData = new byte[]{};

    public EncodedName(String name) {
        super(name);
    }

    /**
     * Returns the SDK version (decoded).
     */
    @Override
    public final String getSdkVersion() {
        // Both branches return an interned decoded string, and the parity of the new stateIndex
        // picks which argument set is used.
        stateIndex = (index + 91) % 128;
        if (stateIndex % 2 != 0) {
            return decodeChars(1554082584 << TextUtils.getOffsetAfter("", 0), 11 >> KeyEvent.normalizeMetaState(1), (byte) (85 << (ViewConfiguration.getScrollBarSize() + 25)), (short) ((ViewConfiguration.getMaximumDrawingCacheSize() << 68) + 15), 938979683 % KeyEvent.normalizeMetaState(1)).intern();
        }
        return decodeChars(1554082584 + TextUtils.getOffsetAfter("", 0), KeyEvent.normalizeMetaState(0) - 102, (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 66), (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 106), 938979683 - KeyEvent.normalizeMetaState(0)).intern();
    }

    /**
     * Resolves no class.
     */
    @Override
    final Class resolveClass(String className) {
        index = (stateIndex + 119) % 128;
        stateIndex = (index + 79) % 128;
        if (stateIndex % 2 == 0) {
            return null;
        }
        ((EncodedName) null).hashCodeOfSuper();
        return null;
    }

    /**
     * Returns an empty registry.
     */
    @Override
    final Map<String, BaseBridge.Handler> createHandlers() {
        HashMap<String, BaseBridge.Handler> hashMap = new HashMap<>();
        stateIndex = (index + 123) % 128;
        return hashMap;
    }

    /**
     * Always reports availability.
     */
    @Override
    public final boolean isEnabled() {
        index = (stateIndex + 9) % 128;
        stateIndex = (index + 7) % 128;
        if (stateIndex % 2 == 0) {
            return true;
        }
        int quotient = 74 / 0;
        return true;
    }

    /**
     * Decodes an obfuscated string from the byte or short table.
     */
    private static String decodeChars(int firstCharBase, int lengthDelta, byte mask, short shift, int tableIndex) {
        // Every running value sits in SharedConstants static fields, so the lock keeps concurrent
        // decodes from overwriting each other.
        synchronized (SharedConstants.lock) {
            StringBuilder sb = new StringBuilder();
            // With step 109, a lengthDelta of -110 gives -1 and triggers the table lookup; a
            // length of 0 or less skips decoding and returns an empty string.
            int length = lengthDelta + step;
            // a length of -1 means the real length is stored in the table
            boolean lengthInTable = length == -1;
            if (lengthInTable) {
                if (byteData != null) {
                    length = (byte) (byteData[offset + tableIndex] + step);
                } else {
                    length = (short) (shortData[offset + tableIndex] + step);
                }
            }
            if (length > 0) {
                // The length - 1 entries after the first char are read from the top down, ending
                // at offset + tableIndex, or one slot above it when that slot held the length.
                SharedConstants.sharedInt = tableIndex + length - 2 + offset + (lengthInTable ? 1 : 0);
                SharedConstants.sharedByte = mask;
                SharedConstants.sharedCharA = (char) (firstCharBase + key);
                sb.append(SharedConstants.sharedCharA);
                SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                for (SharedConstants.sharedIndex = 1; SharedConstants.sharedIndex < length; SharedConstants.sharedIndex++) {
                    if (byteData != null) {
                        byte value = byteData[SharedConstants.sharedInt--];
                        // Each later char is the previous char plus (entry + shift) XOR mask, cast
                        // to char so it wraps modulo 65536; e.g. a previous char of 97 and a term
                        // of 1 give 98.
                        SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((byte) (value + shift) ^ SharedConstants.sharedByte));
                    } else {
                        short value = shortData[SharedConstants.sharedInt--];
                        SharedConstants.sharedCharA = (char) (SharedConstants.sharedCharB + ((short) (value + shift) ^ SharedConstants.sharedByte));
                    }
                    sb.append(SharedConstants.sharedCharA);
                    SharedConstants.sharedCharB = SharedConstants.sharedCharA;
                }
            }
            return sb.toString();
        }
    }

    private int hashCodeOfSuper() {
        return super.hashCode();
    }
}
