package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Activity and event state the SDK adds to its device info.
 */
final class ActivityUtils {
    /**
     * Written only under the class lock by handleIntent. It holds just the latest payload; each
     * broadcast replaces the one before.
     */
    private static String lastEvent;

    // Class name of the activity last shown (null before the first).
    static String getActivityName() {
        return ExtraInfoCollector.getActivityName();
    }

    // Keeps the event JSON a local broadcast (IntentForwardingReceiver) carries.
    static synchronized void handleIntent(Intent intent) {
        // An intent without the extra stores null, so the previous event is cleared.
        lastEvent = intent.getStringExtra(BroadcastExtras.payloadKey);
    }

    // DeviceInfoBuilder.buildJson calls these after the activity name. What each adds is not in the
    // tree (that method's keys are stripped), so they add nothing; they are left for that content.
    static void putActivityState(Context context, JSONObject json) {
    }

    static void putActivityMetrics(Context context, JSONObject json, boolean collectAll) {
    }

    static void putActivityFlags(JSONObject json) {
    }

    static void putActivityCounters(JSONObject json) {
    }

    static void putActivityExtras(Context context, JSONObject json) {
    }

    static void putActivityLifecycle(JSONObject json) {
    }
}
