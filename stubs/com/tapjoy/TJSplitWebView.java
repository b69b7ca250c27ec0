// Stand-in for the Tapjoy SDK class com.tapjoy.TJSplitWebView (compile/test only, not shipped).
package com.tapjoy;

public class TJSplitWebView {
    private final String lastUrl;

    public TJSplitWebView(String lastUrl) {
        this.lastUrl = lastUrl;
    }

    public String getLastUrl() {
        return lastUrl;
    }
}
