package com.ironsource.adqualitysdk.sdk.bridge;

final class SettingsStore$1 extends SafeTask {
    private String key;
    private SettingsStore store;
    final SettingsStore.ResultCallback val$callback;

    SettingsStore$1(SettingsStore settingsStore, String key, SettingsStore.ResultCallback resultCallback) {
        super();
        this.store = settingsStore;
        this.key = key;
        this.val$callback = resultCallback;
    }

    @Override
    public final void execute() {
        String value = this.store.getString(this.key);
        ThreadUtils.runOnMainThread(new SettingsStore$1$2(this, value));
    }
}
