/*
 * A task that reports an init failure: it keeps the listener, error and message it was built with
 * and, when run, passes the error and message to the listener's adQualitySdkInitFailed. A null
 * listener makes execute do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitFailedTask extends SafeTask {

    private ISAdQualityInitListener listener;
    private ISAdQualityInitError error;
    private String message;

    InitFailedTask(ISAdQualityInitListener listener, ISAdQualityInitError error, String message) {

        this.listener = listener;
        this.error = error;
        this.message = message;

    }

    @Override
    public final void execute() {
        ISAdQualityInitListener initListener = this.listener;
        if (initListener != null) {
            initListener.adQualitySdkInitFailed(this.error, this.message);
        }
    }
}
