package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewListener extends WebViewClient {

  private WebViewMonitor owner;
  private String originalUrl;

  private boolean pageStarted;
  private boolean pageFinished;

  WebViewListener(WebViewMonitor bridgeClient) {
    this.pageStarted = false;
    this.pageFinished = false;
    this.originalUrl = null;
    this.owner = bridgeClient;
  }

  @Override
  public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    this.owner.onPageUpdated(webView);
    this.pageStarted = true;
  }

  @Override
  public final void onPageFinished(WebView webView, String str) {
    this.owner.onPageUpdated(webView);
    this.pageStarted = false;
    this.pageFinished = true;
    if (this.originalUrl == null) {
      this.originalUrl = webView.getOriginalUrl();
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
    if (handleBridgeUrl(webView, str)) {
      return true;
    }
    if (this.originalUrl == null) {
      this.originalUrl = webView.getOriginalUrl();
    }
    this.owner.onUrlLoaded(webView, str, isPageTransitioned(webView));
    this.pageFinished = true;
    this.pageStarted = false;
    return false;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
    return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
  }

  private boolean isPageTransitioned(WebView webView) {
    return (this.pageStarted && this.pageFinished) || (webView.getOriginalUrl() != null && this.originalUrl != null && !webView.getOriginalUrl().equals(this.originalUrl));
  }

  private boolean handleBridgeUrl(WebView webView, String str) {
    if (!str.startsWith(this.owner.bridgeName)) {
      return false;
    }

    this.originalUrl = webView.getOriginalUrl();

    String substring = str.substring(this.owner.bridgeName.length());

    WebViewMonitor bridgeClient = this.owner;
    bridgeClient.onMessage(webView, bridgeClient.bridgeName, substring);

    return true;
  }
}
