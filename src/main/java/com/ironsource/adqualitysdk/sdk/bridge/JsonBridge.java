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

    private static long cipherKeyA = -762706049734536390L;
    private static long cipherKeyB = -8380316662980599619L;
    private static char cipherKeyChar;
    private static int cipherKeyInt;

    private final JSONObject payload = new JSONObject();
    private String appKey;
    private String adId;
    private String deviceId;
    private final List<String> tags = new ArrayList<>();

    private SessionState session;

    @Override
    public final Object invoke(String str, List<Object> list, BridgeContext bridgeContext) {
        // Command names are compared only after their hash matches
        switch (str.hashCode()) {
            case -2118395364:
                if (str.equals(decodeWithKey("", "", TextUtils.indexOf("", '0', 0) + 1487137636, (char) (KeyEvent.getDeadChar(0, 0) + 2220), "").intern())) {
                    return getAppKey();
                }
                break;
            case -1207642840:
                if (str.equals(decodeWithShift("", (ViewConfiguration.getScrollBarSize() >> 8) + 47543).intern())) {
                    setAppKey(getArg(list, 0, String.class));
                    return null;
                }
                break;
            case 770797430:
                if (str.equals(decodeWithKey("", "", -290942111 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (View.resolveSize(0, 0) + 26537), "").intern())) {
                    if (getSession() != null) {
                        return getSession().getCode();
                    }
                    return null;
                }
                break;
            case -772930430:
                if (str.equals(decodeWithShift("", 22717 - Color.green(0)).intern())) {
                    setSession(SessionState.fromCode(getArg(list, 0, Integer.class).intValue()));
                    return null;
                }
                break;
            case -1700761801:
                if (str.equals(decodeWithShift("", (ViewConfiguration.getTapTimeout() >> 16) + 38959).intern())) {
                    return getAdId();
                }
                break;
            case 236043435:
                if (str.equals(decodeWithShift("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 48731).intern())) {
                    setAdId(getArg(list, 0, String.class));
                    return null;
                }
                break;
            case 1396624783: {
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeWithKey("", "", 1549843836 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (char) TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    return getDeviceId();
                }
                break;
            }
            case 1308044955:
                if (str.equals(decodeWithKey("", "", -1508419781 - ExpandableListView.getPackedPositionGroup(0L), (char) Color.argb(0, 0, 0, 0), "").intern())) {
                    setDeviceId(getArg(list, 0, String.class));
                    return null;
                }
                break;
            case -1409157227:
                if (str.equals(decodeWithKey("", "", 1755008603 - TextUtils.getTrimmedLength(""), (char) (25654 - View.MeasureSpec.getMode(0)), "").intern())) {
                    return getTags();
                }
                break;
            case -1836320845:
                if (str.equals(decodeWithKey("", "", ViewConfiguration.getScrollBarSize() >> 8, (char) (ViewConfiguration.getEdgeSlop() >> 16), "").intern())) {
                    addTag(getArg(list, 0, String.class));
                    return null;
                }
                break;
            case -1091371232:
                if (str.equals(decodeWithShift("", 2297 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    addTags(getArg(list, 0, List.class));
                    return null;
                }
                break;
            case 1964255575:
                if (str.equals(decodeWithKey("", "", TextUtils.getOffsetBefore("", 0) - 1852352497, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern())) {
                    return readAppKey();
                }
                break;
            case 205499235:
                if (str.equals(decodeWithShift("", 57923 - (android.os.Process.myPid() >> 22)).intern())) {
                    writeAppKey(getArg(list, 0, String.class));
                    return null;
                }
                break;
            case -407028174:
                if (str.equals(decodeWithShift("", 9679 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    return readAdId();
                }
                break;
            case 2056496294:
                if (str.equals(decodeWithShift("", Drawable.resolveOpacity(0, 0) + 5939).intern())) {
                    writeAdId(getArg(list, 0, String.class));
                    return null;
                }
                break;
            case -356418934: {
                int key = TextUtils.indexOf("", "", 0, 0) - 1540298634;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeWithKey("", "", key, (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 55017), "").intern())) {
                    return readDeviceId();
                }
                break;
            }
            case -1296571754:
                if (str.equals(decodeWithShift("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47269).intern())) {
                    writeDeviceId(getArg(list, 0, String.class));
                    return null;
                }
                break;
            case -140869031:
                if (str.equals(decodeWithShift("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 7603).intern())) {
                    return readTags();
                }
                break;
            case 779164621:
                if (str.equals(decodeWithShift("", ExpandableListView.getPackedPositionChild(0L) + 39858).intern())) {
                    writeTags(getArg(list, 0, String.class));
                    return null;
                }
                break;
            case -1247838300:
                if (str.equals(decodeWithShift("", 38767 - (android.os.Process.myTid() >> 22)).intern())) {
                    return getPayload();
                }
                break;
            case 1924460979:
                if (str.equals(decodeWithShift("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 63997).intern())) {
                    return hasContent();
                }
                break;
            case -869156349: {
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeWithShift("", 5987 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    return toJson();
                }
                break;
            }
            default:
                break;
        }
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
        if (!tags.contains(value)) {
            tags.add(value);
        }
    }

    private void addTags(List<String> tags) {
        for (String str : tags) addTag(str);
    }

    private String readAppKey() {
        return payload.optString(StringDecryptor.KEY_APP_KEY);
    }

    private void writeAppKey(String str) {
        try {
            payload.put(StringDecryptor.KEY_APP_KEY, str);
        } catch (JSONException unused) {
        }
    }

    private String readAdId() {
        return payload.optString(StringDecryptor.KEY_AD_ID);
    }

    private void writeAdId(String str) {
        try {
            payload.put(StringDecryptor.KEY_AD_ID, str);
        } catch (JSONException unused) {
        }
    }

    private Object readDeviceId() {
        return payload.optString(StringDecryptor.KEY_DEVICE_ID);
    }

    private void writeDeviceId(String str) {
        try {
            payload.put(StringDecryptor.KEY_DEVICE_ID, str);
        } catch (JSONException unused) {
        }
    }

    private String readTags() {
        return payload.optString(StringDecryptor.KEY_TAGS);
    }

    private void writeTags(String str) {
        try {
            payload.put(StringDecryptor.KEY_TAGS, str);
        } catch (JSONException unused) {
        }
    }

    private JSONObject getPayload() {
        return payload;
    }

    private Object hasContent() {
        return !TextUtils.isEmpty(appKey) || !TextUtils.isEmpty(adId) || !TextUtils.isEmpty(deviceId) || tags.size() > 0;
    }

    private JSONObject toJson() {
        JSONObject message = new JSONObject();
        try {
            if (appKey != null && session != null) {
                message.putOpt(StringDecryptor.KEY_APP_KEY, appKey);
                message.putOpt(StringDecryptor.KEY_SESSION, session.getCode());
            }
            message.putOpt(StringDecryptor.KEY_AD_ID, adId);
            message.putOpt(StringDecryptor.KEY_DEVICE_ID, deviceId);
            if (tags.size() > 0) {
                message.putOpt(StringDecryptor.KEY_TAGS, new JSONArray(tags));
            }
            if (payload.length() > 0) {
                message.putOpt(StringDecryptor.KEY_PAYLOAD, payload.toString());
            }
        } catch (JSONException e) {
        }
        return message;
    }

    // Decodes a string with a keystream built from two seed strings
    private static String decodeWithKey(String str, String str2, int i2, char c2, String str3) {
        int i4;
        String str4;
        char[] cArr = (char[]) (str3 != null ? str3.toCharArray() : str3);
        char[] cArr2 = (char[]) (str2 != null ? str2.toCharArray() : str2);
        char[] cArr3 = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (KeyCipherState.lock) {
            char[] cArrClone = ((char[]) cArr2.clone());
            char[] cArrClone2 = ((char[]) cArr3.clone());
            cArrClone[0] = (char) (cArrClone[0] ^ c2);
            cArrClone2[2] = (char) (cArrClone2[2] + i2);
            int length = cArr.length;
            char[] cArr4 = new char[length];
            KeyCipherState.counter = 0;
            while (KeyCipherState.counter < length) {
                int i5 = (KeyCipherState.counter + 2) % 4;
                i4 = (KeyCipherState.counter + 3) % 4;
                char c3 = (char) (((cArrClone[KeyCipherState.counter % 4] * 32718) + cArrClone2[i5]) % 65535);
                cArrClone2[i4] = (char) (((cArrClone[i4] * 32718) + cArrClone2[i5]) / 65535);
                KeyCipherState.marker = c3;
                cArrClone[i4] = KeyCipherState.marker;
                cArr4[KeyCipherState.counter] = (char) (cArr[KeyCipherState.counter] ^ cArrClone[i4] ^ cipherKeyB ^ cipherKeyInt ^ cipherKeyChar);
                KeyCipherState.counter++;
            }
            str4 = new String(cArr4);
        }
        return str4;
    }

    // Decodes a string by XOR with a position-dependent key
    private static String decodeWithShift(String str, int i2) {
        String str2;
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (ShiftCipherState.lock) {
            ShiftCipherState.count = i2;
            char[] cArr2 = new char[cArr.length];
            ShiftCipherState.depth = 0;
            while (ShiftCipherState.depth < cArr.length) {
                cArr2[ShiftCipherState.depth] = (char) (cArr[ShiftCipherState.depth] ^ (ShiftCipherState.depth * ShiftCipherState.count) ^ cipherKeyA);
                ShiftCipherState.depth++;
            }
            str2 = new String(cArr2);
        }
        return str2;
    }

}
