package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class AdRequester$4$4 extends SafeTask {
    private AdRequester$4 this$1;
    AdRequester$4$4(AdRequester$4 task) {
        this.this$1 = task;
    }

    @Override
    public final void execute() {
        this.this$1.val$listener.onAdsLoaded(new ArrayList<>());
    }
}
