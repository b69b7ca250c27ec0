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
        final int step = ReceiverUtils.auxCounter + 35;
        ReceiverUtils.counter = step % 128;
        final int parity = step % 2;
        Object service;
        try {
            service = ReflectHelper.getMethod(findClass(), decodeString(new int[0], 11 - Color.argb(0, 0, 0, 0)).intern(), Arrays.asList(new Object[]{context})).invoke(null, context);
        }
        catch (IllegalAccessException | InvocationTargetException ex) {
            return null;
        }
        final int exitStep = ReceiverUtils.auxCounter + 63;
        ReceiverUtils.counter = exitStep % 128;
        final int exitParity = exitStep % 2;
        return service;
    }

    public static void addReceiver(final Object target, final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter) {
        final int step = ReceiverUtils.auxCounter + 49;
        ReceiverUtils.counter = step % 128;
        final int parity = step % 2;
        try {
            ReflectHelper.getMethod(target, decodeString(new int[0], 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), Arrays.asList(new Object[]{broadcastReceiver, intentFilter})).invoke(target, broadcastReceiver, intentFilter);
        }
        catch (IllegalAccessException | InvocationTargetException ex) {
            return;
        }
        final int exitStep = ReceiverUtils.counter + 27;
        ReceiverUtils.auxCounter = exitStep % 128;
        final int exitParity = exitStep % 2;
    }

    public static void removeReceiver(final Object target, final BroadcastReceiver broadcastReceiver) {
        final int step = ReceiverUtils.counter + 27;
        ReceiverUtils.auxCounter = step % 128;
        final int parity = step % 2;
        try {
            ReflectHelper.getMethod(target, decodeString(new int[] { 1761125448, 73092192, -237665650, -719015499, 65192151, -231321596, -991121714, 250210269, -529891362, 187078866 }, 17 - MotionEvent.axisFromString("")).intern(), Arrays.asList(new Object[]{broadcastReceiver})).invoke(target, broadcastReceiver);
        }
        catch (IllegalAccessException | InvocationTargetException ex) {
            return;
        }
        final int exitStep = ReceiverUtils.counter + 99;
        ReceiverUtils.auxCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            return;
        }
        ((ReceiverUtils) null).superHashCode();
    }

    public static Class findClass() {
        final int step = ReceiverUtils.counter + 19;
        ReceiverUtils.auxCounter = step % 128;
        final int parity = step % 2;
        final Class loadedClass = ReflectHelper.forName(decodeString(new int[0], 59 - TextUtils.indexOf("", '0', 0)).intern(), false);
        final int exitStep = ReceiverUtils.auxCounter + 13;
        ReceiverUtils.counter = exitStep % 128;
        if (exitStep % 2 != 0) {
            return loadedClass;
        }
        final int trap = 79 / 0;
        return loadedClass;
    }

    // Decrypts the packed 32-bit blocks with the block cipher and keeps the first length characters.
    private static String decodeString(final int[] blocks, final int length) {
        synchronized (BlockCipher.lock) {
            final char[] quad = new char[4];
            final char[] output = new char[blocks.length << 1];
            final int[] subkeys = ReceiverUtils.keys.clone();
            final int index = 0;
            BlockCipher.index = index;
            while (BlockCipher.index < blocks.length) {
                quad[index] = (char)(blocks[BlockCipher.index] >> 16);
                quad[1] = (char)blocks[BlockCipher.index];
                quad[2] = (char)(blocks[BlockCipher.index + 1] >> 16);
                quad[3] = (char)blocks[BlockCipher.index + 1];
                BlockCipher.left = (quad[index] << 16) + quad[1];
                BlockCipher.right = (quad[2] << 16) + quad[3];
                BlockCipher.reverse(subkeys);
                for (int i = 0; i < 16; ++i) {
                    BlockCipher.left ^= subkeys[i];
                    BlockCipher.right = BlockCipher.tableHash(BlockCipher.left) ^ BlockCipher.right;
                    final int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                final int lastSwap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = lastSwap;
                BlockCipher.right ^= subkeys[16];
                BlockCipher.left ^= subkeys[17];
                final int finalLeft = BlockCipher.left;
                final int finalRight = BlockCipher.right;
                quad[0] = (char)(BlockCipher.left >>> 16);
                quad[1] = (char)BlockCipher.left;
                quad[2] = (char)(BlockCipher.right >>> 16);
                quad[3] = (char)BlockCipher.right;
                BlockCipher.reverse(subkeys);
                output[BlockCipher.index << 1] = quad[0];
                output[(BlockCipher.index << 1) + 1] = quad[1];
                output[(BlockCipher.index << 1) + 2] = quad[2];
                output[(BlockCipher.index << 1) + 3] = quad[3];
                BlockCipher.index += 2;
            }
            return new String(output, 0, length);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
