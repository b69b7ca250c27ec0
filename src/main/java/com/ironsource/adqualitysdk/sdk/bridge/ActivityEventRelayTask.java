/*
 * Delivers one activity event to a script: execute fires the named event on the relay's Request,
 * with both boolean flags false and the activity as the only list parameter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class ActivityEventRelayTask extends SafeTask {
    private ActivityEventRelay outer;
    private String eventName;
    private Activity activity;

    ActivityEventRelayTask(ActivityEventRelay outer, String eventName, Activity activity) {
        this.outer = outer;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Request.fireEvent(this.outer.request, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
