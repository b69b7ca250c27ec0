package com.ironsource.adqualitysdk.sdk.bridge;

final class SettingsStore$1 extends SafeTask {
    private String val$str;
    private SettingsStore this$0Ref;
    final SettingsStore.ResultCallback val$callback;

    SettingsStore$1(SettingsStore settingsStore, String str, SettingsStore.ResultCallback resultCallback) {
        super();
        this.this$0Ref = settingsStore;
        this.val$str = str;
        this.val$callback = resultCallback;
    }

    @Override
    public final void execute() {
        String str = this.this$0Ref.getString(this.val$str);
        ThreadUtils.runOnMainThread(new SettingsStore$1$2(this, str));
    }
}
