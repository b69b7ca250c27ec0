package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Keeps what the SDK reports of the activity last shown (ActivityTracker posts each one here on the
 * background thread); ActivityUtils.getActivityName reads it.
 */
final class ExtraInfoCollector {
    private static String activityName;

    static synchronized void collectActivityInfo(Activity activity) {
        // Only the class name is kept, never the activity itself. The name stays null until the
        // first activity is collected.
        activityName = activity.getClass().getName();
    }

    static synchronized String getActivityName() {
        return activityName;
    }
}
