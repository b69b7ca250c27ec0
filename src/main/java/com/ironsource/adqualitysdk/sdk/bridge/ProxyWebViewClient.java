/*
 * Sits between a WebView and two clients: the SDK-side one and the one the WebView had before.
 * URL-loading decisions, page start and page finish go to the SDK client first. Every other
 * callback goes only to the original client, whose return value becomes the result; these include
 * resource interception, errors, SSL, auth, key, scale, renderer and safe-browsing events.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Set on a tracked WebView in place of its client: the page events the SDK's own client handles go
 * to it first, then every call goes on to the client the WebView had before (a default one if none).
 */
final class ProxyWebViewClient extends WebViewClient implements EntryRegistry.ClientListener {
    /**
     * Never null, because the constructor substitutes a default WebViewClient.
     */
    private final WebViewClient original;
    /**
     * Not checked for null, yet it is called for every URL-loading decision and page start or
     * finish.
     */
    private final WebViewClient ours;

    ProxyWebViewClient(WebViewClient original, WebViewClient ours) {
        this.original = original != null ? original : new WebViewClient();
        this.ours = ours;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If the SDK client returns true, the original is skipped and the load is cancelled. If it
        // returns false, the original decides.
        return ours.shouldOverrideUrlLoading(view, url) || original.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Each overload is forwarded to the matching overload of both clients, with the same
        // short-circuit as the string variant.
        return ours.shouldOverrideUrlLoading(view, request) || original.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The SDK client learns of page start and, below, page finish before the original does.
        ours.onPageStarted(view, url, favicon);
        original.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ours.onPageFinished(view, url);
        original.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Resource loads and commit-visible events bypass the SDK client.
        original.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        original.onPageCommitVisible(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The response comes from the original alone. A default client returns null, which lets
        // the WebView load the resource normally.
        return original.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return original.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        original.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Load and HTTP errors are reported only to the original client.
        original.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        original.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        original.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        original.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The original decides SSL errors. A default WebViewClient cancels the load.
        original.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        original.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // A default client cancels the auth request, so the page gets no credentials unless the
        // app's client supplies them.
        original.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Key events are decided by the original. A default client returns false for most keys, so
        // the WebView handles them.
        return original.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        original.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        original.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        original.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // A default client returns false here, and the app process is then terminated when the
        // renderer is gone.
        return original.onRenderProcessGone(view, detail);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        // Safe-browsing hits go only to the original. A default client answers by showing the
        // interstitial.
        original.onSafeBrowsingHit(view, request, threatType, callback);
    }
}
