/*
 * Wraps a settings completion callback as a SafeTask, so onComplete runs only when the task is
 * executed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CompletionTask extends SafeTask {
    private SettingsStore.CompletionCallback callback;

    CompletionTask(SettingsStore.CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.callback.onComplete();
    }
}
