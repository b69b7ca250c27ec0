/*
 * Hands every broadcast Intent it receives straight to ActivityUtils.handleIntent, which does all
 * the work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IntentForwardingReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        ActivityUtils.handleIntent(intent);
    }
}
