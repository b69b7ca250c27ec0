package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

// Attaches the ad's WebViews on the main thread, then dispatches "loaded" with the first one.
final class AttachWebViewsTask implements Runnable {
    private final AdWebViewMonitor monitor;
    private final Object target;
    private final List webViews;
    private final JSONObject json;

    AttachWebViewsTask(AdWebViewMonitor monitor, Object target, List webViews, JSONObject json) {
        this.monitor = monitor;
        this.target = target;
        this.webViews = webViews;
        this.json = json;
    }

    @Override
    public final void run() {
        // Views are attached before resume, so they are already registered when "loaded" is sent.
        AdWebViewMonitor.attachViewsOf(monitor, target, webViews);
        // webViews must be non-empty and its first item a WebView, or get(0) or the cast throws.
        monitor.resumeWebView(json, (android.webkit.WebView) webViews.get(0), target);
    }
}
