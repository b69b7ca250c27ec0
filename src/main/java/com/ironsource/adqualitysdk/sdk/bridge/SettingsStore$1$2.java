package com.ironsource.adqualitysdk.sdk.bridge;

final class SettingsStore$1$2 extends SafeTask {
    private String result;
    private SettingsStore$1 parentTask;

    SettingsStore$1$2(SettingsStore$1 task, String result) {
        super();
        this.parentTask = task;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.parentTask.val$callback.onResult(this.result);
    }
}
