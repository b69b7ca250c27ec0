/*
 * Keeps an ad-failure event's params, view, extra object and context until the task runs, then
 * hands all four, unchanged, to the listener's dispatchAdFailed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdFailedRelay extends SafeTask {
    private JsCallbackListener listener;
    private JSONObject params;
    private Object view;
    private Object extra;
    private Object context;

    AdFailedRelay(JsCallbackListener listener, JSONObject params, Object view, Object extra, Object context) {
        this.listener = listener;
        this.params = params;
        this.view = view;
        this.extra = extra;
        this.context = context;
    }

    @Override
    public final void execute() {
        this.listener.dispatchAdFailed(this.params, this.view, this.extra, this.context);
    }
}
