package com.ironsource.adqualitysdk.sdk.bridge;

final class SdkSettings$3$5 implements SettingsStore.CompletionCallback {

    private SdkSettings$3 owner;

    SdkSettings$3$5(SdkSettings$3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        SdkSettings.onStorageLoaded(this.owner.settings);
    }
}
