/*
 * Adapts JsCallbackListener to typed hooks. Each dispatch method casts the untyped webView and
 * activity arguments to WebView and Activity, then calls the matching on-method. Every hook is
 * empty, so subclasses override only the events they handle. The data and params arguments pass
 * through unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewCallbacks implements JsCallbackListener {

    /**
     * Empty by default, so an event without an override is silently dropped.
     */
    public void onAdClicked(JSONObject data, WebView webView, Activity activity){}
    public void onAdData(JSONObject data, WebView webView, Object params, Activity activity){}
    public void onAdClosed(JSONObject data, WebView webView, Activity activity){}
    public void onAdFailed(JSONObject data, WebView webView, Object params, Activity activity){}
    public void onAdShown(JSONObject data, WebView webView, Activity activity){}
    public void onAdLoaded(JSONObject data, WebView webView, Activity activity){}
    public void onAdImpression(JSONObject data, WebView webView, Activity activity){}
    public void onAdRewarded(JSONObject data, WebView webView, Object params, Activity activity){}


    /**
     * The casts run before the hook, so a non-WebView or non-Activity argument throws
     * ClassCastException here, while null reaches the hook as null.
     */
    @Override
    public void dispatchAdClicked(JSONObject data, Object webView, Object activity) {
        onAdClicked(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void dispatchAdFailed(JSONObject data, Object webView, Object params, Object activity) {
        // params is passed through uncast, so its type is whatever the dispatcher supplied.
        onAdFailed(data, (WebView) webView, params, (Activity) activity);
    }

    @Override
    public void dispatchAdClosed(JSONObject data, Object webView, Object activity) {
        onAdClosed(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void dispatchAdData(JSONObject data, Object webView, Object params, Object activity) {
        onAdData(data, (WebView) webView, params, (Activity) activity);
    }

    @Override
    public void dispatchAdShown(JSONObject data, Object webView, Object activity) {
        onAdShown(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void dispatchAdLoaded(JSONObject data, Object webView, Object activity) {
        onAdLoaded(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void dispatchAdImpression(JSONObject data, Object webView, Object activity) {
        onAdImpression(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void dispatchAdRewarded(JSONObject data, Object webView, Object params, Object activity) {
        onAdRewarded(data, (WebView) webView, params, (Activity) activity);
    }
}
