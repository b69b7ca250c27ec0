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
        int i = sState + 13;
        sIndex = i % 128;
        int i2 = i % 2;
        String string = decrypt(true, charOffset, rotation, length, "\b\uffff\ufffe\uffff\u0006\ufffc\ufffb").intern();
        int i3 = sIndex + 23;
        sState = i3 % 128;
        if ((i3 % 2 == 0 ? '0' : 29) != '0') {
            // Always throws a NullPointerException.
            ((ShiftStringDecoder) null).superHashCode();
            return string;
        }
        return string;
    }

    @Override
    final Class resolveClass(String className) {
        int i = sIndex;
        int i2 = i + 35;
        sState = i2 % 128;
        int i3 = i2 % 2;
        int i4 = sState + 123;
        sIndex = i4 % 128;
        if ((i4 % 2 != 0 ? '/' : '$') == '$') {
            // Always throws a NullPointerException.
            ((ShiftStringDecoder) null).superHashCode();
            return null;
        }
        return null;
    }

    @Override
    final Map<String, BaseBridge.Handler2> createHandlers() {
        HashMap<String, BaseBridge.Handler2> hashMap = new HashMap<>();
        int i = sState;
        int i2 = i + 49;
        sIndex = i2 % 128;
        int i3 = i2 % 2;
        return hashMap;
    }

    @Override
    public final boolean isEnabled() {
        int i = sState;
        int i2 = i + 45;
        sIndex = i2 % 128;
        boolean result = i2 % 2 != 0;
        int i4 = i + 17;
        sIndex = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    @Override
    public final boolean isSecure() {
        int i = sIndex;
        int i2 = i + 101;
        sState = i2 % 128;
        boolean result = i2 % 2 == 0;
        int i3 = i + 71;
        sState = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    // Shifts every character, rotates the array left and optionally reverses it.
    private static String decrypt(boolean invert, int offset, int offset2, int length, String data2) {
        Object source;
        if (data2 == null) {
            source = data2;
        } else {
            source = data2.toCharArray();
        }
        synchronized (SharedState.lock) {
            char[] result = new char[length];
            for (SharedState.decodeShift  = 0; SharedState.decodeShift < length; SharedState.decodeShift ++) {
                SharedState.decodeIndex = ((char[]) source)[SharedState.decodeShift ];
                result[SharedState.decodeShift ] = (char) (SharedState.decodeIndex  + offset);
                result[SharedState.decodeShift ] = (char) (result[SharedState.decodeShift ] - sOffset);
            }
            if (offset2 > 0) {
                SharedState.decodeOffset = offset2;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - SharedState.decodeOffset, SharedState.decodeOffset);
                System.arraycopy(copy, SharedState.decodeOffset, result, 0, length - SharedState.decodeOffset);
            }
            if (invert) {
                char[] reversed = new char[length];
                for (SharedState.decodeShift  = 0; SharedState.decodeShift  < length; SharedState.decodeShift ++) {
                    reversed[SharedState.decodeShift ] = result[length - SharedState.decodeShift  - 1];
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
