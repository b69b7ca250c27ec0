package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewCallbacks implements JsCallbackListener {

    public void onStart(JSONObject data, WebView webView, Activity activity){}
    public void onStart(JSONObject data, WebView webView, Object params, Activity activity){}
    public void onStop(JSONObject data, WebView webView, Activity activity){}
    public void onStop(JSONObject data, WebView webView, Object params, Activity activity){}
    public void onResume(JSONObject data, WebView webView, Activity activity){}
    public void onPause(JSONObject data, WebView webView, Activity activity){}
    public void onDestroy(JSONObject data, WebView webView, Activity activity){}
    public void onDestroy(JSONObject data, WebView webView, Object params, Activity activity){}


    @Override
    public void onStart(JSONObject data, Object webView, Object activity) {
        onStart(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onStopWithData(JSONObject data, Object webView, Object params, Object activity) {
        onStop(data, (WebView) webView, params, (Activity) activity);
    }

    @Override
    public void onStop(JSONObject data, Object webView, Object activity) {
        onStop(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onStartWithData(JSONObject data, Object webView, Object params, Object activity) {
        onStart(data, (WebView) webView, params, (Activity) activity);
    }

    @Override
    public void onResume(JSONObject data, Object webView, Object activity) {
        onResume(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPause(JSONObject data, Object webView, Object activity) {
        onPause(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onDestroy(JSONObject data, Object webView, Object activity) {
        onDestroy(data, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onDestroyWithData(JSONObject data, Object webView, Object params, Object activity) {
        onDestroy(data, (WebView) webView, params, (Activity) activity);
    }
}
