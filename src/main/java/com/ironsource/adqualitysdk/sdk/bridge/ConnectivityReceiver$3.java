package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

// Handles one connectivity broadcast off the main thread: checks the network, then on the main
// thread records the state and runs the waiting jobs when connected ($3$5), or records the loss
// ($3$1 when it was connected, $3$2 when it was not).
final class ConnectivityReceiver$3 extends SafeTask {
    final ConnectivityReceiver this$0Ref;
    private final Context context;

    ConnectivityReceiver$3(ConnectivityReceiver receiver, Intent intent, Context context) {
        this.this$0Ref = receiver;
        this.context = context;
    }

    @Override
    public final void execute() {
        if (ConnectivityReceiver.access$30500(this.this$0Ref, this.context)) {
            ThreadUtils.runOnMainThread(new ConnectivityReceiver$3$5(this));
        } else if (this.this$0Ref.isConnected()) {
            ThreadUtils.runOnMainThread(new ConnectivityReceiver$3$1(this));
        } else {
            ThreadUtils.runOnMainThread(new ConnectivityReceiver$3$2(this));
        }
    }
}
