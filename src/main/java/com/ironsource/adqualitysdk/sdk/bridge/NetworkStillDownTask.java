/*
 * Runs on the main thread when the network is down and the receiver was not connected. Unlike the
 * lost case, it iterates the listeners first and only then sets the flag to false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkStillDownTask extends SafeTask {
    private NetworkCheckTask parent;

    NetworkStillDownTask(NetworkCheckTask task) {
        super();
        this.parent = task;
    }

    @Override
    public final void execute() {
        this.parent.receiver.iterateListeners();
        ConnectivityReceiver.setConnectedState(this.parent.receiver, false);
    }
}
