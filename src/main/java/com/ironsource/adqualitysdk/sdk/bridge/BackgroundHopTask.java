/*
 * When run, it reposts the wrapped task to the background thread instead of executing it on the
 * current one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class BackgroundHopTask extends SafeTask {
    private SafeTask task;

    BackgroundHopTask(SafeTask scheduledTask) {
        this.task = scheduledTask;
    }

    @Override
    public final void execute() {
        ThreadUtils.postToBackgroundThread(this.task);
    }
}
