/*
 * When the settings store completes, tells the owning InitTask's SdkSettings, through
 * onStorageLoaded, that its storage has loaded.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AppKeyStoredCallback implements SettingsStore.CompletionCallback {

    private InitTask owner;

    AppKeyStoredCallback(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        SdkSettings.onStorageLoaded(this.owner.settings);
    }
}
