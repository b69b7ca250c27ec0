package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

// Injects the tracking script (the monitor's configured session script) into a WebView's page.
final class WebViewBridge {
    private final String script;

    // The debug flag is passed by the tracker; what it switched is not known.
    WebViewBridge(String script, boolean debug) {
        this.script = script;
    }

    final void attachTo(WebView webView) {
        // Runs the script against the page that is currently loaded, with no result callback. Like
        // every WebView call, it must run on the UI thread.
        webView.evaluateJavascript(script, null);
    }
}
