/*
 * Turns the generic JsCallbackListener callbacks into typed no-op hooks over a WebView and its
 * context View, so a subclass overrides only the hooks it needs. Each dispatch method casts its
 * view argument to WebView and its context to View, then calls exactly one hook. The pairs are:
 * clicked to startWebView, data to startWebViewWithValue, closed to stopWebView, loaded to
 * pauseWebView, failed to pauseWebViewWithValue, shown to resumeWebView, impression to
 * resetWebView, and rewarded to stopWebViewWithValue. Arguments of any other non-null type throw
 * ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventAdapter implements JsCallbackListener {

    @Override
    public void dispatchAdClicked(JSONObject data, Object view, Object context) {
        startWebView(data, (WebView) view, (View) context);
    }

    @Override
    public void dispatchAdData(JSONObject data, Object view, Object extra, Object context) {
        startWebViewWithValue(data, (WebView) view, extra, (View) context);
    }

    @Override
    public void dispatchAdClosed(JSONObject data, Object view, Object context) {
        stopWebView(data, (WebView) view, (View) context);
    }

    @Override
    public void dispatchAdLoaded(JSONObject data, Object view, Object context) {
        pauseWebView(data, (WebView) view, (View) context);
    }

    @Override
    public void dispatchAdFailed(JSONObject data, Object view, Object extra, Object context) {
        // A failure goes to the pause hook that takes an extra value, not to a stop hook.
        pauseWebViewWithValue(data, (WebView) view, extra, (View) context);
    }

    @Override
    public void dispatchAdShown(JSONObject data, Object view, Object context) {
        resumeWebView(data, (WebView) view, (View) context);
    }

    @Override
    public void dispatchAdImpression(JSONObject data, Object view, Object context) {
        resetWebView(data, (WebView) view, (View) context);
    }

    @Override
    public void dispatchAdRewarded(JSONObject data, Object view, Object extra, Object context) {
        // A reward goes to the stop hook that takes an extra value. No hook here pairs a reset
        // with an extra value.
        stopWebViewWithValue(data, (WebView) view, extra, (View) context);
    }

    /**
     * Each hook body is empty, so any event without an override is silently dropped.
     */
    public void startWebView(JSONObject data, WebView webView, View view) {
    }

    public void startWebViewWithValue(JSONObject data, WebView webView, Object extra, View view) {
    }

    public void stopWebView(JSONObject data, WebView webView, View view) {
    }

    public void stopWebViewWithValue(JSONObject data, WebView webView, Object extra, View view) {
    }

    public void pauseWebView(JSONObject data, WebView webView, View view) {
    }

    public void pauseWebViewWithValue(JSONObject data, WebView webView, Object extra, View view) {
    }

    public void resumeWebView(JSONObject data, WebView webView, View view) {
    }

    public void resetWebView(JSONObject data, WebView webView, View view) {
    }
}
