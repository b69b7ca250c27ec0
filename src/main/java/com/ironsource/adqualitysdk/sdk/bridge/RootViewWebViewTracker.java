/*
 * A tracker variant that resolves a web view's target to that view's root view, obtained through
 * ViewUtils.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class RootViewWebViewTracker extends WebViewTracker {

    @Override
    final Object resolveTarget(WebView webView) {
        return ViewUtils.getRootView(webView);
    }
}
