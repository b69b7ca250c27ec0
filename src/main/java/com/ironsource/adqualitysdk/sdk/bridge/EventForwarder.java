/*
 * Handles a single generated event: it adds device info to the JSON and sends it through
 * EventPipeline.dispatch with a ForwardTask that schedules a batch when it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventForwarder implements EventSender.EventCallback {
    final EventPipeline reporter;

    EventForwarder(EventPipeline reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        EventPipeline.getSender(this.reporter).addDeviceInfo(json);
        EventPipeline.dispatch(this.reporter, json, new ForwardTask(this));
    }
}
