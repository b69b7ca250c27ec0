/*
 * Adapts the init-listener interface for an InitTask: a success, or a failure with its error and
 * message, is forwarded to SdkSettings along with the settings object held by the owning task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitResultRelay implements ISAdQualityInitListener {

    private InitTask owner;

    InitResultRelay(InitTask owner) {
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
