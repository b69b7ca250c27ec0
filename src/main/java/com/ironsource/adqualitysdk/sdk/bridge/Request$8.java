package com.ironsource.adqualitysdk.sdk.bridge;

final class Request$8 extends SafeTask {
    private SafeTask task;

    Request$8(SafeTask scheduledTask) {
        this.task = scheduledTask;
    }

    @Override
    public final void execute() {
        ThreadUtils.postToBackgroundThread(this.task);
    }
}
