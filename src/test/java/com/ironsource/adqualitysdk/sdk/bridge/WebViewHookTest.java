/*
 * Checks that WebViewMonitor.forView puts the SDK's proxies in front of clients the app has
 * already set and chains to them. The app's clients record into app and the SDK listener records
 * into sdk, so each assertion shows who saw an event: page loads, ordinary URLs and JS prompts
 * reach both, while URLs with the "bridge:" prefix go only to the SDK as messages with the prefix
 * removed. When the app later sets a new client the hook is gone until setWebViewClient puts the
 * proxy back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The per-WebView hook: the SDK's proxies sit in front of the app's clients and chain to them.
@RunWith(RobolectricTestRunner.class)
public class WebViewHookTest {
    private final List<String> sdk = new ArrayList<>();
    private final List<String> app = new ArrayList<>();

    @Test
    public void proxiesReportPageEventsAndStillReachTheAppsClients() {
        WebView webView = new WebView(Robolectric.setupActivity(Activity.class));
        // The app's clients are set before the monitor exists, so the proxies must wrap them
        // instead of being wrapped.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                app.add("finished");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                app.add("url " + url);
                // The app claims every URL it is asked about, which makes the later true result
                // for an ordinary URL the app's answer.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String value, JsPromptResult result) {
                app.add("prompt " + message);
                return true;
            }
        });
        // "bridge:" is the prefix that marks a URL as a message for the SDK.
        WebViewMonitor monitor = WebViewMonitor.forView(webView, "bridge:");
        monitor.addListener(new WebViewEventListener() {
            public void onPageUpdated(WebView view) {
                sdk.add("page");
            }

            public void onMessage(WebView view, String prefix, String message) {
                sdk.add("message " + message);
            }

            public void onUrlLoaded(WebView view, String url, boolean transitioned) {
                sdk.add("url " + url);
            }

            public void onPrompt(WebView view, String message) {
                sdk.add("prompt " + message);
            }
        });
        assertTrue(monitor.isReady());
        assertTrue(WebViewUtils.isClientSet(webView));

        // Robolectric runs the page-load callbacks on whatever client is installed, here the
        // proxy; idling the main looper lets posted work finish before the checks.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("about:blank");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sdk.contains("page"));
        // The app's list is still empty before this, so its first entry shows the app's own
        // onPageFinished ran through the proxy.
        assertEquals("the app's own client still gets the page load", "finished", app.get(0));

        // The client Robolectric holds is the SDK's proxy, so calling it directly tests its
        // routing.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "bridge:ping"));
        // The prefix is cut off, so the listener gets "ping", and the app's list stays at the
        // single "finished" entry.
        assertEquals("message ping", sdk.get(sdk.size() - 1));
        assertEquals("bridge messages stay with the SDK", 1, app.size());
        assertTrue("the app decides other URLs", client.shouldOverrideUrlLoading(webView, "about:next"));
        assertTrue(sdk.contains("url about:next") && app.contains("url about:next"));

        // A null JsPromptResult is enough because both prompt handlers only record the message and
        // return true.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "about:blank", "hi", "", null));
        assertTrue(sdk.contains("prompt hi") && app.contains("prompt hi"));

        webView.setWebViewClient(new WebViewClient());
        // isClientSet reports false once the installed client is no longer the SDK's, and calling
        // setWebViewClient on the monitor installs its proxy again.
        assertFalse("the app swapped its client in", WebViewUtils.isClientSet(webView));
        monitor.setWebViewClient();
        assertTrue(WebViewUtils.isClientSet(webView));
    }
}
