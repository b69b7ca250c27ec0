package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewEventAdapter implements JsCallbackListener {

    @Override
    public void dispatchAdClicked(JSONObject jSONObject, Object obj, Object obj2) {
        startView(jSONObject, (View) obj, (Activity) obj2);
    }

    @Override
    public void dispatchAdData(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        startViewWithValue(jSONObject, (View) obj, obj2, (Activity) obj3);
    }

    @Override
    public void dispatchAdClosed(JSONObject jSONObject, Object obj, Object obj2) {
        stopView(jSONObject, (View) obj, (Activity) obj2);
    }

    @Override
    public void dispatchAdLoaded(JSONObject jSONObject, Object obj, Object obj2) {
        pauseView(jSONObject, (View) obj, (Activity) obj2);
    }

    @Override
    public void dispatchAdFailed(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        stopViewWithValue(jSONObject, (View) obj, obj2, (Activity) obj3);
    }

    @Override
    public void dispatchAdShown(JSONObject jSONObject, Object obj, Object obj2) {
        resumeView(jSONObject, (View) obj, (Activity) obj2);
    }

    @Override
    public void dispatchAdImpression(JSONObject jSONObject, Object obj, Object obj2) {
        resetView(jSONObject, (View) obj, (Activity) obj2);
    }

    @Override
    public void dispatchAdRewarded(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        resetViewWithValue(jSONObject, (View) obj, obj2, (Activity) obj3);
    }

    public void startView(JSONObject jSONObject, View view, Activity activity) {
    }

    public void startViewWithValue(JSONObject jSONObject, View view, Object obj, Activity activity) {
    }

    public void stopView(JSONObject jSONObject, View view, Activity activity) {
    }

    public void stopViewWithValue(JSONObject jSONObject, View view, Object obj, Activity activity) {
    }

    public void pauseView(JSONObject jSONObject, View view, Activity activity) {
    }

    public void resumeView(JSONObject jSONObject, View view, Activity activity) {
    }

    public void resetView(JSONObject jSONObject, View view, Activity activity) {
    }

    public void resetViewWithValue(JSONObject jSONObject, View view, Object obj, Activity activity) {
    }
}
