/*
 * Holds an ad-click event's JSON params, view and context from construction, so that when the task
 * runs later it can hand them to the listener's dispatchAdClicked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdClickedRelay extends SafeTask {
    private JsCallbackListener listener;
    private JSONObject params;
    private Object view;
    private Object context;

    AdClickedRelay(JsCallbackListener listener, JSONObject params, Object view, Object context) {
        this.listener = listener;
        this.params = params;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void execute() {
        this.listener.dispatchAdClicked(this.params, this.view, this.context);
    }
}
