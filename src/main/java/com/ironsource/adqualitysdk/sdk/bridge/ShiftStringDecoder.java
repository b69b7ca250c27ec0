package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

public final class ShiftStringDecoder extends BaseBridge {

    private static int sIndex = 1;
    private static int sState;
    private static int sOffset = 115;

    public ShiftStringDecoder(String data) {
        super(data);
    }

    @Override
    public final String getSdkVersion() {
        int charOffset = ExpandableListView.getPackedPositionGroup(0) + 185;
        int rotation = (android.os.Process.myTid() >> 22) + 2;
        int length = (7 - TextUtils.getOffsetAfter("", 0));
        int step = sState + 13;
        sIndex = step % 128;
        int parity = step % 2;
        String version = decrypt(true, charOffset, rotation, length, "\b\uffff\ufffe\uffff\u0006\ufffc\ufffb").intern();
        int nextStep = sIndex + 23;
        sState = nextStep % 128;
        if ((nextStep % 2 == 0 ? '0' : 29) != '0') {
            // Always throws a NullPointerException.
            ((ShiftStringDecoder) null).superHashCode();
            return version;
        }
        return version;
    }

    @Override
    final Class resolveClass(String className) {
        int current = sIndex;
        int step = current + 35;
        sState = step % 128;
        int parity = step % 2;
        int nextStep = sState + 123;
        sIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? '/' : '$') == '$') {
            // Always throws a NullPointerException.
            ((ShiftStringDecoder) null).superHashCode();
            return null;
        }
        return null;
    }

    @Override
    final Map<String, BaseBridge.Handler> createHandlers() {
        HashMap<String, BaseBridge.Handler> handlers = new HashMap<>();
        int current = sState;
        int step = current + 49;
        sIndex = step % 128;
        int parity = step % 2;
        return handlers;
    }

    @Override
    public final boolean isEnabled() {
        int current = sState;
        int step = current + 45;
        sIndex = step % 128;
        boolean result = step % 2 != 0;
        int nextStep = current + 17;
        sIndex = nextStep % 128;
        int parity = nextStep % 2;
        return result;
    }

    @Override
    public final boolean isSecure() {
        int current = sIndex;
        int step = current + 101;
        sState = step % 128;
        boolean result = step % 2 == 0;
        int nextStep = current + 71;
        sState = nextStep % 128;
        int parity = nextStep % 2;
        return result;
    }

    // Shifts every character, rotates the array left and optionally reverses it.
    private static String decrypt(boolean invert, int offset, int rotation, int length, String encoded) {
        Object source;
        if (encoded == null) {
            source = encoded;
        } else {
            source = encoded.toCharArray();
        }
        synchronized (ShiftDecodeState.lock) {
            char[] result = new char[length];
            for (ShiftDecodeState.decodeShift  = 0; ShiftDecodeState.decodeShift < length; ShiftDecodeState.decodeShift ++) {
                ShiftDecodeState.decodeIndex = ((char[]) source)[ShiftDecodeState.decodeShift ];
                result[ShiftDecodeState.decodeShift ] = (char) (ShiftDecodeState.decodeIndex  + offset);
                result[ShiftDecodeState.decodeShift ] = (char) (result[ShiftDecodeState.decodeShift ] - sOffset);
            }
            if (rotation > 0) {
                ShiftDecodeState.decodeOffset = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - ShiftDecodeState.decodeOffset, ShiftDecodeState.decodeOffset);
                System.arraycopy(copy, ShiftDecodeState.decodeOffset, result, 0, length - ShiftDecodeState.decodeOffset);
            }
            if (invert) {
                char[] reversed = new char[length];
                for (ShiftDecodeState.decodeShift  = 0; ShiftDecodeState.decodeShift  < length; ShiftDecodeState.decodeShift ++) {
                    reversed[ShiftDecodeState.decodeShift ] = result[length - ShiftDecodeState.decodeShift  - 1];
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
