package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewEventListener {

  /**
   * Called when a page starts or finishes loading, and once when loading progress first reaches 100.
   * @param webView refers to the webpage where the event occurred.
   */
  void onPageUpdated(WebView webView);
  /**
   * Called when the page navigates to a URL starting with the bridge prefix; the rest of the URL is the message.
   */
  void onMessage(WebView webView, String prefix, String message);
  /**
   * Called when the page navigates to any other URL.
   * @param webView refers to the webpage where the event occurred.
   */
  void onUrlLoaded(WebView webView, String url, boolean isPageTransitioned);

  /**
   * Called with the message of a JavaScript prompt.
   */
  void onPrompt(WebView webView, String message);

}
