/*
 * Lets one WebView serve two chrome clients. Only progress changes and JavaScript prompts reach
 * the SDK-side client. Progress goes to both clients, SDK side first. A prompt reaches the
 * original only when the SDK client returns false. Every other callback goes straight to the
 * original, so the original's return value alone decides what the WebView does.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Set on a tracked WebView in place of its chrome client: progress and prompts go to the SDK's own
 * client first, then every call goes on to the chrome client the WebView had before.
 */
final class ProxyWebChromeClient extends WebChromeClient implements EntryRegistry.ClientListener {
    /**
     * Never null, because the constructor substitutes a default WebChromeClient. The forwarding
     * methods therefore need no null checks.
     */
    private final WebChromeClient original;
    /**
     * Not checked for null. It must be supplied, since progress and prompt calls reach it
     * unconditionally.
     */
    private final WebChromeClient ours;

    ProxyWebChromeClient(WebChromeClient original, WebChromeClient ours) {
        this.original = original != null ? original : new WebChromeClient();
        this.ours = ours;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The SDK client sees each progress value before the original does.
        ours.onProgressChanged(view, newProgress);
        original.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Short-circuits: when the SDK client returns true, the original is never called and the
        // result is true. When it returns false, the original's answer is returned.
        return ours.onJsPrompt(view, url, message, defaultValue, result)
                || original.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Titles, icons and custom views from here on are seen only by the original client.
        original.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        original.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        original.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        original.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        original.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onHideCustomView() {
        original.onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // A default WebChromeClient returns false here, which declines the new window.
        return original.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        original.onRequestFocus(view);
    }

    @Override
    public void onCloseWindow(WebView window) {
        original.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Alert, confirm and before-unload dialogs bypass the SDK client. The original's boolean
        // decides whether the WebView handles the dialog itself.
        return original.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return original.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return original.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        original.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        original.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Permission grants and cancellations are left entirely to the original client.
        original.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        original.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return original.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The default client returns null, so the WebView then uses its own poster.
        return original.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return original.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        original.getVisitedHistory(callback);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A default WebChromeClient returns false, so without an app client no file chooser is
        // shown.
        return original.onShowFileChooser(view, filePathCallback, fileChooserParams);
    }
}
