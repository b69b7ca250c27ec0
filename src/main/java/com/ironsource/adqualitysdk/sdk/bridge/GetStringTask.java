/*
 * Reads the string stored under a key from a SettingsStore, then posts the value to the main
 * thread inside a StringResultTask built from this task, which holds the callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class GetStringTask extends SafeTask {
    private String key;
    private SettingsStore store;
    final SettingsStore.ResultCallback callback;

    GetStringTask(SettingsStore settingsStore, String key, SettingsStore.ResultCallback resultCallback) {
        super();
        this.store = settingsStore;
        this.key = key;
        this.callback = resultCallback;
    }

    @Override
    public final void execute() {
        String value = this.store.getString(this.key);
        ThreadUtils.runOnMainThread(new StringResultTask(this, value));
    }
}
