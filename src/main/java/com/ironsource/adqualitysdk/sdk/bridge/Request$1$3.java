package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class Request$1$3 extends SafeTask {
    private Request$1 outer;
    private String eventName;
    private Activity activity;

    Request$1$3(Request$1 outer, String eventName, Activity activity) {
        this.outer = outer;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Request.access$30900(this.outer.this$0, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
