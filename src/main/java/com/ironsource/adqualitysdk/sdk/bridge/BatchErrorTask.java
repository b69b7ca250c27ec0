/*
 * Runs on a worker as a SafeTask and hands the event data and a tag to onResultWithTag on the
 * callback reached through the owner's outer object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class BatchErrorTask extends SafeTask {
    private BatchCallback owner;
    private EventData eventData;
    private String tag;

    BatchErrorTask(BatchCallback owner, EventData eventData, String tag) {
        this.owner = owner;
        this.eventData = eventData;
        this.tag = tag;
    }

    @Override
    public final void execute() {
        this.owner.outer.callback.onResultWithTag(this.eventData, this.tag);
    }
}
