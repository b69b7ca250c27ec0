/*
 * Receives activity pause and resume events and passes each one to a worker thread as a task that
 * holds this collector and the activity. Those tasks use the reporter field to send events.
 * getActivityInfo and activityToJson turn an activity into a JSONObject that holds its class name
 * under a decoded key. decode XORs each character with its index times a step and the static
 * cipherKey, holding XorCipher.lock while it works.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityInfoCollector implements ActivityStateListener {
    static int flowCounter = 1;
    static int flowState;
    private static long cipherKey = -259671427055772170L;
    /**
     * Shared with the tasks created below, which reach it through their outer field.
     */
    final EventPipeline reporter;

    ActivityInfoCollector(EventPipeline reporter) {
        this.reporter = reporter;
    }

    static JSONObject getActivityInfo(Activity activity) {
        int next = flowCounter + 43;
        flowState = next % 128;
        int odd = next % 2 != 0 ? 1 : 0;
        // activityToJson builds the object. The surrounding counter updates do not change it.
        JSONObject object = activityToJson(activity);
        if (odd == 1) {
            try {
                ((ActivityInfoCollector) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowState + 29;
        flowCounter = after % 128;
        return object;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // The callback only queues the task, so the event work runs on the worker thread and not
        // inside the callback.
        ThreadUtils.runOnWorkerThread(new ActivityEventTask(this, activity));
        int next = flowCounter + 7;
        flowState = next % 128;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ThreadUtils.runOnWorkerThread(new ActivityResumeTask(this, activity));
        int next = flowCounter + 117;
        flowState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((ActivityInfoCollector) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    static JSONObject activityToJson(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            // The value is the runtime class's fully qualified name from getClass().getName().
            json.put(decode("",
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 53783).intern(),
                    activity.getClass().getName());
        } catch (JSONException e) {
            // If put throws, a decoded error is logged and the object is returned as it stands, so
            // callers may get it without the class-name entry.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            String tag = decode("",
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 40152).intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            AdQualityLogger.logError(tag, decode("",
                    58658 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern());
            return json;
        }
        int next = flowState + 11;
        flowCounter = next % 128;
        return json;
    }

    // XORs each character with its index times the step and the cipher key
    private static String decode(String s, int step) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // step and index are static fields of XorCipher, so the lock keeps concurrent decodes from
        // sharing them.
        synchronized (XorCipher.lock) {
            XorCipher.step = step;
            char[] out = new char[chars.length];
            XorCipher.index = 0;
            while (XorCipher.index < chars.length) {
                // The long key is cut to its low 16 bits by the char cast. For example, at index 2
                // with step 3 the character is XORed with 6 and with the key.
                out[XorCipher.index] = (char) (int) (chars[XorCipher.index] ^ XorCipher.index * XorCipher.step ^ cipherKey);
                XorCipher.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
