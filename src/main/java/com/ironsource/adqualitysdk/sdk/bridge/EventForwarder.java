package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventForwarder implements EventSender.EventCallback {
    final EventReporter2 reporter;

    EventForwarder(EventReporter2 reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        EventReporter2.getSender(this.reporter).addDeviceInfo(json);
        EventReporter2.dispatch(this.reporter, json, new ForwardTask(this));
    }
}
