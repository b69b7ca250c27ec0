package com.ironsource.adqualitysdk.sdk.bridge;

final class SettingsStore$2 extends SafeTask {
    SettingsStore$2(SettingsStore.CompletionCallback completionCallback) {
    }

    // No-op task.
    @Override
    public final void execute() {
    }
}
