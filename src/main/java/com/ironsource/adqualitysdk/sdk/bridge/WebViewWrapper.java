/*
 * Wraps a WebView held weakly and swaps its WebViewClient or WebChromeClient for a proxy that
 * pairs the client WebClientFactory returns for the view with a caller-supplied client.
 * bindWebViewClient records success in clientAttached, read by isClientAttached, and keeps the
 * view-client proxy weakly as the listener returned by getClientListener. Failures are passed to
 * Logger with strings built by decodeString, and the view is then left without a new proxy. Static
 * counters shared by every instance step on each call, and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {

    // Counters that steer the parity checks below
    private static int flowRemainder;
    private static int flowCounter = 1;
    /**
     * Read by decodeString at index plus offset, so each caller's offset plus length must stay
     * within this table.
     */
    private static char[] keyTable = {};
    /**
     * Multiplied by the character index in decodeString; only the low 16 bits of the XOR result
     * survive the char cast.
     */
    private static long keyMultiplier = 1239360786893413849L;

    /**
     * Weak, so the wrapper does not keep the view alive; once the view is collected, getWebView
     * returns null and both bind methods stop early.
     */
    private WeakReference<WebView> webViewRef;
    /**
     * Stays null until bindWebViewClient builds a proxy; it then yields that proxy, or null after
     * collection.
     */
    private WeakReference<EntryRegistry.ClientListener> clientListener;

    /**
     * Set to true only after setWebViewClient returns; a collected view or any exception during
     * binding sets it back to false.
     */
    private boolean clientAttached;

    public WebViewWrapper(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        int step = flowCounter + 111;
        flowRemainder = step % 128;
        WebView webView;
        if ((step % 2 != 0 ? 20 : 33) != 20) {
            webView = webViewRef.get();
        } else {
            webView = webViewRef.get();
            ((Object) null).hashCode();
        }
        int nextStep = flowCounter + 113;
        flowRemainder = nextStep % 128;
        if ((nextStep % 2 != 0 ? 47 : 49) != 49) {
            int trap = 37 / 0;
        }
        return webView;
    }

    public final EntryRegistry.ClientListener getClientListener() {
        int current = flowCounter;
        int step = current + 71;
        flowRemainder = step % 128;
        int parity = step % 2;
        // Before any bindWebViewClient call there is no reference, so null is returned without
        // touching the second counter.
        if (clientListener == null) {
            return null;
        }
        int nextStep = current + 97;
        flowRemainder = nextStep % 128;
        if ((nextStep % 2 != 0 ? 85 : 79) != 79) {
            EntryRegistry.ClientListener listener = clientListener.get();
            ((Object) null).hashCode();
            return listener;
        }
        return clientListener.get();
    }

    private void setClientListener(EntryRegistry.ClientListener listener) {
        // Called from bindWebViewClient before the proxy is installed, so the listener can point
        // at a proxy even when setWebViewClient then throws.
        clientListener = new WeakReference<>(listener);
        int step = flowCounter + 73;
        flowRemainder = step % 128;
        if ((step % 2 != 0 ? 46 : 86) != 86) {
            ((Object) null).hashCode();
        }
    }

    private static void wrapListener(EntryRegistry.ClientListener listener) {
        new WeakReference<>(listener);
        int step = flowRemainder + 47;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    public final void bindWebViewClient(WebViewClient client) {
        int step = flowCounter + 67;
        flowRemainder = step % 128;
        WebView webView;
        if ((step % 2 != 0 ? 39 : 55) != 39) {
            webView = getWebView();
            // The view was collected, so nothing is installed and the flag is cleared.
            if (webView == null) {
                clientAttached = false;
                return;
            }
        } else {
            webView = getWebView();
            int trap = 66 / 0;
            if (webView == null) {
                clientAttached = false;
                return;
            }
        }
        try {
            // The client currently tied to the view is fetched first, so the proxy can forward to
            // it as well as to the new client.
            WebViewClient existingClient = WebClientFactory.createWebViewClient(webView);
            ProxyWebViewClient proxy = new ProxyWebViewClient(existingClient, client);
            setClientListener(proxy);
            webView.setWebViewClient(proxy);
            clientAttached = true;
        } catch (Exception e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The exception is logged and not rethrown, so callers learn of the failure only
            // through isClientAttached.
            Logger.logException(decodeString((char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29997), ExpandableListView.getPackedPositionGroup(0L), 16 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), ImageFormat.getBitsPerPixel(0) + 17, View.resolveSize(0, 0) + 27).intern(), e, false);
            clientAttached = false;
            return;
        }
        int nextStep = flowCounter + 17;
        flowRemainder = nextStep % 128;
        int parity = nextStep % 2;
    }

    public final void bindWebChromeClient(WebChromeClient client) {
        int step = flowCounter + 17;
        flowRemainder = step % 128;
        WebView webView;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            webView = getWebView();
            if (webView == null) {
                return;
            }
        } else {
            webView = getWebView();
            int length = ((Object[]) null).length;
            if (webView == null) {
                return;
            }
        }
        try {
            // Built like the view-client proxy, but no attached flag is kept for the chrome
            // client.
            WebChromeClient existingClient = WebClientFactory.createWebChromeClient(webView);
            ProxyWebChromeClient proxy = new ProxyWebChromeClient(existingClient, client);
            wrapListener(proxy);
            webView.setWebChromeClient(proxy);
        } catch (Exception e) {
            Logger.logException(decodeString((char) (29997 - Color.red(0)), ViewConfiguration.getPressedStateDuration() >> 16, ExpandableListView.getPackedPositionChild(0L) + 17).intern(), decodeString((char) ExpandableListView.getPackedPositionGroup(0L), 42 - TextUtils.indexOf("", '0', 0), KeyEvent.normalizeMetaState(0) + 29).intern(), e, false);
            return;
        }
        int nextStep = flowCounter + 91;
        flowRemainder = nextStep % 128;
        if ((nextStep % 2 != 0 ? 78 : 63) != 63) {
            int length = ((Object[]) null).length;
        }
    }

    public final boolean isClientAttached() {
        int step = flowRemainder + 39;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        boolean attached = clientAttached;
        int nextStep = counter + 7;
        flowRemainder = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return attached;
        }
        ((Object) null).hashCode();
        return attached;
    }

    // XOR-based string decoder over keyTable
    private static String decodeString(char key, int offset, int length) {
        String decoded;
        // The shared index lives in XorCipherState, so the lock keeps concurrent decodes from
        // interleaving.
        synchronized (XorCipherState.monitor) {
            char[] chars = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                // Each output char is key XOR (index times keyMultiplier) XOR keyTable[index plus
                // offset]; at index 0 the middle term is zero, so the result is key XOR
                // keyTable[offset].
                chars[XorCipherState.index] = (char) (key ^ (XorCipherState.index * keyMultiplier) ^ keyTable[XorCipherState.index + offset]);
                XorCipherState.index++;
            }
            decoded = new String(chars);
        }
        return decoded;
    }
}
