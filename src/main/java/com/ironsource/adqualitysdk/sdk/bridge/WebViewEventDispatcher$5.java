package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class WebViewEventDispatcher$5 implements JsCallbackListener {

    @Override
    public final void dispatchAdClicked(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void dispatchAdData(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }

    @Override
    public final void dispatchAdClosed(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void dispatchAdLoaded(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void dispatchAdFailed(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }

    @Override
    public final void dispatchAdShown(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void dispatchAdImpression(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void dispatchAdRewarded(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }
}
