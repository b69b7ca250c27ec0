/*
 * Attaches one monitor to each WebView and fans the events from its WebViewListener and
 * WebChromeListener out to any number of WebViewEventListeners. forView looks up or creates the
 * monitor in a static WeakHashMap keyed by the WebView, and the constructor wraps the view in a
 * WebViewWrapper and binds both clients through it. Each dispatch method copies the listener set
 * before iterating.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewMonitor implements WebViewEventListener {

    /**
     * Shared by all monitors; keys are held weakly by WeakHashMap.
     */
    private static Map<WebView, WebViewMonitor> viewRegistry = new WeakHashMap<>();
    private Set<WebViewEventListener> listeners;
    private WebViewWrapper bridge;

    /**
     * Prefix that marks bridge URLs; read by WebViewListener.
     */
    String bridgeName;

    private WebViewMonitor(WebView webView, String bridgeName) {
        this.listeners = new HashSet<>();
        this.bridgeName = bridgeName;
        this.bridge = new WebViewWrapper(webView);
        this.bridge.bindWebViewClient(new WebViewListener(this));
        this.bridge.bindWebChromeClient(new WebChromeListener(this));
    }

    /**
     * Returns the monitor registered for the given WebView, creating one if there is none yet.
     */
    public static WebViewMonitor forView(WebView webView, String bridgeName) {
        WebViewMonitor monitor = viewRegistry.get(webView);
        if (monitor == null) {
            // bridgeName only takes effect here; a later call for the same WebView returns the
            // existing monitor with its first name.
            monitor = new WebViewMonitor(webView, bridgeName);
            viewRegistry.put(webView, monitor);
        }
        return monitor;
    }

    public final void setWebViewClient() {
        // Binds a fresh WebViewListener, so its recorded URL and page flags start over.
        this.bridge.bindWebViewClient(new WebViewListener(this));
    }

    public final void setChromeClient() {
        // A fresh WebChromeListener re-arms the one-time full-progress event.
        this.bridge.bindWebChromeClient(new WebChromeListener(this));
    }

    public final void addListener(WebViewEventListener listener) {
        // Backed by a HashSet, so adding the same listener twice keeps one entry and dispatch
        // order is unspecified.
        this.listeners.add(listener);
    }

    public final void removeListener(WebViewEventListener listener) {
        this.listeners.remove(listener);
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
        // Iterating a copy lets a listener add or remove listeners during the callback; null
        // entries are skipped.
        for (WebViewEventListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onPageUpdated(webView);
            }
        }
    }

    @Override
    public final void onMessage(WebView webView, String prefix, String message) {
        for (WebViewEventListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onMessage(webView, prefix, message);
            }
        }
    }

    @Override
    public final void onUrlLoaded(WebView webView, String url, boolean isPageTransitioned) {
        for (WebViewEventListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onUrlLoaded(webView, url, isPageTransitioned);
            }
        }
    }

    @Override
    public final void onPrompt(WebView webView, String message) {
        for (WebViewEventListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onPrompt(webView, message);
            }
        }
    }
}
