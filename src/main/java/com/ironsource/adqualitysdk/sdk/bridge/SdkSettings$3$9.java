package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class SdkSettings$3$9 implements ISAdQualityAdListener {

    private SdkSettings$3 owner;

    SdkSettings$3$9(SdkSettings$3 settings$3) {
        this.owner = settings$3;
    }

    @Override
    public final void adDisplayed(String str, ISAdQualityAdType iSAdQualityAdType) {
        if (SdkSettings.getAdListener(this.owner.settings) != null) {
            SdkSettings.getAdListener(this.owner.settings).adDisplayed(str, iSAdQualityAdType);
        }
    }

    @Override
    public final void adClosed(String str, ISAdQualityAdType iSAdQualityAdType) {
        if (SdkSettings.getAdListener(this.owner.settings) != null) {
            SdkSettings.getAdListener(this.owner.settings).adClosed(str, iSAdQualityAdType);
        }
    }
}
