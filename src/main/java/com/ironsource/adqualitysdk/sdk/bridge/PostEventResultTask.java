/*
 * Delivers one finished event JSON to the callback of the PostEventTask that built it, after that
 * task hands it to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class PostEventResultTask extends SafeTask {
    private PostEventTask parent;
    private JSONObject event;

    PostEventResultTask(PostEventTask task, JSONObject result) { parent = task; event = result; }

    @Override
    public final void execute() { parent.callback.onEventGenerated(event); }
}
