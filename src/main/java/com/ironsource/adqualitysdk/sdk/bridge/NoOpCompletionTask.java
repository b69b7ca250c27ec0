/*
 * Task that does nothing when run; the callback given to its constructor is neither stored nor
 * called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NoOpCompletionTask extends SafeTask {
    NoOpCompletionTask(SettingsStore.CompletionCallback completionCallback) {
    }

    // No-op task.
    @Override
    public final void execute() {
    }
}
