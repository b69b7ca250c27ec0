/*
 * Builds the JSONObject for a request by adding optional boolean flags and jsonString under
 * decoded key names, then merging in the loader's params and extras. The static counters nextState
 * and callIndex advance modulo 128, and the parity of callIndex picks which flag value is written
 * when deviceConfig is ready. decode rebuilds each constant by shifting, rotating and optionally
 * reversing characters, with its working state in ShiftDecodeState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuilder {

    private static int nextState;
    private static int callIndex = 1;
    /**
     * Subtracted from every character in decode, not XORed.
     */
    private static int xorKey = 0x9e;

    /**
     * Only JSONException is caught, so a null deviceConfig or adNetworkLoader throws
     * NullPointerException to the caller.
     */
    public static JSONObject buildJson(String jsonString, AdNetworkLoader adNetworkLoader,
                                       boolean isFuture, SessionData deviceConfig) {
        final JSONObject dataJson = new JSONObject();
        try {
            if (isFuture) {
                dataJson.put(decode(true, 266 + KeyEvent.getDeadChar(0, 0), 1 - (ViewConfiguration.getJumpTapTimeout() >> 16), 2 + TextUtils.getOffsetAfter("", 0), "").intern(), true);
                int counter = (callIndex + 81) % 128;
                nextState = counter;
            }
            if (deviceConfig.isReady()) {
                int counter = (nextState + 67) % 128;
                callIndex = counter;
                // For example, nextState 1 gives callIndex 68, which is even and writes false,
                // while nextState 0 gives 67, which is odd and writes true under a different key.
                if (counter % 2 == 0) {
                    dataJson.put(decode(true, 740 / TextUtils.lastIndexOf("", 'p'), 5 >>> ExpandableListView.getPackedPositionGroup(0L), 4 >> TextUtils.indexOf("", 'e', 1), "").intern(), false);
                } else {
                    dataJson.put(decode(false, 264 - TextUtils.lastIndexOf("", '0'), 3 - ExpandableListView.getPackedPositionGroup(0L), 4 - TextUtils.indexOf("", '0', 0), "").intern(), true);
                }
            }
            // Under org.json, putting a null jsonString removes the key instead of storing a
            // value.
            dataJson.put(decode(false, 266 - Drawable.resolveOpacity(0, 0), 2 + (Process.myPid() >> 22), 5 - Long.signum(Process.getElapsedCpuTime()), "").intern(), jsonString);
        } catch (JSONException e) {
            // A JSONException skips the remaining puts, but the merges below still run.
            AdQualityLogger.logError(decode(false, 257 + (Process.myTid() >> 22), 22 + View.MeasureSpec.makeMeasureSpec(0, 0), 25 - TextUtils.lastIndexOf("", '0'), "").intern(), decode(true, 254 + (ViewConfiguration.getScrollBarSize() >> 8), 28 + TextUtils.getOffsetAfter("", 0), 51 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern(), e);
        }
        // Params are merged first and extras second, and both merges happen even after a logged
        // JSONException.
        JsonUtils.merge(dataJson, adNetworkLoader.getParams());
        JsonUtils.merge(dataJson, adNetworkLoader.getExtras());
        return dataJson;
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing its characters.
    private static String decode(boolean reverse, int charShift, int rotation, int length, String source) {
        int position;
        char[] chars = source != null ? source.toCharArray() : null;
        synchronized (ShiftDecodeState.lock) {
            char[] result = new char[length];
            ShiftDecodeState.decodeShift = 0;
            while (ShiftDecodeState.decodeShift < length) {
                ShiftDecodeState.decodeIndex = chars[ShiftDecodeState.decodeShift];
                result[ShiftDecodeState.decodeShift] = (char) (ShiftDecodeState.decodeIndex + charShift);
                result[ShiftDecodeState.decodeShift] = (char) (result[ShiftDecodeState.decodeShift] - xorKey);
                ShiftDecodeState.decodeShift++;
            }
            // A rotation larger than length gives arraycopy a negative length, which throws
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                ShiftDecodeState.decodeOffset = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - ShiftDecodeState.decodeOffset, ShiftDecodeState.decodeOffset);
                System.arraycopy(copy, ShiftDecodeState.decodeOffset, result, 0, length - ShiftDecodeState.decodeOffset);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecodeState.decodeShift = 0;
                while (true) {
                    position = ShiftDecodeState.decodeShift;
                    if (position >= length) {
                        break;
                    }
                    reversed[position] = result[(length - position) - 1];
                    ShiftDecodeState.decodeShift++;
                }
                result = reversed;
            }
            // The decoded text replaces the source parameter, which is then returned outside the
            // lock.
            source = new String(result);
        }
        return source;
    }
}
