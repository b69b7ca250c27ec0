package com.ironsource.adqualitysdk.sdk.bridge;

final class CompletionTask extends SafeTask {
    private CompletionCallback callback;

    CompletionTask(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.callback.onComplete();
    }
}
