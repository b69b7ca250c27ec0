/*
 * Forwards displayed and closed ad callbacks to the app's listener held by the owning InitTask's
 * SdkSettings. It rereads that listener on every call, so one set or cleared later is honored;
 * when none is set, the event is dropped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerRelay implements ISAdQualityAdListener {

    private InitTask owner;

    AdListenerRelay(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void adDisplayed(String adName, ISAdQualityAdType adType) {
        if (SdkSettings.getAdListener(this.owner.settings) != null) {
            SdkSettings.getAdListener(this.owner.settings).adDisplayed(adName, adType);
        }
    }

    @Override
    public final void adClosed(String adName, ISAdQualityAdType adType) {
        if (SdkSettings.getAdListener(this.owner.settings) != null) {
            SdkSettings.getAdListener(this.owner.settings).adClosed(adName, adType);
        }
    }
}
