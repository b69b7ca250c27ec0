/*
 * Turns the raw activity callbacks from ActivityTracker into delayed pause and resume events for
 * one ActivityStateListener. A pause is not reported at once: onActivityPaused schedules a
 * DelayedPauseTask on a main-thread Handler 500 ms ahead, and any create, start or resume inside
 * that window cancels it. Once the task has run it sets pendingResume, so only the next resume is
 * forwarded. For example, pause at 0 ms and resume at 300 ms report nothing, while pause at 0 ms
 * and resume at 800 ms report a pause at 500 ms and a resume at 800 ms.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports a pause once an activity has stayed paused for 500 ms, and the resume that follows it.
 */
public final class ActivityResumeMonitor {
    ActivityStateListener listener;
    private Handler handler;
    private ActivityLifecycleListener callbacks;
    /**
     * Set by DelayedPauseTask and cleared on the next resume, so each reported resume follows a
     * reported pause.
     */
    boolean pendingResume;

    public ActivityResumeMonitor(ActivityStateListener activityStateListener) {
        this.pendingResume = false;
        this.listener = activityStateListener;
        handler = new Handler(Looper.getMainLooper());
        this.callbacks = new ActivityListener() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                if (pendingResume) {
                    pendingResume = false;
                    if (listener != null) {
                        listener.onActivityResumed(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                handler.postDelayed(new DelayedPauseTask(ActivityResumeMonitor.this, activity), 500);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
            }
        };
        // Registration happens in the constructor, so events flow until release is called.
        ActivityTracker.getInstance().addListener(this.callbacks);
    }

    public final void release() {
        handler.removeCallbacksAndMessages(null);
        if (this.callbacks != null) {
            ActivityTracker.getInstance().removeListener(this.callbacks);
            // Nulled after unregistering, so a second release only clears the handler.
            this.callbacks = null;
        }
    }
}
