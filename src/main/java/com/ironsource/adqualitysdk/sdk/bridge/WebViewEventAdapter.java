package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventAdapter implements JsCallbackListener {

    @Override
    public void dispatchAdClicked(JSONObject jSONObject, Object obj, Object obj2) {
        startWebView(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public void dispatchAdData(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        startWebViewWithValue(jSONObject, (WebView) obj, obj2, (View) obj3);
    }

    @Override
    public void dispatchAdClosed(JSONObject jSONObject, Object obj, Object obj2) {
        stopWebView(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public void dispatchAdLoaded(JSONObject jSONObject, Object obj, Object obj2) {
        pauseWebView(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public void dispatchAdFailed(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        pauseWebViewWithValue(jSONObject, (WebView) obj, obj2, (View) obj3);
    }

    @Override
    public void dispatchAdShown(JSONObject jSONObject, Object obj, Object obj2) {
        resumeWebView(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public void dispatchAdImpression(JSONObject jSONObject, Object obj, Object obj2) {
        resetWebView(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public void dispatchAdRewarded(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        stopWebViewWithValue(jSONObject, (WebView) obj, obj2, (View) obj3);
    }

    public void startWebView(JSONObject jSONObject, WebView webView, View view) {
    }

    public void startWebViewWithValue(JSONObject jSONObject, WebView webView, Object obj, View view) {
    }

    public void stopWebView(JSONObject jSONObject, WebView webView, View view) {
    }

    public void stopWebViewWithValue(JSONObject jSONObject, WebView webView, Object obj, View view) {
    }

    public void pauseWebView(JSONObject jSONObject, WebView webView, View view) {
    }

    public void pauseWebViewWithValue(JSONObject jSONObject, WebView webView, Object obj, View view) {
    }

    public void resumeWebView(JSONObject jSONObject, WebView webView, View view) {
    }

    public void resetWebView(JSONObject jSONObject, WebView webView, View view) {
    }
}
