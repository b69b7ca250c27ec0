/*
 * Watches a WebView's navigation for its WebViewMonitor: page start and finish are forwarded as
 * page updates, URLs beginning with the monitor's bridgeName are cancelled and delivered as
 * messages, and other navigations are reported with a flag saying whether the page has moved on
 * from the one recorded.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewListener extends WebViewClient {

  private WebViewMonitor owner;
  /**
   * Recorded on the first finish or navigation and overwritten on every bridge message; compared
   * against the WebView's current original URL to detect a page change.
   */
  private String originalUrl;

  private boolean pageStarted;
  private boolean pageFinished;

  WebViewListener(WebViewMonitor owner) {
    this.pageStarted = false;
    this.pageFinished = false;
    this.originalUrl = null;
    this.owner = owner;
  }

  @Override
  public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
    this.owner.onPageUpdated(webView);
    this.pageStarted = true;
  }

  @Override
  public final void onPageFinished(WebView webView, String url) {
    this.owner.onPageUpdated(webView);
    this.pageStarted = false;
    this.pageFinished = true;
    if (this.originalUrl == null) {
      this.originalUrl = webView.getOriginalUrl();
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
    // Bridge URLs return true, so the WebView never loads them.
    if (handleBridgeUrl(webView, url)) {
      return true;
    }
    if (this.originalUrl == null) {
      this.originalUrl = webView.getOriginalUrl();
    }
    this.owner.onUrlLoaded(webView, url, isPageTransitioned(webView));
    // After reporting, the flags are set as if a page had finished, so a following onPageStarted
    // makes the next navigation count as a transition.
    this.pageFinished = true;
    this.pageStarted = false;
    return false;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
    // API 24 and later call this overload; it delegates so both paths behave the same.
    return shouldOverrideUrlLoading(webView, request.getUrl().toString());
  }

  private boolean isPageTransitioned(WebView webView) {
    // True if a page started after an earlier one finished and has not finished yet, or if the
    // WebView's original URL now differs from the recorded one.
    return (this.pageStarted && this.pageFinished) || (webView.getOriginalUrl() != null && this.originalUrl != null && !webView.getOriginalUrl().equals(this.originalUrl));
  }

  private boolean handleBridgeUrl(WebView webView, String url) {
    if (!url.startsWith(this.owner.bridgeName)) {
      return false;
    }

    this.originalUrl = webView.getOriginalUrl();

    // The message is the text after the prefix; for prefix P, the URL P followed by "ping" gives
    // "ping".
    String message = url.substring(this.owner.bridgeName.length());

    WebViewMonitor monitor = this.owner;
    monitor.onMessage(webView, monitor.bridgeName, message);

    return true;
  }
}
