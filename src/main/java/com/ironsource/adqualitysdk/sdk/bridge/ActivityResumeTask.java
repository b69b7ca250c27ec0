package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

// Reports the resume that follows a reported pause: the twin of ActivityEventTask. The resume
// event's name is not in the tree (the pause event's own name is stripped), so it stays unset.
final class ActivityResumeTask extends SafeTask {
    private static String eventName;
    private ActivityInfoCollector outer;
    private Activity activity;

    ActivityResumeTask(ActivityInfoCollector outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // The event listener hears of the event before the report carrying the activity's info is
        // sent. Both get the same name.
        EventPipeline.getEventListener(this.outer.reporter).onEvent(eventName);
        this.outer.reporter.sendEvent(eventName, ActivityInfoCollector.getActivityInfo(this.activity));
    }
}
