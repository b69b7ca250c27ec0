/*
 * Sends a local broadcast whose intent carries a JSON payload as a string extra, and holds an XOR
 * string decoder keyed by a static long. The static initializer sets that key and creates three
 * empty maps before any method runs, and decryptString runs its work under a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {

    /**
     * The payload becomes text through toString, so a null payload throws. The catch below
     * rethrows every failure to the caller.
     */
    public static void sendBroadcast(final Context context, final String action, final JSONObject payload, final Object... message) {
        try {
            LocalBroadcaster.getInstance(context).dispatch(new Intent(action).putExtra(BroadcastExtras.payloadKey, payload.toString()));
            // Advances the shared cursor, which the modulo keeps between 0 and 127. With sIndex at
            // 1, step is 124 and sCursor becomes 124.
            int step = sIndex + 123;
            sCursor = step % 128;
            boolean trap = true;
            if ((step % 2 != 0 ? '-' : '[') != '-') {
                trap = false;
            }
            if (trap) {
                int length = ((Object[]) null).length;
            }
        } catch (final Throwable th) {
            throw th;
        }
    }

    private static int sIndex = 1;
    private static long sKey;
    private static Map<String, Object> sObjects;
    private static Map<String, Integer> sIntegers;
    private static Map<String, Integer> sFlags;
    private static int sCursor;

    static {
        // Runs first so that sKey is set before any decode.
        initKey();
        sObjects = new HashMap<>();
        sIntegers = new HashMap<>();
        sFlags = new HashMap<>();
        int step = sIndex + 111;
        sCursor = step % 128;
        if (!(step % 2 == 0)) {
            try {
                int hashCode = ((BroadcastSender) null).hashCode();
            } catch (final Throwable th) {
                throw th;
            }
        }
    }

    static void initKey() {
        sKey = -1760421341162947392L;
    }

    // Decodes an obfuscated string by XOR with the position-scaled key.
    private static String decryptString(String s, int iv) {
        char[] arr = s != null ? s.toCharArray() : null;
        // The loop position lives in the static DepthDecodeState fields, so holding the lock stops
        // concurrent decodes from overwriting each other's position.
        synchronized (DepthDecodeState.lock) {
            DepthDecodeState.count = iv;
            char [] result = new char[arr.length];
            DepthDecodeState.depth = 0;
            while (DepthDecodeState.depth < arr.length) {
                // Each output char is the input char XORed with position times iv and with sKey,
                // then cut to 16 bits by the char cast. For example, at position 3 with iv 5 the
                // position term is 15.
                result[DepthDecodeState.depth] = (char) (arr[DepthDecodeState.depth] ^
                        (long) (DepthDecodeState.depth * DepthDecodeState.count) ^ sKey);
                DepthDecodeState.depth++;
            }
            return new String(result);
        }
    }
}
