package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AdRequester$4$1 extends SafeTask {
    private AdRequester$4 this$1;
    private List val$ads;
    AdRequester$4$1(AdRequester$4 task, List ads) {
        this.this$1 = task;
        this.val$ads = ads;
    }

    @Override
    public final void execute() {
        this.this$1.val$listener.onAdsLoaded(this.val$ads);
    }
}
