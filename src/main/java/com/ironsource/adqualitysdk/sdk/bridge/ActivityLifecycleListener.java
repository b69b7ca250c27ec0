package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

/**
 * Activity lifecycle callbacks plus two hooks that FrameScheduler uses to restart and stop its frame loop.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {

    void onAppResumed(Activity activity);

    void onAppPaused(Activity activity);

}
