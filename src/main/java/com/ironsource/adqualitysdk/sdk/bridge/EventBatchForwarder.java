/*
 * Handles a generated event in batch mode: it adds device info to the JSON and posts it to the
 * pipeline's URL through the pipeline's poster. A BatchCallback wraps this forwarder so the
 * response handling can reach the events, receivers and result callback kept here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventBatchForwarder implements EventSender.EventCallback {
    final JSONArray events;
    final List receivers;
    /**
     * Reached by the batch tasks through owner.outer.callback to report results.
     */
    final ResultCallback callback;
    final EventPipeline reporter;

    EventBatchForwarder(EventPipeline reporter, JSONArray events, List receivers, ResultCallback callback) {
        this.reporter = reporter;
        this.events = events;
        this.receivers = receivers;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        EventPipeline.getSender(this.reporter).addDeviceInfo(json);
        EventPipeline.getPoster(this.reporter).dispatch(EventPipeline.getUrl(this.reporter), json, new BatchCallback(this));
    }
}
