/*
 * Builds one named event on EventSender's handler thread and hands the result to the main thread.
 * It may advance the sender's count for one specific name, takes the current level as the event
 * id, and advances the level. It fills a payload with the name, id, a value and an original value,
 * then runs sender.buildJson with device info. A PostEventResultTask passes the result to the
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

final class PostEventTask extends SafeTask {
    /**
     * Static values; sCounter and sOffset take side-effect counter updates, and sStamp, sKey and
     * sCharKey are mixed into every decryptString output char.
     */
    private static int sCounter = 1;
    private static long sStamp;
    private static int sOffset;
    private static int sKey = -521820102;
    private static char sCharKey;
    private EventSender sender;
    private String eventName;
    private JSONObject data, extra;
    private boolean flag;
    /**
     * Package-visible so PostEventResultTask can reach the listener.
     */
    final EventSender.EventCallback callback;

    PostEventTask(EventSender eventSender, String name, JSONObject eventData, JSONObject extraData, boolean value, EventSender.EventCallback listener) {
        sender = eventSender;
        eventName = name;
        data = eventData;
        extra = extraData;
        flag = value;
        callback = listener;
    }

    @Override
    public final void execute() throws Exception {
        String name = eventName;
        long uptimeMillis = SystemClock.uptimeMillis();
        // eventName is dereferenced here, so it must not be null; only one particular name
        // advances the sender's count.
        if (name.equals(decryptString("\0\0\0\0", "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 384060378, (char) (18650 - Color.alpha(0)),
                "").intern())) {
            int next = sOffset + 61;
            sCounter = next % 128;
            if (next % 2 == 0) {
                EventSender.incrementCount(sender);
                int length = ((Object[]) null).length;
            } else {
                EventSender.incrementCount(sender);
            }
        }

        // The id is read before the increment, so it equals the value incrementLevel returns on
        // the next line.
        int id = EventSender.getLevel(sender);
        EventSender.incrementLevel(sender);

        JSONObject payload = JsonUtils.copyStripped(data);
        payload.put(decryptString("\0\0\0\0", "", View.resolveSize(0, 0),
                (char) (63903 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "").intern(), eventName);
        payload.put(decryptString("\0\0\0\0", "", TextUtils.getOffsetBefore("", 0),
                (char) (49907 - Color.argb(0, 0, 0, 0)), "").intern(), id);
        // A default value, used unless extra supplies a non-empty one.
        String eventValue = decryptString("\0\0\0\0", "", 1151810509 - TextUtils.getOffsetBefore("", 0),
                (char) View.MeasureSpec.getMode(0), "").intern();
        JSONObject extraData = extra;
        if (extraData != null) {
            int next = sOffset + 123;
            sCounter = next % 128;
            // optString returns an empty string when the key is missing, so that case falls
            // through to the second default below.
            eventValue = extraData.optString(JsonKeys.EXTRA_VALUE);
            // When extra has no such field, the value is null, and JSONObject.put with null
            // removes the key from payload.
            payload.put(JsonKeys.EXTRA_FIELD, extra.optString(JsonKeys.EXTRA_FIELD, null));
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        if (TextUtils.isEmpty(eventValue)) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            eventValue = decryptString("\0\0\0\0", "",
                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                    (char) (32161 - TextUtils.indexOf("", '0', 0, 0)), "").intern();
        } else {
            int next = sOffset + 35;
            sCounter = next % 128;
        }
        payload.put(JsonKeys.VALUE, eventValue);
        // An original value already in the payload is kept; otherwise it mirrors the final value.
        if (!payload.has(JsonKeys.ORIGINAL_VALUE)) {
            int next = sOffset + 29;
            sCounter = next % 128;
            payload.put(JsonKeys.ORIGINAL_VALUE, eventValue);
        }
        // collectAdvid is true only when the event name matches one specific string.
        JSONObject event = sender.buildJson(payload, flag, true,
                eventName.equals(decryptString("\0\0\0\0", "",
                        -797240316 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (char) TextUtils.indexOf("", "", 0, 0), "").intern()));
        ThreadUtils.runOnMainThread(new PostEventResultTask(this, event));
    }

    // Decodes an obfuscated string with a rolling four-char state.
    private static String decryptString(String state, String key, int shift, char mask, String input) {
        // state and key must be non-null and hold at least four chars each, because indices 0 to 3
        // are used. mask is xored into key char 0, and shift is added to state char 2.
        char[] inputChars = input != null ? input.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        String result;
        // The lock serializes use of the shared StreamCipherState counter and marker.
        synchronized (StreamCipherState.lock) {
            char[] keyState = keyChars.clone();
            char[] rollingState = stateChars.clone();
            keyState[0] = (char) (mask ^ keyState[0]);
            rollingState[2] += (char) shift;
            int length = inputChars.length;
            char[] output = new char[length];
            StreamCipherState.counter = 0;
            while (StreamCipherState.counter < length) {
                int carryIndex = (StreamCipherState.counter + 2) % 4;
                int targetIndex = (StreamCipherState.counter + 3) % 4;
                StreamCipherState.marker = (char) ((keyState[StreamCipherState.counter % 4] * 32718 + rollingState[carryIndex]) % 65535);
                // The carry is computed from the old key char before the next line overwrites it,
                // so these two lines must stay in this order.
                rollingState[targetIndex] = (char) ((keyState[targetIndex] * 32718 + rollingState[carryIndex]) / 65535);
                keyState[targetIndex] = StreamCipherState.marker;
                int position = StreamCipherState.counter;
                char current = inputChars[StreamCipherState.counter];
                // Output char i is the new key char xor input char i xor the three static keys,
                // cut to 16 bits by the cast.
                output[position] = (char) (int) (keyState[targetIndex] ^ current ^ sStamp ^ sKey ^ sCharKey);
                StreamCipherState.counter++;
            }
            result = new String(output);
        }
        return result;
    }
}
