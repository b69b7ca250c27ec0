package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * Static helpers only; the private constructor prevents instances.
 */
final class WebViewUtils {

    private WebViewUtils() {
    }

    // Whether the WebView's client is still our proxy (the app may have set its own since).
    static boolean isClientSet(WebView webView) {
        return WebClientFactory.createWebViewClient(webView) instanceof EntryRegistry.ClientListener;
    }
}
