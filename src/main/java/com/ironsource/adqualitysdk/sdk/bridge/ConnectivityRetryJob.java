package com.ironsource.adqualitysdk.sdk.bridge;

// Waits for connectivity after a config load that could not reach the server, then loads again
// on the background thread (RetryRefreshTask).
final class ConnectivityRetryJob implements Job {
    final Refresher outer;
    private final ConnectivityReceiver receiver;

    ConnectivityRetryJob(Refresher outer, ConnectivityReceiver receiver) {
        this.outer = outer;
        this.receiver = receiver;
    }

    @Override
    public final void execute() {
        // Detaches from the receiver and stops it before the reload is posted; the reload itself
        // then runs on the background thread.
        this.receiver.unregister(this);
        this.receiver.stop();
        ThreadUtils.postToBackgroundThread(new RetryRefreshTask(this));
    }
}
