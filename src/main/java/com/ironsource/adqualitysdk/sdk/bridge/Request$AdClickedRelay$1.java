package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class Request$AdClickedRelay$1 extends SafeTask {
    private JsCallbackListener val$listener;
    private JSONObject val$params;
    private Object val$arg1;
    private Object val$arg2;

    Request$AdClickedRelay$1(JsCallbackListener listener, JSONObject params, Object arg1, Object arg2) {
        this.val$listener = listener;
        this.val$params = params;
        this.val$arg1 = arg1;
        this.val$arg2 = arg2;
    }

    @Override
    public final void execute() {
        this.val$listener.dispatchAdClicked(this.val$params, this.val$arg1, this.val$arg2);
    }
}
