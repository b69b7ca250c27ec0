package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class SdkSettings$10 extends SafeTask {

    private ISAdQualityInitListener listener;
    private ISAdQualityInitError error;
    private String message;

    SdkSettings$10(ISAdQualityInitListener iSAdQualityInitListener, ISAdQualityInitError iSAdQualityInitError, String str) {

        this.listener = iSAdQualityInitListener;
        this.error = iSAdQualityInitError;
        this.message = str;

    }

    @Override
    public final void execute() {
        ISAdQualityInitListener iSAdQualityInitListener = this.listener;
        if (iSAdQualityInitListener != null) {
            iSAdQualityInitListener.adQualitySdkInitFailed(this.error, this.message);
        }
    }
}
