package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class LocalBroadcaster$5 extends Handler {
    final private LocalBroadcaster broadcaster;

    LocalBroadcaster$5(final LocalBroadcaster broadcaster, final Looper looper) {
        super(looper);
        this.broadcaster = broadcaster;
    }

    @Override
    public final void handleMessage(final Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
        } else {
            LocalBroadcaster.access$30500(this.broadcaster);
        }
    }
}
