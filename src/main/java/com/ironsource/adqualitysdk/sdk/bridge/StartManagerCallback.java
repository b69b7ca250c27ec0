/*
 * Carries the start parameters and, when executed, posts a StartManagerTask that holds this
 * callback to a background thread, so starting the manager happens off the calling thread; the
 * task reads these final fields back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class StartManagerCallback implements ActionCallback {

    final SdkSettings settings;
    final boolean reportEnabled;
    final Context context;
    final boolean verbose;
    final String token;
    final boolean forceStart;

    StartManagerCallback(SdkSettings settings, boolean reportEnabled, Context context, boolean verbose, String token,
            boolean forceStart) {
        this.settings = settings;
        this.reportEnabled = reportEnabled;
        this.context = context;
        this.verbose = verbose;
        this.token = token;
        this.forceStart = forceStart;
    }

    @Override
    public final void execute() {
        ThreadUtils.postToBackgroundThread(new StartManagerTask(this));
    }
}
