package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class Request$AdFailedRelay$3 extends SafeTask {
    private JsCallbackListener val$listener;
    private JSONObject val$params;
    private Object val$arg1;
    private Object val$arg2;
    private Object val$arg3;

    Request$AdFailedRelay$3(JsCallbackListener listener, JSONObject params, Object arg1, Object arg2, Object arg3) {
        this.val$listener = listener;
        this.val$params = params;
        this.val$arg1 = arg1;
        this.val$arg2 = arg2;
        this.val$arg3 = arg3;
    }

    @Override
    public final void execute() {
        this.val$listener.dispatchAdFailed(this.val$params, this.val$arg1, this.val$arg2, this.val$arg3);
    }
}
