/*
 * Builds event JSON on a private background thread and returns it to a caller-supplied
 * EventCallback. sendEvents and postEvent only queue a SendEventsTask or PostEventTask on
 * mHandler, so tasks run one at a time in the order they were posted. Each task calls buildJson,
 * which adds timestamps, tag, type, count and an enabled flag to the parent's JSON, and can add a
 * touch report through addDeviceInfo. PostEventTask takes its id from mLevel through getLevel and
 * incrementLevel, and may advance mCount. The static sIndex and sSeed counters are rewritten
 * modulo 128 as a side effect of many calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender extends DeviceInfoBuilder {

    /**
     * Receives each finished JSON object; the result tasks invoke it through
     * ThreadUtils.runOnMainThread.
     */
    public interface EventCallback {
        void onEventGenerated(JSONObject eventObject);
    }

    /**
     * Static counters shared by every instance; they are reassigned modulo 128, so they stay in
     * 0..127.
     */
    static int sIndex;
    static int sSeed = 1;
    /**
     * Source characters for decodeString, which copies a slice of them chosen by its params array.
     */
    private static char[] sKeyTable = {};
    private static char[] sXorTable = {};
    /**
     * xorDecode multiplies this by each character position before mixing it into the output.
     */
    private static long sXorKey = -2315615142398341842L;

    /**
     * Bound to the looper of the thread started in the constructor; every queued task runs on that
     * one thread.
     */
    private Handler mHandler;

    /**
     * mTag and mType are written unchanged into every JSON built by buildJson.
     */
    private String mTag;
    private int mType;
    /**
     * Advanced only by PostEventTask, for one particular event name; getCount reports it as at
     * least 1.
     */
    int mCount;
    /**
     * Starts at 1; each posted event takes the current value as its id, then the value is
     * advanced.
     */
    int mLevel;

    // Returns the current level without changing it.
    static int getLevel(EventSender sender) {
        int base = sSeed;
        int value = base + 39;
        sIndex = value % 128;
        // Reads mLevel without locking; PostEventTask reads it here and then calls incrementLevel
        // on the same handler thread.
        int level = sender.mLevel;
        if (value % 2 != 0) {
            int unused = 29 / 0;
        }
        base += 17;
        sIndex = base % 128;
        return level;
    }

    // Returns the current count and advances it.
    static int incrementCount(EventSender sender) {
        int value = sSeed + 51;
        sIndex = value % 128;
        // The value returned is the one before the increment, so the first call returns 0 and
        // leaves mCount at 1; both branches do the same thing.
        int count = sender.mCount;
        if (value % 2 != 0) {
            sender.mCount = count + 1;
        } else {
            sender.mCount = count + 1;
        }
        return count;
    }

    // Returns the current level and advances it.
    static int incrementLevel(EventSender sender) {
        int value = sSeed + 89;
        int index = sIndex = value % 128;
        // Post-increment: with mLevel at 1 this returns 1 and leaves 2, which matches the id that
        // getLevel read just before.
        int level = sender.mLevel;
        sender.mLevel = level + 1;
        int next = index + 67;
        sSeed = next % 128;
        if (next % 2 == 0) {
            ((EventSender) null).superHashCode();
        }
        return level;
    }

    EventSender(Context context,
                SessionData data,
                int type,
                String tag,
                long sessionStartTimestamp) {
        super(context, data, sessionStartTimestamp);

        // Counters start at count 0 and level 1, so the first posted event gets id 1.
        mType = type;
        mCount = 0;
        mLevel = 1;
        mTag = tag;

        HandlerThread handlerThread =
                new HandlerThread(decodeString(
                        "",
                        new int[]{},
                        true
                ).intern());
        // The thread must be started before getLooper, because HandlerThread.getLooper returns
        // null for a thread that is not alive.
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
    }

    private int getCount() {
        int count = mCount;
        // A count of 0 is reported as 1; for example, 0 gives 1 and 3 gives 3.
        if (count == 0) {
            int value = sIndex + 83;
            sSeed = value % 128;
            return 1;
        }

        int value = sSeed + 47;
        sIndex = value % 128;
        return count;
    }

    public final void sendEvents(JSONArray entries,
                                 boolean debuggable,
                                 EventCallback listener) {
        // Returns at once; the listener is called later, after the task has run on the handler
        // thread and handed its result to the main thread.
        mHandler.post(new SendEventsTask(this, debuggable, entries, listener));
        int next = sSeed + 55;
        sIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 10 / 0;
        }
    }

    public final synchronized void postEvent(String eventName,
                                             JSONObject eventData,
                                             JSONObject extraData,
                                             boolean debuggable,
                                             EventCallback listener) {
        // Synchronized with buildJson's clock read and addDeviceInfo; the event itself is built
        // later on the handler thread.
        mHandler.post(new PostEventTask(this, eventName, eventData, extraData, debuggable, listener));
        int next = sIndex + 29;
        sSeed = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final JSONObject buildJson(JSONObject data,
                                      boolean debuggable,
                                      boolean withDeviceInfo,
                                      boolean collectAdvid) throws JSONException {
        long startTimestamp;
        long endTimestamp;

        // Both clocks are read back to back under the lock, so the elapsed and wall-clock readings
        // describe nearly the same instant.
        synchronized (this) {
            startTimestamp = AsyncRunner.elapsedRealtime();
            endTimestamp = AsyncRunner.currentTimeMillis();
        }

        JSONObject json = super.buildJson(data,
                debuggable,
                withDeviceInfo,
                collectAdvid);
        try {
            // optLong returns 0 when the key is missing, and that skips the adjustment below; the
            // key is removed so it appears only under the keys written here.
            long sessionStartTime = json.optLong(JsonKeys.TIMESTAMP);
            json.remove(JsonKeys.TIMESTAMP);

            if (sessionStartTime != 0L) {
                // Shifts the wall-clock reading back by the elapsed gap since the stored
                // timestamp; for example, elapsed 10000, wall 1000000 and stored 4000 give 1000000
                // - 6000 = 994000.
                long adjustedEnd = endTimestamp - (startTimestamp - sessionStartTime);

                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The current elapsed/wall pair goes under its own keys first; start and end are
                // then replaced by the stored and shifted values for the pair written next.
                json.put(xorDecode((char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        Color.argb(0, 0, 0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3).intern(),
                        startTimestamp);
                json.put(decodeString("", new int[]{}, false).intern(),
                        endTimestamp);

                startTimestamp = sessionStartTime;
                endTimestamp = adjustedEnd;
            }

            // This pair holds the session values when a stored timestamp existed, and the current
            // readings otherwise.
            json.put(xorDecode((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 10946),
                    3 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 3).intern(),
                    startTimestamp);
            json.put(decodeString("", new int[]{}, true).intern(),
                    endTimestamp);

            json.put(decodeString("", new int[]{}, false).intern(),
                    mTag);
            float length = PointF.length(0.0F, 0.0F);
            json.put(xorDecode((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 48812), 6 - Color.alpha(0),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 3).intern(),
                    mType);
            // getCount never writes 0 here, even before any counted event.
            json.put(decodeString("", new int[]{}, false).intern(),
                    getCount());
            // The flag is written only when the SDK reports itself enabled; otherwise the key is
            // left out rather than set to false.
            if (SdkManager.getInstance().isEnabled()) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                json.put(xorDecode((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                        8 - (byte) KeyEvent.getModifierMetaStateMask(), (android.os.Process.myPid() >> 22) + 4).intern(),
                        true);
            }
            // PostEventTask passes true here and SendEventsTask passes false, so only single
            // events carry the touch report.
            if (withDeviceInfo) {
                addDeviceInfo(json);
            }
        } catch (JSONException e) {
            String tag = decodeString("", new int[]{}, true).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            AdQualityLogger.logError(
                    tag,
                    xorDecode((char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            13 - Drawable.resolveOpacity(0, 0), Drawable.resolveOpacity(0, 0) + 24).intern(),
                    e
            );
        }

        return json;
    }

    synchronized void addDeviceInfo(JSONObject data) {
        int caseValue = sIndex;
        int value = caseValue + 3;
        sSeed = value % 128;

        // The returned touch is used without a null check, so getLastTouch must return a record.
        TouchRecord touch =
                InfoManager.getInstance().getLastTouch();

        // The report is built from the last touch's coordinates, down time and event time.
        JSONObject report =
                JsonUtils.createReport(
                        touch.getX(),
                        touch.getY(),
                        touch.getDownTime(),
                        touch.getEventTime()
                );

        try {
            data.put(xorDecode((char) (16561 - TextUtils.lastIndexOf("", '0', 0)),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 37, 9 - TextUtils.indexOf("", "", 0)).intern(),
                    report);
        } catch (JSONException e) {
            // On failure the report is left out, the error is logged, and the counter update below
            // is skipped.
            AdQualityLogger.logError(decodeString("", new int[]{}, true).intern(),
                    decodeString("", new int[]{}, true).intern(),
                    e);
            return;
        }

        int prevCase = sIndex;
        int nextCase = prevCase + 85;
        sSeed = nextCase % 128;
        switch (nextCase % 2) {
            case 0:
                break;
        }
    }

    // Decodes an obfuscated string from the key table.
    private static String decodeString(String bits, int[] params, boolean reverse) {
        // params must hold at least four values: start offset in sKeyTable, length, shift and
        // rotation. The steps run in a fixed order: bit rebuild, left rotation, optional reversal,
        // then shift subtraction.
        try {
            // Looking up the charset by name can throw UnsupportedEncodingException; the catch
            // below rethrows it unchecked.
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            // The lock serializes use of the shared ShiftCipherState.index across threads.
            synchronized (ShiftCipherState.LOCK) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = sKeyTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    // Each output char is twice the input char plus its bit, minus the previous
                    // output char; for example, input 5 with bit 1 after previous 3 gives 10 + 1 -
                    // 3 = 8.
                    while (ShiftCipherState.index < length) {
                        if (bitBytes[ShiftCipherState.index] == 1) {
                            decoded[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
                        }
                        previous = decoded[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places; for example, ABCDE with rotation 2 becomes
                // CDEAB.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        // params[2] is the same value as shift, so every char is lowered by shift.
                        chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - params[2]);
                        ShiftCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string by xor against the xor table.
    private static String xorDecode(char key, int offset, int length) {
        String result;
        // Each output char is table[offset + i] xor (i * sXorKey) xor key, cut to 16 bits by the
        // char cast. offset + length must stay inside sXorTable.
        synchronized (XorCipherState.LOCK) {
            char[] chars = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                chars[XorCipherState.index] = (char) (int) (sXorTable[XorCipherState.index + offset] ^ XorCipherState.index * sXorKey ^ key);
                XorCipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it. The RuntimeException
     * return type lets callers write throw sneakyThrow(t), so the compiler treats the call as
     * ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives access to the parent's hashCode from static code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
