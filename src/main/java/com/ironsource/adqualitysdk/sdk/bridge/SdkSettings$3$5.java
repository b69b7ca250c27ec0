package com.ironsource.adqualitysdk.sdk.bridge;

final class SdkSettings$3$5 implements SettingsStore.CompletionCallback {

    private SdkSettings$3 owner;

    SdkSettings$3$5(SdkSettings$3 settings$3) {
        this.owner = settings$3;
    }

    @Override
    public final void onComplete() {
        SdkSettings.onStorageLoaded(this.owner.settings);
    }
}
