package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReceiverUtils {
    private static int auxCounter;
    private static int counter = 1;
    private static int[] keys = {};

    public static Object getService(final Context context) {
        final int next = ReceiverUtils.auxCounter + 35;
        ReceiverUtils.counter = next % 128;
        final int n = next % 2;
        Object invoke;
        try {
            invoke = ReflectHelper.getMethod(findClass(), decodeString(new int[0], 11 - Color.argb(0, 0, 0, 0)).intern(), Arrays.asList(new Object[]{context})).invoke(null, context);
        }
        catch (IllegalAccessException | InvocationTargetException ex) {
            return null;
        }
        final int next2 = ReceiverUtils.auxCounter + 63;
        ReceiverUtils.counter = next2 % 128;
        final int n2 = next2 % 2;
        return invoke;
    }

    public static void addReceiver(final Object o, final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter) {
        final int next = ReceiverUtils.auxCounter + 49;
        ReceiverUtils.counter = next % 128;
        final int n = next % 2;
        try {
            ReflectHelper.getMethod(o, decodeString(new int[0], 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), Arrays.asList(new Object[]{broadcastReceiver, intentFilter})).invoke(o, broadcastReceiver, intentFilter);
        }
        catch (IllegalAccessException | InvocationTargetException ex) {
            return;
        }
        final int next2 = ReceiverUtils.counter + 27;
        ReceiverUtils.auxCounter = next2 % 128;
        final int n2 = next2 % 2;
    }

    public static void removeReceiver(final Object o, final BroadcastReceiver broadcastReceiver) {
        final int next = ReceiverUtils.counter + 27;
        ReceiverUtils.auxCounter = next % 128;
        final int n = next % 2;
        try {
            ReflectHelper.getMethod(o, decodeString(new int[] { 1761125448, 73092192, -237665650, -719015499, 65192151, -231321596, -991121714, 250210269, -529891362, 187078866 }, 17 - MotionEvent.axisFromString("")).intern(), Arrays.asList(new Object[]{broadcastReceiver})).invoke(o, broadcastReceiver);
        }
        catch (IllegalAccessException | InvocationTargetException ex) {
            return;
        }
        final int next2 = ReceiverUtils.counter + 99;
        ReceiverUtils.auxCounter = next2 % 128;
        if (next2 % 2 == 0) {
            return;
        }
        ((ReceiverUtils) null).superHashCode();
    }

    public static Class findClass() {
        final int next = ReceiverUtils.counter + 19;
        ReceiverUtils.auxCounter = next % 128;
        final int n = next % 2;
        final Class forName = ReflectHelper.forName(decodeString(new int[0], 59 - TextUtils.indexOf("", '0', 0)).intern(), false);
        final int next2 = ReceiverUtils.auxCounter + 13;
        ReceiverUtils.counter = next2 % 128;
        if (next2 % 2 != 0) {
            return forName;
        }
        final int n2 = 79 / 0;
        return forName;
    }

    // Decrypts the packed 32-bit blocks with the block cipher and keeps the first n characters.
    private static String decodeString(final int[] obj, final int n) {
        synchronized (BlockCipher.lock) {
            final char[] array = new char[4];
            final char[] array2 = new char[obj.length << 1];
            final int[] clone = ReceiverUtils.keys.clone();
            final int index = 0;
            BlockCipher.index = index;
            while (BlockCipher.index < obj.length) {
                array[index] = (char)(obj[BlockCipher.index] >> 16);
                array[1] = (char)obj[BlockCipher.index];
                array[2] = (char)(obj[BlockCipher.index + 1] >> 16);
                array[3] = (char)obj[BlockCipher.index + 1];
                BlockCipher.left = (array[index] << 16) + array[1];
                BlockCipher.right = (array[2] << 16) + array[3];
                BlockCipher.reverse(clone);
                for (int i = 0; i < 16; ++i) {
                    BlockCipher.left ^= clone[i];
                    BlockCipher.right = BlockCipher.tableHash(BlockCipher.left) ^ BlockCipher.right;
                    final int left = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = left;
                }
                final int left2 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = left2;
                BlockCipher.right ^= clone[16];
                BlockCipher.left ^= clone[17];
                final int left3 = BlockCipher.left;
                final int right = BlockCipher.right;
                array[0] = (char)(BlockCipher.left >>> 16);
                array[1] = (char)BlockCipher.left;
                array[2] = (char)(BlockCipher.right >>> 16);
                array[3] = (char)BlockCipher.right;
                BlockCipher.reverse(clone);
                array2[BlockCipher.index << 1] = array[0];
                array2[(BlockCipher.index << 1) + 1] = array[1];
                array2[(BlockCipher.index << 1) + 2] = array[2];
                array2[(BlockCipher.index << 1) + 3] = array[3];
                BlockCipher.index += 2;
            }
            return new String(array2, 0, n);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
