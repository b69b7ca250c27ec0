/*
 * Starts another configuration load by calling refresh() on the outer object held by its
 * ConnectivityRetryJob.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryRefreshTask extends SafeTask {

    private ConnectivityRetryJob owner;

    RetryRefreshTask(ConnectivityRetryJob owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.outer.refresh();
    }
}
