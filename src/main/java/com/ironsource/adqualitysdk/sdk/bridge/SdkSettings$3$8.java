package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class SdkSettings$3$8 implements ISAdQualityInitListener {

    private SdkSettings$3 owner;

    SdkSettings$3$8(SdkSettings$3 owner) {
        this.owner = owner;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkSettings.onInitSuccess(this.owner.settings);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message){
        SdkSettings.notifyInitFailed(this.owner.settings, error, message);
    }
}
