package com.ironsource.adqualitysdk.sdk.bridge;

final class SettingsStore$1$2 extends SafeTask {
    private String val$str;
    private SettingsStore$1 val$callback;

    SettingsStore$1$2(SettingsStore$1 task, String str) {
        super();
        this.val$callback = task;
        this.val$str = str;
    }

    @Override
    public final void execute() {
        this.val$callback.val$callback.onResult(this.val$str);
    }
}
