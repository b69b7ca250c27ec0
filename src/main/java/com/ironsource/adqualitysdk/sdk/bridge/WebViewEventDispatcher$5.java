package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class WebViewEventDispatcher$5 implements JsCallbackListener {

    @Override
    public final void onStart(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void onStartWithValue(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }

    @Override
    public final void onStop(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void onPause(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void onPauseWithValue(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }

    @Override
    public final void onResume(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void onReset(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void onResetWithValue(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }
}
