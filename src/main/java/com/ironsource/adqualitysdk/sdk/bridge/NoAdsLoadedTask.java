/*
 * Reports an empty ad list to the listener of the parent LoadStoredAdsTask, passing a new
 * ArrayList on each run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class NoAdsLoadedTask extends SafeTask {
    private LoadStoredAdsTask parent;
    NoAdsLoadedTask(LoadStoredAdsTask task) {
        this.parent = task;
    }

    @Override
    public final void execute() {
        this.parent.listener.onAdsLoaded(new ArrayList<>());
    }
}
