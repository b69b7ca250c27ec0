/*
 * Runs on the main thread after NetworkCheckTask finds the network available. It marks the
 * receiver connected, then notifies its listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkConnectedTask extends SafeTask {
    private NetworkCheckTask parent;

    NetworkConnectedTask(NetworkCheckTask task) {
        super();
        this.parent = task;
    }

    @Override
    public final void execute() {
        ConnectivityReceiver.setConnectedState(this.parent.receiver, true);
        this.parent.receiver.notifyListeners();
    }
}
