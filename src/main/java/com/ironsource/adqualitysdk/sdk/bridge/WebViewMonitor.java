package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewMonitor implements WebViewEventListener {

    private static Map<WebView, WebViewMonitor> viewRegistry = new WeakHashMap<>();
    private Set<WebViewEventListener> listeners;
    private WebViewWrapper bridge;

    String bridgeName;

    private WebViewMonitor(WebView webView, String str) {
        this.listeners = new HashSet<>();
        this.bridgeName = str;
        this.bridge = new WebViewWrapper(webView);
        this.bridge.bindWebViewClient(new WebViewListener(this));
        this.bridge.bindWebChromeClient(new WebChromeListener(this));
    }

    /**
     * Returns the monitor registered for the given WebView, creating one if there is none yet.
     */
    public static WebViewMonitor forView(WebView webView, String str) {
        WebViewMonitor bridgeClient = viewRegistry.get(webView);
        if (bridgeClient == null) {
            bridgeClient = new WebViewMonitor(webView, str);
            viewRegistry.put(webView, bridgeClient);
        }
        return bridgeClient;
    }

    public final void setWebViewClient() {
        this.bridge.bindWebViewClient(new WebViewListener(this));
    }

    public final void setChromeClient() {
        this.bridge.bindWebChromeClient(new WebChromeListener(this));
    }

    public final void addListener(WebViewEventListener webViewEventListener) {
        this.listeners.add(webViewEventListener);
    }

    public final void removeListener(WebViewEventListener webViewEventListener) {
        this.listeners.remove(webViewEventListener);
    }

    public final boolean isReady() {
        return this.bridge.isClientAttached();
    }

    public final WebView getWebView() {
        return this.bridge.getWebView();
    }

    public final EntryRegistry.ClientListener getBridgeState() {
        return this.bridge.getClientListener();
    }

    @Override
    public final void onPageUpdated(WebView webView) {
        for (WebViewEventListener next : new HashSet<>(this.listeners)) {
            if (next != null) {
                next.onPageUpdated(webView);
            }
        }
    }

    @Override
    public final void onMessage(WebView webView, String str, String str2) {
        for (WebViewEventListener next : new HashSet<>(this.listeners)) {
            if (next != null) {
                next.onMessage(webView, str, str2);
            }
        }
    }

    @Override
    public final void onUrlLoaded(WebView webView, String str, boolean z) {
        for (WebViewEventListener next : new HashSet<>(this.listeners)) {
            if (next != null) {
                next.onUrlLoaded(webView, str, z);
            }
        }
    }

    @Override
    public final void onPrompt(WebView webView, String str) {
        for (WebViewEventListener next : new HashSet<>(this.listeners)) {
            if (next != null) {
                next.onPrompt(webView, str);
            }
        }
    }
}
