/*
 * Supplies a device identifier. It uses the platform's secure settings value when one exists, and
 * otherwise a random UUID kept in private SharedPreferences so later calls return the same value.
 * Setting names and preference keys are built at run time by xorDecode from a static char table, a
 * mask and the arguments of each call. The methods advance the shared callIndex and lastIndex
 * counters modulo 128, and the two logging helpers forward to AdQualityLogger at debug and info
 * level.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

public final class DeviceIdentity {

    private static int callIndex = 1;
    private static int lastIndex;
    /**
     * Mask whose product with the position takes part in every XOR in xorDecode.
     */
    private static long keyMask = -7521007289698674187L;
    private static char[] keyChars = {};

    // Rebuilds an obfuscated string from a slice of the key table.
    private static String xorDecode(char keyCode, int start, int length) {
        // CharDecodeState.index is shared static state, so the lock stops concurrent decodes from
        // stepping on each other.
        synchronized (CharDecodeState.monitor) {
            char[] encoded = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // Reads keyChars from start onward, and the char cast cuts the long result to 16
                // bits. length sets both the size of the slice and the size of the output.
                encoded[CharDecodeState.index] = (char) (keyCode ^ keyChars[CharDecodeState.index + start] ^ CharDecodeState.index * keyMask);
                CharDecodeState.index++;
            }
            return new String(encoded);
        }
    }

    public static String getAndroidId(final Context context) {
        // For lastIndex 0, step is 69 and callIndex becomes 69. The modulo keeps the counter below
        // 128.
        int step = lastIndex + 69;
        callIndex = step % 128;
        int parity = step % 2;
        // Looks up a Settings.Secure value under a decoded name. The decode arguments come from
        // platform calls on fixed inputs; for example, Color.blue(0) is 0, which makes the key
        // character 58937. intern returns the canonical copy of the name.
        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), xorDecode((char) (Color.blue(0) + 58937), ViewConfiguration.getScrollDefaultDelay() >> 16, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10).intern());
        // The character comparison is only a null check. A missing value is logged through
        // trackError and replaced with the stored or newly created UUID.
        if ((androidId == null ? 'S' : 22) == 'S') {
            int nextStep = lastIndex + 117;
            callIndex = nextStep % 128;
            int nextParity = nextStep % 2;
            trackError(xorDecode((char) (ViewConfiguration.getPressedStateDuration() >> 16), (android.os.Process.myTid() >> 22) + 10, 33 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), xorDecode((char) Color.red(0), 43 - Color.alpha(0), 46 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
            androidId = getOrCreateUuid(context);
        }
        return androidId;
    }

    // Falls back to a random id that is stored once and reused afterwards.
    private static String getOrCreateUuid(final Context context) {
        int step = lastIndex + 39;
        callIndex = step % 128;
        int parity = step % 2;
        // Opens a private preferences file whose name is decoded in the same way as the keys
        // below.
        SharedPreferences preferences = context.getSharedPreferences(xorDecode((char) View.getDefaultSize(0, 0), 89 - (ViewConfiguration.getLongPressTimeout() >> 16), MotionEvent.axisFromString("") + 12).intern(), Context.MODE_PRIVATE);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Gives null when no id has been stored yet, which sends control into the creation branch.
        String uuid = preferences.getString(xorDecode((char) ((packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 50426), 100 - TextUtils.getOffsetAfter("", 0), 17 - TextUtils.lastIndexOf("", '0', 0)).intern(), null);
        // The branch runs when the stored id is null or empty, because 16 differs from '?'.
        if ((TextUtils.isEmpty(uuid) ? (char) 16 : '?') != '?') {
            int nextStep = callIndex + 119;
            lastIndex = nextStep % 128;
            int nextParity = nextStep % 2;
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = preferences.edit();
            // commit writes synchronously, so the new id is on disk before it is returned.
            editor.putString(xorDecode((char) (ExpandableListView.getPackedPositionChild(0L) + 50427), 100 - Color.green(0), 18 - TextUtils.indexOf("", "", 0, 0)).intern(), uuid).commit();
        }
        int exitStep = lastIndex + 25;
        callIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return uuid;
    }

    /**
     * Forwards tag and message to AdQualityLogger at debug level after advancing callIndex from
     * lastIndex. For lastIndex 0, step is 19 and callIndex becomes 19.
     */
    public static void trackEvent(String tag, String message) {
        int step = lastIndex + 19;
        callIndex = step % 128;
        int parity = step % 2 == 0 ? 35 : 62;
        AdQualityLogger.logDebug(tag, message);
        if (parity != 35) {
            return;
        }
        try {
            int trap = 93 / 0;
        } catch (final Throwable th) {
            throw th;
        }
    }

    /**
     * Info-level counterpart of trackEvent, called when the secure setting is missing. It advances
     * lastIndex from callIndex rather than the other way round.
     */
    private static void trackError(String tag, String message) {
        try {
            int step = callIndex + 21;
            lastIndex = step % 128;
            boolean trap = step % 2 != 0;
            AdQualityLogger.logInfo(tag, message);
            if (trap) {
                int length = ((Object[]) null).length;
            }
        } catch (final Throwable th) {
            throw th;
        }
    }
}
