package com.ironsource.adqualitysdk.sdk.bridge;

final class AdRequester$5$2 extends SafeTask {
    private AdRequester$5 this$1;
    private int val$count;

    AdRequester$5$2(AdRequester$5 task, int count) {
        this.this$1 = task;
        this.val$count = count;
    }

    @Override
    public final void execute() {
        this.this$1.val$listener.onResult(this.val$count);
    }
}
