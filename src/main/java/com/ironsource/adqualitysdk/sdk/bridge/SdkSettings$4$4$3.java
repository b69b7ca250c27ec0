package com.ironsource.adqualitysdk.sdk.bridge;

// Runs once SdkManager.start has the manager running: the init has succeeded.
final class SdkSettings$4$4$3 extends SafeTask {

    final SdkSettings$4$4 outer;

    SdkSettings$4$4$3(SdkSettings$4$4 outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        SdkSettings.onInitSuccess(this.outer.outer.settings);
    }
}
