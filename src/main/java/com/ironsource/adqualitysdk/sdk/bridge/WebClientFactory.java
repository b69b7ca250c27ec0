package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Reads the clients a WebView currently has, so a proxy can chain to them.
final class WebClientFactory {

    /**
     * Has static helpers only.
     */
    private WebClientFactory() {
    }

    // The framework exposes the clients from API 26; below that they are not readable (null).
    static WebViewClient createWebViewClient(WebView webView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebViewClient() : null;
    }

    static WebChromeClient createWebChromeClient(WebView webView) {
        // Uses the same API 26 gate as the WebViewClient reader, so callers must handle null on
        // older devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebChromeClient() : null;
    }
}
