/*
 * Captures an ad-loaded event's params, view and context, then passes them unchanged to the
 * listener's dispatchAdLoaded when the task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdLoadedRelay extends SafeTask {
    private JsCallbackListener listener;
    private JSONObject params;
    private Object view;
    private Object context;

    AdLoadedRelay(JsCallbackListener listener, JSONObject params, Object view, Object context) {
        this.listener = listener;
        this.params = params;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void execute() {
        this.listener.dispatchAdLoaded(this.params, this.view, this.context);
    }
}
