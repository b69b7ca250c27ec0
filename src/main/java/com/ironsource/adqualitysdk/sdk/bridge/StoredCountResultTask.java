/*
 * When run, delivers the stored count to the listener of the ReadStoredCountTask that created it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StoredCountResultTask extends SafeTask {
    private ReadStoredCountTask parent;
    private int count;

    StoredCountResultTask(ReadStoredCountTask task, int count) {
        this.parent = task;
        this.count = count;
    }

    @Override
    public final void execute() {
        this.parent.listener.onResult(this.count);
    }
}
