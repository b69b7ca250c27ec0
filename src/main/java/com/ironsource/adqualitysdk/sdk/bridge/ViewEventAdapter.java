/*
 * Turns the generic JsCallbackListener callbacks into typed no-op hooks over View and Activity, so
 * a subclass overrides only the hooks it needs. Each dispatch method casts its view argument to
 * View and its context to Activity, then calls exactly one hook. The pairs are: clicked to
 * startView, data to startViewWithValue, closed to stopView, loaded to pauseView, failed to
 * stopViewWithValue, shown to resumeView, impression to resetView, and rewarded to
 * resetViewWithValue. Callers must pass objects of those types, or null, or the casts throw
 * ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewEventAdapter implements JsCallbackListener {

    @Override
    public void dispatchAdClicked(JSONObject data, Object view, Object context) {
        startView(data, (View) view, (Activity) context);
    }

    @Override
    public void dispatchAdData(JSONObject data, Object view, Object extra, Object context) {
        // The extra value is passed through as an uncast Object, so its meaning is left to the
        // overriding hook.
        startViewWithValue(data, (View) view, extra, (Activity) context);
    }

    @Override
    public void dispatchAdClosed(JSONObject data, Object view, Object context) {
        stopView(data, (View) view, (Activity) context);
    }

    @Override
    public void dispatchAdLoaded(JSONObject data, Object view, Object context) {
        pauseView(data, (View) view, (Activity) context);
    }

    @Override
    public void dispatchAdFailed(JSONObject data, Object view, Object extra, Object context) {
        stopViewWithValue(data, (View) view, extra, (Activity) context);
    }

    @Override
    public void dispatchAdShown(JSONObject data, Object view, Object context) {
        resumeView(data, (View) view, (Activity) context);
    }

    @Override
    public void dispatchAdImpression(JSONObject data, Object view, Object context) {
        resetView(data, (View) view, (Activity) context);
    }

    @Override
    public void dispatchAdRewarded(JSONObject data, Object view, Object extra, Object context) {
        resetViewWithValue(data, (View) view, extra, (Activity) context);
    }

    /**
     * Each hook body is empty, so any event without an override is silently dropped.
     */
    public void startView(JSONObject data, View view, Activity activity) {
    }

    public void startViewWithValue(JSONObject data, View view, Object extra, Activity activity) {
    }

    public void stopView(JSONObject data, View view, Activity activity) {
    }

    public void stopViewWithValue(JSONObject data, View view, Object extra, Activity activity) {
    }

    public void pauseView(JSONObject data, View view, Activity activity) {
    }

    public void resumeView(JSONObject data, View view, Activity activity) {
    }

    public void resetView(JSONObject data, View view, Activity activity) {
    }

    public void resetViewWithValue(JSONObject data, View view, Object extra, Activity activity) {
    }
}
