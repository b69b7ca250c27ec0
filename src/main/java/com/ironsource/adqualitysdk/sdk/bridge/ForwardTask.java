package com.ironsource.adqualitysdk.sdk.bridge;

final class ForwardTask extends SafeTask {
    private EventForwarder forwarder;

    ForwardTask(EventForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void execute() {
        EventReporter2.forwardEvent(this.forwarder.reporter);
    }
}
