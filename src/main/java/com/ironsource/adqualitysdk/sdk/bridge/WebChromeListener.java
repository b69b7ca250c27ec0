/*
 * Forwards JavaScript prompts and the first full-progress event of a WebView to its
 * WebViewMonitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebChromeListener extends WebChromeClient {
  private WebViewMonitor owner;
  private boolean loaded;

  WebChromeListener(WebViewMonitor owner) {
    this.loaded = false;
    this.owner = owner;
  }

  @Override
  public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
    this.owner.onPrompt(webView, message);
    // Returning false leaves the WebView's default prompt handling in place; the monitor only
    // observes the message.
    return false;
  }

  @Override
  public final void onProgressChanged(WebView webView, int newProgress) {
    // loaded is never reset, so this fires once per listener instance; binding a new
    // WebChromeListener re-arms it.
    if (newProgress == 100 && !this.loaded) {
      this.loaded = true;
      this.owner.onPageUpdated(webView);
    }
  }
}
