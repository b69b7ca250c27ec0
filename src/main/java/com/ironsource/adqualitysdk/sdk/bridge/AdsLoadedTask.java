/*
 * Passes a finished list of ads to the onAdsLoaded callback of the given LoadStoredAdsTask's
 * listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AdsLoadedTask extends SafeTask {
    private LoadStoredAdsTask parent;
    private List ads;
    AdsLoadedTask(LoadStoredAdsTask task, List ads) {
        this.parent = task;
        this.ads = ads;
    }

    @Override
    public final void execute() {
        this.parent.listener.onAdsLoaded(this.ads);
    }
}
