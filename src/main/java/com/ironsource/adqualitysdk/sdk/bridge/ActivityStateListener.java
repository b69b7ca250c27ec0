package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Receives the pause and resume events reported by ActivityResumeMonitor.
 */
public interface ActivityStateListener {

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

}
