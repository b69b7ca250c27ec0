package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

// Handles one connectivity broadcast off the main thread: checks the network, then on the main
// thread records the state and runs the waiting jobs when connected (NetworkConnectedTask), or records the loss
// (NetworkLostTask when it was connected, NetworkStillDownTask when it was not).
final class NetworkCheckTask extends SafeTask {
    final ConnectivityReceiver receiver;
    private final Context context;

    NetworkCheckTask(ConnectivityReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void execute() {
        // The check runs on this task's thread. Only the state changes and listener calls go to
        // the main thread.
        if (ConnectivityReceiver.isNetworkAvailable(this.receiver, this.context)) {
            ThreadUtils.runOnMainThread(new NetworkConnectedTask(this));
        } else if (this.receiver.isConnected()) {
            ThreadUtils.runOnMainThread(new NetworkLostTask(this));
        } else {
            ThreadUtils.runOnMainThread(new NetworkStillDownTask(this));
        }
    }
}
