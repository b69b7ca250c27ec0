/*
 * Holds ad-request identity data for a bridge that runs named commands, where invoke maps each
 * command name to a getter, setter or builder over this instance's state. State is kept in two
 * separate places. Plain fields hold the app key, session, ad id, device id and a deduplicated tag
 * list, and a payload JSONObject is written under the same key constants. toJson merges both into
 * one message and nests the payload as a serialised string. Command names are produced at call
 * time by two static decoders that use lock-guarded shared state in KeyCipherState and
 * ShiftCipherState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBridge extends BaseFunction implements CommandHandler {

    /**
     * Static, non-final masks used by the decoders; each decoded char is XORed with the low 16
     * bits of one of them, so changing either value changes every command name the dispatcher can
     * match.
     */
    private static long cipherKeyA = -762706049734536390L;
    private static long cipherKeyB = -8380316662980599619L;
    private static char cipherKeyChar;
    private static int cipherKeyInt;

    /**
     * Only the write and read commands touch this object, and toJson embeds it whole as a string
     * rather than as a nested object.
     */
    private final JSONObject payload = new JSONObject();
    private String appKey;
    private String adId;
    private String deviceId;
    /**
     * Keeps insertion order and stays free of duplicates and empty entries as long as additions go
     * through addTag; getTags hands out this same list, so a caller can change it directly.
     */
    private final List<String> tags = new ArrayList<>();

    private SessionState session;

    @Override
    public final Object invoke(String command, List<Object> args, BridgeContext context) {
        // Command names are compared only after their hash matches
        switch (command.hashCode()) {
            case -2118395364:
                // The expected name is rebuilt and interned on every call that reaches this case;
                // a different name that shares the hash falls through to break and ends in null.
                if (command.equals(decodeWithKey("", "", TextUtils.indexOf("", '0', 0) + 1487137636, (char) (KeyEvent.getDeadChar(0, 0) + 2220), "").intern())) {
                    return getAppKey();
                }
                break;
            case -1207642840:
                if (command.equals(decodeWithShift("", (ViewConfiguration.getScrollBarSize() >> 8) + 47543).intern())) {
                    // Setter commands return null, so the result alone cannot tell a successful
                    // set from an unknown command.
                    setAppKey(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case 770797430:
                if (command.equals(decodeWithKey("", "", -290942111 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (View.resolveSize(0, 0) + 26537), "").intern())) {
                    // Returns the session's code only when a session has been set; otherwise null,
                    // the same as an unmatched command.
                    if (getSession() != null) {
                        return getSession().getCode();
                    }
                    return null;
                }
                break;
            case -772930430:
                if (command.equals(decodeWithShift("", 22717 - Color.green(0)).intern())) {
                    // intValue() throws NullPointerException if getArg yields null, so this
                    // command needs a numeric first argument; the int is turned into a
                    // SessionState before it is stored.
                    setSession(SessionState.fromCode(getArg(args, 0, Integer.class).intValue()));
                    return null;
                }
                break;
            case -1700761801:
                if (command.equals(decodeWithShift("", (ViewConfiguration.getTapTimeout() >> 16) + 38959).intern())) {
                    return getAdId();
                }
                break;
            case 236043435:
                if (command.equals(decodeWithShift("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 48731).intern())) {
                    setAdId(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case 1396624783: {
                float length = PointF.length(0.0F, 0.0F);
                if (command.equals(decodeWithKey("", "", 1549843836 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (char) TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    return getDeviceId();
                }
                break;
            }
            case 1308044955:
                if (command.equals(decodeWithKey("", "", -1508419781 - ExpandableListView.getPackedPositionGroup(0L), (char) Color.argb(0, 0, 0, 0), "").intern())) {
                    setDeviceId(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -1409157227:
                if (command.equals(decodeWithKey("", "", 1755008603 - TextUtils.getTrimmedLength(""), (char) (25654 - View.MeasureSpec.getMode(0)), "").intern())) {
                    return getTags();
                }
                break;
            case -1836320845:
                if (command.equals(decodeWithKey("", "", ViewConfiguration.getScrollBarSize() >> 8, (char) (ViewConfiguration.getEdgeSlop() >> 16), "").intern())) {
                    addTag(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -1091371232:
                if (command.equals(decodeWithShift("", 2297 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    // The list arrives as a raw List, so a non-String element only fails with
                    // ClassCastException while addTags iterates it.
                    addTags(getArg(args, 0, List.class));
                    return null;
                }
                break;
            case 1964255575:
                if (command.equals(decodeWithKey("", "", TextUtils.getOffsetBefore("", 0) - 1852352497, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern())) {
                    return readAppKey();
                }
                break;
            case 205499235:
                if (command.equals(decodeWithShift("", 57923 - (android.os.Process.myPid() >> 22)).intern())) {
                    writeAppKey(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -407028174:
                if (command.equals(decodeWithShift("", 9679 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    return readAdId();
                }
                break;
            case 2056496294:
                if (command.equals(decodeWithShift("", Drawable.resolveOpacity(0, 0) + 5939).intern())) {
                    writeAdId(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -356418934: {
                int key = TextUtils.indexOf("", "", 0, 0) - 1540298634;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (command.equals(decodeWithKey("", "", key, (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 55017), "").intern())) {
                    return readDeviceId();
                }
                break;
            }
            case -1296571754:
                if (command.equals(decodeWithShift("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47269).intern())) {
                    writeDeviceId(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -140869031:
                if (command.equals(decodeWithShift("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 7603).intern())) {
                    return readTags();
                }
                break;
            case 779164621:
                if (command.equals(decodeWithShift("", ExpandableListView.getPackedPositionChild(0L) + 39858).intern())) {
                    writeTags(getArg(args, 0, String.class));
                    return null;
                }
                break;
            case -1247838300:
                if (command.equals(decodeWithShift("", 38767 - (android.os.Process.myTid() >> 22)).intern())) {
                    return getPayload();
                }
                break;
            case 1924460979:
                if (command.equals(decodeWithShift("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 63997).intern())) {
                    return hasContent();
                }
                break;
            case -869156349: {
                float minVolume = AudioTrack.getMinVolume();
                if (command.equals(decodeWithShift("", 5987 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    return toJson();
                }
                break;
            }
            default:
                break;
        }
        // Reached for unknown commands and for hash matches whose full name differs.
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private String getAppKey() {
        return this.appKey;
    }

    private void setAppKey(String value) {
        appKey = value;
    }

    private SessionState getSession() {
        return session;
    }

    private void setSession(SessionState value) {
        this.session = value;
    }

    private String getAdId() {
        return this.adId;
    }

    private void setAdId(String value) {
        adId = value;
    }

    private String getDeviceId() {
        return this.deviceId;
    }

    private void setDeviceId(String value) {
        this.deviceId = value;
    }

    private List<String> getTags() {
        return this.tags;
    }

    private void addTag(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // A linear contains check keeps the first occurrence: adding "a", "", "a", "b" in turn
        // leaves [a, b].
        if (!tags.contains(value)) {
            tags.add(value);
        }
    }

    private void addTags(List<String> newTags) {
        // Each element goes through addTag's filtering; a null list throws NullPointerException
        // from the for-each.
        for (String tag : newTags) addTag(tag);
    }

    private String readAppKey() {
        // optString returns "" rather than null when the key is absent.
        return payload.optString(StringDecryptor.KEY_APP_KEY);
    }

    private void writeAppKey(String value) {
        try {
            // With org.json a null value removes the key instead of storing it; a JSONException is
            // swallowed, leaving the payload as it was.
            payload.put(StringDecryptor.KEY_APP_KEY, value);
        } catch (JSONException unused) {
        }
    }

    private String readAdId() {
        return payload.optString(StringDecryptor.KEY_AD_ID);
    }

    private void writeAdId(String value) {
        try {
            payload.put(StringDecryptor.KEY_AD_ID, value);
        } catch (JSONException unused) {
        }
    }

    /**
     * Declared as Object but returns the same optString result as the other readers.
     */
    private Object readDeviceId() {
        return payload.optString(StringDecryptor.KEY_DEVICE_ID);
    }

    private void writeDeviceId(String value) {
        try {
            payload.put(StringDecryptor.KEY_DEVICE_ID, value);
        } catch (JSONException unused) {
        }
    }

    private String readTags() {
        return payload.optString(StringDecryptor.KEY_TAGS);
    }

    private void writeTags(String value) {
        try {
            payload.put(StringDecryptor.KEY_TAGS, value);
        } catch (JSONException unused) {
        }
    }

    private JSONObject getPayload() {
        return payload;
    }

    private Object hasContent() {
        // Checks only the plain fields and the tags, so an instance with only a session or only
        // payload entries reports false; the result is boxed to Boolean.
        return !TextUtils.isEmpty(appKey) || !TextUtils.isEmpty(adId) || !TextUtils.isEmpty(deviceId) || tags.size() > 0;
    }

    private JSONObject toJson() {
        JSONObject message = new JSONObject();
        try {
            // App key and session are added only as a pair: with appKey "k" and no session,
            // neither appears.
            if (appKey != null && session != null) {
                message.putOpt(StringDecryptor.KEY_APP_KEY, appKey);
                message.putOpt(StringDecryptor.KEY_SESSION, session.getCode());
            }
            // putOpt skips null values, so unset ids are left out rather than written as JSON
            // null.
            message.putOpt(StringDecryptor.KEY_AD_ID, adId);
            message.putOpt(StringDecryptor.KEY_DEVICE_ID, deviceId);
            if (tags.size() > 0) {
                // Tags go out as a JSON array, and only when at least one exists.
                message.putOpt(StringDecryptor.KEY_TAGS, new JSONArray(tags));
            }
            if (payload.length() > 0) {
                // Serialised to a string, so a receiver must parse it again; a payload with no
                // keys is omitted.
                message.putOpt(StringDecryptor.KEY_PAYLOAD, payload.toString());
            }
        } catch (JSONException e) {
        }
        return message;
    }

    // Decodes a string with a keystream built from two seed strings
    private static String decodeWithKey(String keyText, String seedText, int offset, char seedChar, String encodedText) {
        int stateSlot;
        String decoded;
        char[] data = (char[]) (encodedText != null ? encodedText.toCharArray() : encodedText);
        char[] seed = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
        char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        // The lock is held for the whole loop because counter and marker are static and shared by
        // every caller.
        synchronized (KeyCipherState.lock) {
            // Clones leave the caller's arrays unchanged; the loop indexes slots 0 to 3, so seed
            // and key need at least four chars.
            char[] state = seed.clone();
            char[] mix = key.clone();
            state[0] = (char) (state[0] ^ seedChar);
            mix[2] = (char) (mix[2] + offset);
            int length = data.length;
            char[] result = new char[length];
            KeyCipherState.counter = 0;
            while (KeyCipherState.counter < length) {
                // For step i the slots are i%4 read from state, (i+2)%4 read from mix, and (i+3)%4
                // rewritten in both; at i=0 it reads state[0] and mix[2] and writes slot 3, and at
                // i=1 it reads state[1] and mix[3] and writes slot 0.
                int mixSlot = (KeyCipherState.counter + 2) % 4;
                stateSlot = (KeyCipherState.counter + 3) % 4;
                char next = (char) (((state[KeyCipherState.counter % 4] * 32718) + mix[mixSlot]) % 65535);
                // Uses the old value of state at this slot, before the slot is overwritten with
                // next below, so swapping these steps changes the output.
                mix[stateSlot] = (char) (((state[stateSlot] * 32718) + mix[mixSlot]) / 65535);
                KeyCipherState.marker = next;
                state[stateSlot] = KeyCipherState.marker;
                // Only the low 16 bits of the long mask survive the char cast.
                result[KeyCipherState.counter] = (char) (data[KeyCipherState.counter] ^ state[stateSlot] ^ cipherKeyB ^ cipherKeyInt ^ cipherKeyChar);
                KeyCipherState.counter++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Decodes a string by XOR with a position-dependent key
    private static String decodeWithShift(String encoded, int key) {
        String decoded;
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (ShiftCipherState.lock) {
            // The key lives in shared static state for the loop's duration, which is why it is set
            // inside the lock.
            ShiftCipherState.count = key;
            char[] result = new char[chars.length];
            ShiftCipherState.depth = 0;
            while (ShiftCipherState.depth < chars.length) {
                // The middle term grows with position: at index 0 it is 0, and with key 10 index 2
                // XORs in 20; any overflow of the product is cut to 16 bits by the char cast.
                result[ShiftCipherState.depth] = (char) (chars[ShiftCipherState.depth] ^ (ShiftCipherState.depth * ShiftCipherState.count) ^ cipherKeyA);
                ShiftCipherState.depth++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

}
