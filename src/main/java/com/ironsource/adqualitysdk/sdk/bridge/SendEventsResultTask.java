/*
 * Delivers the batch JSON built by a SendEventsTask to that task's callback, once it has been
 * handed to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SendEventsResultTask extends SafeTask {
    private SendEventsTask parent;
    private JSONObject data;

    SendEventsResultTask(SendEventsTask task, JSONObject result) { parent = task; data = result; }

    @Override
    public final void execute() { parent.callback.onEventGenerated(data); }
}
