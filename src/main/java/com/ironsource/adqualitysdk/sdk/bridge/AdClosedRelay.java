/*
 * Captures an ad-closed event's params, view and context, then passes them unchanged to the
 * listener's dispatchAdClosed when the task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdClosedRelay extends SafeTask {
    private JsCallbackListener listener;
    private JSONObject params;
    private Object view;
    private Object context;

    AdClosedRelay(JsCallbackListener listener, JSONObject params, Object view, Object context) {
        this.listener = listener;
        this.params = params;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void execute() {
        this.listener.dispatchAdClosed(this.params, this.view, this.context);
    }
}
