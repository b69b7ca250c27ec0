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
    private static char[] keyTable = {};
    private static long keyMultiplier = 1239360786893413849L;

    private WeakReference<WebView> webViewRef;
    private WeakReference<EntryRegistry.ClientListener> clientListener;

    private boolean clientAttached;

    public WebViewWrapper(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        int i = flowCounter + 111;
        flowRemainder = i % 128;
        WebView webView;
        if ((i % 2 != 0 ? 20 : 33) != 20) {
            webView = webViewRef.get();
        } else {
            webView = webViewRef.get();
            ((Object) null).hashCode();
        }
        int i3 = flowCounter + 113;
        flowRemainder = i3 % 128;
        if ((i3 % 2 != 0 ? 47 : 49) != 49) {
            int i2 = 37 / 0;
        }
        return webView;
    }

    public final EntryRegistry.ClientListener getClientListener() {
        int i = flowCounter;
        int i2 = i + 71;
        flowRemainder = i2 % 128;
        int i4 = i2 % 2;
        if (clientListener == null) {
            return null;
        }
        int i3 = i + 97;
        flowRemainder = i3 % 128;
        if ((i3 % 2 != 0 ? 85 : 79) != 79) {
            EntryRegistry.ClientListener clientListener2 = clientListener.get();
            ((Object) null).hashCode();
            return clientListener2;
        }
        return clientListener.get();
    }

    private void setClientListener(EntryRegistry.ClientListener clientListener2) {
        clientListener = new WeakReference<>(clientListener2);
        int i = flowCounter + 73;
        flowRemainder = i % 128;
        if ((i % 2 != 0 ? 46 : 86) != 86) {
            ((Object) null).hashCode();
        }
    }

    private static void wrapListener(EntryRegistry.ClientListener clientListener2) {
        new WeakReference<>(clientListener2);
        int i = flowRemainder + 47;
        flowCounter = i % 128;
        int i2 = i % 2;
    }

    public final void bindWebViewClient(WebViewClient webViewClient) {
        int i = flowCounter + 67;
        flowRemainder = i % 128;
        WebView webView;
        if ((i % 2 != 0 ? 39 : 55) != 39) {
            webView = getWebView();
            if (webView == null) {
                clientAttached = false;
                return;
            }
        } else {
            webView = getWebView();
            int i4 = 66 / 0;
            if (webView == null) {
                clientAttached = false;
                return;
            }
        }
        try {
            WebViewClient webViewClient2 = WebClientFactory.createWebViewClient(webView);
            ProxyWebViewClient proxyWebViewClient = new ProxyWebViewClient(webViewClient2, webViewClient);
            setClientListener((EntryRegistry.ClientListener) proxyWebViewClient);
            webView.setWebViewClient(proxyWebViewClient);
            clientAttached = true;
        } catch (Exception e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger.logException(decodeString((char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29997), ExpandableListView.getPackedPositionGroup(0L), 16 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), ImageFormat.getBitsPerPixel(0) + 17, View.resolveSize(0, 0) + 27).intern(), e, false);
            clientAttached = false;
            return;
        }
        int i2 = flowCounter + 17;
        flowRemainder = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void bindWebChromeClient(WebChromeClient webChromeClient) {
        int i = flowCounter + 17;
        flowRemainder = i % 128;
        WebView webView;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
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
            WebChromeClient webChromeClient2 = WebClientFactory.createWebChromeClient(webView);
            ProxyWebChromeClient proxyWebChromeClient = new ProxyWebChromeClient(webChromeClient2, webChromeClient);
            wrapListener(proxyWebChromeClient);
            webView.setWebChromeClient(proxyWebChromeClient);
        } catch (Exception e) {
            Logger.logException(decodeString((char) (29997 - Color.red(0)), ViewConfiguration.getPressedStateDuration() >> 16, ExpandableListView.getPackedPositionChild(0L) + 17).intern(), decodeString((char) ExpandableListView.getPackedPositionGroup(0L), 42 - TextUtils.indexOf("", '0', 0), KeyEvent.normalizeMetaState(0) + 29).intern(), e, false);
            return;
        }
        int i3 = flowCounter + 91;
        flowRemainder = i3 % 128;
        if ((i3 % 2 != 0 ? 78 : 63) != 63) {
            int length = ((Object[]) null).length;
        }
    }

    public final boolean isClientAttached() {
        int i = flowRemainder + 39;
        int i2 = flowCounter = i % 128;
        int i3 = i % 2;
        boolean z = clientAttached;
        int i4 = i2 + 7;
        flowRemainder = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) != 1) {
            return z;
        }
        ((Object) null).hashCode();
        return z;
    }

    // XOR-based string decoder over keyTable
    private static String decodeString(char c, int i, int i2) {
        String str;
        synchronized (XorCipherState.monitor) {
            char[] cArr = new char[i2];
            XorCipherState.index = 0;
            while (XorCipherState.index < i2) {
                cArr[XorCipherState.index] = (char) (c ^ (XorCipherState.index * keyMultiplier) ^ keyTable[XorCipherState.index + i]);
                XorCipherState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
