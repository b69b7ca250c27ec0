package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class SdkSettings$4 implements ActionCallback {

    final SdkSettings settings;
    final boolean reportEnabled;
    final Context context;
    final boolean verbose;
    final String token;
    final boolean forceStart;

    SdkSettings$4(SdkSettings settings, boolean z, Context context, boolean z2, String str,
            boolean z3) {
        this.settings = settings;
        this.reportEnabled = z;
        this.context = context;
        this.verbose = z2;
        this.token = str;
        this.forceStart = z3;
    }

    @Override
    public final void execute() {
        ThreadUtils.postToBackgroundThread(new SdkSettings$4$4(this));
    }
}
