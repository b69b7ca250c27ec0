package com.ironsource.adqualitysdk.sdk.bridge;

final class ForwardTask extends SafeTask {
    private EventForwarder eventListener;

    ForwardTask(EventForwarder forwarder) {
        this.eventListener = forwarder;
    }

    @Override
    public final void execute() {
        EventReporter2.forwardEvent(this.eventListener.reporter);
    }
}
