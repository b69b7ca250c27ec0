package com.ironsource.adqualitysdk.sdk.bridge;

final class SdkSettings$4$4 extends SafeTask {

    final SdkSettings$4 outer;

    SdkSettings$4$4(SdkSettings$4 outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        if (this.outer.reportEnabled) {
            SdkSettings.getSdkManager(this.outer.settings).start(this.outer.context,
                    new SdkSettings$4$4$3(this));
        }
    }
}
