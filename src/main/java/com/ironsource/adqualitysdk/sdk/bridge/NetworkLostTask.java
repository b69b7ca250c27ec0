/*
 * Runs on the main thread when a receiver that was connected loses the network. It clears the
 * connected flag first, then iterates its listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkLostTask extends SafeTask {
    private NetworkCheckTask parent;

    NetworkLostTask(NetworkCheckTask task) {
        super();
        this.parent = task;
    }

    @Override
    public final void execute() {
        ConnectivityReceiver.setConnectedState(this.parent.receiver, false);
        this.parent.receiver.iterateListeners();
    }
}
