package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebChromeListener extends WebChromeClient {
  private WebViewMonitor owner;
  private boolean loaded;

  WebChromeListener(WebViewMonitor bridgeClient) {
    this.loaded = false;
    this.owner = bridgeClient;
  }

  @Override
  public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
    this.owner.onPrompt(webView, str2);
    return false;
  }

  @Override
  public final void onProgressChanged(WebView webView, int i) {
    if (i == 100 && !this.loaded) {
      this.loaded = true;
      this.owner.onPageUpdated(webView);
    }
  }
}
