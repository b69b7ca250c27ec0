package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {

    // Counters that steer the parity checks below
    private static int flowCounter = 1;
    private static int flowRemainder;
    private static char charMask = '\u0005';
    private static char[] keyChars = {};
    private static int[] keyInts = {};

    private long sessionStartTime;
    private Context context;
    private SessionData sessionData;

    public DeviceInfoBuilder(Context context, SessionData sessionData, long sessionStartTime) {
        this.context = context;
        this.sessionData = sessionData;
        this.sessionStartTime = sessionStartTime;
        new AppContextCache(context);
    }

    public JSONObject buildJson(JSONObject json, boolean debuggable, boolean withDeviceInfo, boolean shouldCollectAdvid) throws JSONException {
        json = JsonUtils.copyStripped(json == null ? new JSONObject() : json);
        json.put(decodeString(6 - (ViewConfiguration.getPressedStateDuration() >> 16), "", (byte) (101 - ExpandableListView.getPackedPositionType(0L))).intern(),
            sessionData.getDeviceId());

        String name = sessionData.getName();
        if (!TextUtils.isEmpty(name)) {
            int step = flowRemainder + 109;
            flowCounter = step % 128;
            int length;
            int offset;
            if (step % 2 == 0) {
                long uptimeMillis = SystemClock.uptimeMillis();
                length = 2 / (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                offset = 62 << (ViewConfiguration.getEdgeSlop() >> 32);
            } else {
                long uptimeMillis = SystemClock.uptimeMillis();
                length = 5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                offset = 71 - (ViewConfiguration.getEdgeSlop() >> 16);
            }
            json.put(decodeString(length, "", (byte) offset).intern(),
                name);
        }

        if (withDeviceInfo) {
            int current = flowCounter;
            int step = current + 121;
            flowRemainder = step % 128;
            int parity = step % 2;
            if (sessionStartTime > 0) {
                current += 9;
                flowRemainder = current % 128;
                int nextParity = current % 2;
                json.put(decodeString(TextUtils.getOffsetBefore("", 0) + 4, "", (byte) (2 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(),
                    sessionStartTime);
            }
            json.put(decodeWithBlockCipher(new int[]{}, 5 - Color.alpha(0)).intern(),
                sessionData.isActive());
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            json.put(decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4, "", (byte) (19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern(),
                sessionData.getDeviceIdType());
            json.put(decodeWithBlockCipher(new int[]{}, 3 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(),
                sessionData.getKeyName());
            json.put((decodeString(2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", (byte) (Color.green(0) + 123)) + "").intern(),
                sessionData.isEnabled());
            json.put(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 2, "", (byte) (2 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(),
                Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0);
            json.put(decodeString(5 - View.resolveSize(0, 0), "", (byte) (106 - KeyEvent.normalizeMetaState(0))).intern(),
                IronSourceAdQuality.getSDKVersion());
            json.put(decodeWithBlockCipher(new int[]{}, -TextUtils.indexOf("", '0')).intern(),
                SystemInfoCollector.getSystemInfo());
            json.put(decodeString(KeyEvent.normalizeMetaState(0) + 5, "", (byte) (56 - (byte) KeyEvent.getModifierMetaStateMask())).intern(),
                Build.MODEL);
            json.put(decodeWithBlockCipher(new int[]{}, 12 - View.getDefaultSize(0, 0)).intern(),
                Build.MANUFACTURER);
            String key = decodeWithBlockCipher(new int[]{}, 8 - Color.alpha(0)).intern();
            int valueLength = View.MeasureSpec.getSize(0) + 7;
            float complexToFloat = TypedValue.complexToFloat(0);
            json.put(key,
                decodeString(valueLength, "", (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 92)).intern());
            json.put(decodeWithBlockCipher(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 3).intern(),
                ActivityUtils.getActivityName());
            SystemInfoCollector.putSystemInfo(context, json);
            ActivityUtils.putActivityState(context, json);
            ActivityUtils.putActivityMetrics(context, json, shouldCollectAdvid);
            ActivityUtils.putActivityFlags(json);
            ActivityUtils.putActivityCounters(json);
            json.put(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 4, "", (byte) (93 - TextUtils.indexOf("", '0', 0, 0))).intern(),
                debuggable);
            ActivityUtils.putActivityExtras(context, json);
            ActivityUtils.putActivityLifecycle(json);
            try {
                JSONObject extras = new JSONObject(sessionData.getExtras());
                if (extras.length() > 0) {
                    int nextStep = flowRemainder + 121;
                    flowCounter = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        json.putOpt(decodeString(4 - KeyEvent.normalizeMetaState(0), "", (byte) (112 - View.MeasureSpec.getSize(0))).intern(), extras);
                    } else {
                        json.putOpt(decodeString(2 % KeyEvent.normalizeMetaState(0), "", (byte) (38 >>> View.MeasureSpec.getSize(0))).intern(), extras);
                    }
                }
            } catch (Exception e) {
                String tag = decodeWithBlockCipher(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 25).intern();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                AdQualityLogger.logError(tag, decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 36, "", (byte) (9 - View.MeasureSpec.getMode(0))).intern(), e);
            }
        }
        return json;
    }

    public final SessionData getSessionData() {
        int step = flowRemainder + 39;
        int current = flowCounter = step % 128;
        int parity = step % 2;
        SessionData data = sessionData;
        int nextStep = current + 47;
        flowRemainder = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return data;
        }
        Object[] nullArray = null;
        int length = nullArray.length;
        return data;
    }

    // Digraph substitution decoder over keyChars
    private static String decodeString(int length, String text, byte shift) {
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (DigraphCipherState.lock) {
            char[] alphabet = keyChars;
            char size = charMask;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DigraphCipherState.fourthCounter = 0;
                while (DigraphCipherState.fourthCounter < length) {
                    DigraphCipherState.secondChar = chars[DigraphCipherState.fourthCounter];
                    DigraphCipherState.firstChar = chars[DigraphCipherState.fourthCounter + 1];
                    if (DigraphCipherState.secondChar == DigraphCipherState.firstChar) {
                        decoded[DigraphCipherState.fourthCounter] = (char) (DigraphCipherState.secondChar - shift);
                        decoded[DigraphCipherState.fourthCounter + 1] = (char) (DigraphCipherState.firstChar - shift);
                    } else {
                        DigraphCipherState.fifthCounter = DigraphCipherState.secondChar / size;
                        DigraphCipherState.secondCounter = DigraphCipherState.secondChar % size;
                        DigraphCipherState.thirdCounter = DigraphCipherState.firstChar / size;
                        DigraphCipherState.firstCounter = DigraphCipherState.firstChar % size;
                        if (DigraphCipherState.secondCounter == DigraphCipherState.firstCounter) {
                            DigraphCipherState.fifthCounter = (DigraphCipherState.fifthCounter + size - 1) % size;
                            DigraphCipherState.thirdCounter = (DigraphCipherState.thirdCounter + size - 1) % size;
                            int first = (DigraphCipherState.fifthCounter * size) + DigraphCipherState.secondCounter;
                            int second = (DigraphCipherState.thirdCounter * size) + DigraphCipherState.firstCounter;
                            decoded[DigraphCipherState.fourthCounter] = alphabet[first];
                            decoded[DigraphCipherState.fourthCounter + 1] = alphabet[second];
                        } else if (DigraphCipherState.fifthCounter == DigraphCipherState.thirdCounter) {
                            DigraphCipherState.secondCounter = (DigraphCipherState.secondCounter + size - 1) % size;
                            DigraphCipherState.firstCounter = (DigraphCipherState.firstCounter + size - 1) % size;
                            int first = (DigraphCipherState.fifthCounter * size) + DigraphCipherState.secondCounter;
                            int second = (DigraphCipherState.thirdCounter * size) + DigraphCipherState.firstCounter;
                            decoded[DigraphCipherState.fourthCounter] = alphabet[first];
                            decoded[DigraphCipherState.fourthCounter + 1] = alphabet[second];
                        } else {
                            int first = (DigraphCipherState.fifthCounter * size) + DigraphCipherState.firstCounter;
                            int second = (DigraphCipherState.thirdCounter * size) + DigraphCipherState.secondCounter;
                            decoded[DigraphCipherState.fourthCounter] = alphabet[first];
                            decoded[DigraphCipherState.fourthCounter + 1] = alphabet[second];
                        }
                    }
                    DigraphCipherState.fourthCounter += 2;
                }
            }
            text = new String(decoded);
        }
        return text;
    }

    // Feistel block decoder over keyInts
    private static String decodeWithBlockCipher(int[] data, int length) {
        String result;
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[(data.length << 1)];
            int[] keys = keyInts.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.reverse(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= keys[round];
                    BlockCipher.right ^= BlockCipher.tableHash(BlockCipher.left);
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= keys[16];
                BlockCipher.left ^= keys[17];
                int decodedLeft = BlockCipher.left;
                int decodedRight = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverse(keys);
                out[BlockCipher.index << 1] = block[0];
                out[(BlockCipher.index << 1) + 1] = block[1];
                out[(BlockCipher.index << 1) + 2] = block[2];
                out[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }
}
