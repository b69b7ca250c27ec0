package com.ironsource.adqualitysdk.sdk.bridge;

// Runs once SdkManager.start has the manager running: the init has succeeded.
final class ManagerStartedTask extends SafeTask {

    final StartManagerTask outer;

    ManagerStartedTask(StartManagerTask outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        // The settings come two hops out, from the task that started the manager.
        SdkSettings.onInitSuccess(this.outer.outer.settings);
    }
}
