package com.ironsource.adqualitysdk.sdk.bridge;

class SdkSettings$3$4 implements EventNameListener {

    final SdkSettings$3 outer;

    SdkSettings$3$4(SdkSettings$3 outer) {
        this.outer = outer;
    }

    @Override
    public void onEvent(String eventName) {
        ThreadUtils.runOnWorkerThread(new SdkSettings$3$4$5(this, eventName));
    }
}
