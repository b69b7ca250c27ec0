/*
 * Handler bound to the given looper. Message code 1 makes LocalBroadcaster deliver its pending
 * broadcasts on that looper's thread; any other code falls back to the default Handler handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BroadcastDeliveryHandler extends Handler {
    final private LocalBroadcaster broadcaster;

    BroadcastDeliveryHandler(final LocalBroadcaster broadcaster, final Looper looper) {
        super(looper);
        this.broadcaster = broadcaster;
    }

    @Override
    public final void handleMessage(final Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
        } else {
            LocalBroadcaster.deliverPending(this.broadcaster);
        }
    }
}
