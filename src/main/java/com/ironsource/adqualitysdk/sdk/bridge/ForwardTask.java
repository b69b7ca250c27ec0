/*
 * When executed, asks the forwarder's pipeline to schedule a batch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ForwardTask extends SafeTask {
    private EventForwarder forwarder;

    ForwardTask(EventForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void execute() {
        EventPipeline.scheduleBatch(this.forwarder.reporter);
    }
}
