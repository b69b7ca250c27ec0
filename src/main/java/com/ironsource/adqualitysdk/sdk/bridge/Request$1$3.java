package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class Request$1$3 extends SafeTask {
    private Request$1 this$1;
    private String val$eventName;
    private Activity val$activity;

    Request$1$3(Request$1 outer, String eventName, Activity activity) {
        this.this$1 = outer;
        this.val$eventName = eventName;
        this.val$activity = activity;
    }

    @Override
    public final void execute() {
        Request.access$30900(this.this$1.this$0, this.val$eventName, false, false, Collections.singletonList(this.val$activity));
    }
}
