/*
 * Runs as a SafeTask and passes the event data, with no tag, to onResult on the callback reached
 * through the owner's outer object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class BatchTask extends SafeTask {
    private BatchCallback owner;
    private EventData eventData;

    BatchTask(BatchCallback owner, EventData eventData) {
        this.owner = owner;
        this.eventData = eventData;
    }

    @Override
    public final void execute() {
        this.owner.outer.callback.onResult(this.eventData);
    }
}
