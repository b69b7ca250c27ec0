package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventBatchForwarder implements EventSender.EventCallback {
    final JSONArray events;
    final List receivers;
    final ResultCallback callback;
    final EventReporter2 reporter;

    EventBatchForwarder(EventReporter2 reporter, JSONArray events, List receivers, ResultCallback callback) {
        this.reporter = reporter;
        this.events = events;
        this.receivers = receivers;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        EventReporter2.getSender(this.reporter).addDeviceInfo(json);
        EventReporter2.getPoster(this.reporter).dispatch(EventReporter2.getUrl(this.reporter), json, new BatchCallback(this));
    }
}
