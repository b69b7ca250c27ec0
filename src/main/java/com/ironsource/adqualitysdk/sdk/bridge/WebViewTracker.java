/*
 * Watches a set of WebViews, pairing each with a WebViewMonitor made on attach and with a listener
 * that re-runs updateView when the monitor reports a page update; layout changes on attached views
 * do the same. Once reporting is on and a monitor is ready, updateView installs a client where
 * none is set and attaches the one WebViewBridge built in init. fillParams and cleanParams adapt
 * the dispatcher's untyped JSON hooks to a WebView and a T, adding a window-attached flag or
 * removing the tracking key before the superclass runs. The first monitor attached is the primary
 * one read by getWebView and getConfig; release undoes all of it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker<T> extends WebViewEventDispatcher implements View.OnLayoutChangeListener {
    // counters updated on every call; their parity drives the branches below
    static int opStep = 1;
    static int opIndex = 0;
    private static char[] encodedChars = {};
    private static long decodeKey = -286102271650770378L;

    /**
     * False until init sets it, and updateView does nothing while it is false, so no view is
     * touched before init has built the bridge.
     */
    private boolean reportEnabled;
    boolean verbose;
    private String sessionId;
    List<String> allowedUrls;
    /**
     * Weak keys let an entry go once its WebView is otherwise unreachable. Membership here is also
     * what attachWebView and onLayoutChange test to skip or accept a view.
     */
    private Map<WebView, WebViewMonitor> holdersByView = new WeakHashMap<>();
    /**
     * One listener per attach, in attach order; release removes every listener from every monitor,
     * not only the listener made for it.
     */
    private List<WebViewEventListener> listeners = new ArrayList<>();
    private WebViewBridge bridge;
    /**
     * The first monitor attached since construction or the last release; later attaches do not
     * replace it.
     */
    private WebViewMonitor holder;

    @Override
    public final void fillParams(JSONObject json, Object webView, Object target) {
        int step = opStep + 101;
        opIndex = step % 128;
        boolean odd = step % 2 != 0;
        fillWebViewParams(json, (WebView) webView, (T) target);
        if (odd) {
            ((WebViewTracker) null).superHashCode();
        }
        int nextStep = opIndex + 45;
        opStep = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        ((WebViewTracker) null).superHashCode();
    }

    @Override
    public final void cleanParams(JSONObject json, Object webView, Object target) {
        int step = opStep + 49;
        opIndex = step % 128;
        stripTrackingKey(json, (WebView) webView, (T) target);
        int nextStep = opStep + 83;
        opIndex = nextStep % 128;
    }

    /**
     * Builds the bridge from sdkVersion and debug.
     */
    final void init(String sdkVersion, List<String> allowedUrls, boolean reportEnabled, boolean verbose, boolean debug) {
        this.reportEnabled = reportEnabled;
        this.bridge = new WebViewBridge(sdkVersion, debug);
        this.verbose = verbose;
        this.allowedUrls = allowedUrls;
        int step = opIndex + 71;
        opStep = step % 128;
    }

    /**
     * Layout listeners and monitor listeners are removed while iterating the map's keys, and the
     * map is only cleared after the loop ends, which avoids a ConcurrentModificationException.
     * Afterwards getWebView and getConfig return null until a view is attached again.
     */
    public final void release() {
        Iterator<WebView> viewIterator = holdersByView.keySet().iterator();
        while (viewIterator.hasNext()) {
            WebView webView = viewIterator.next();
            webView.removeOnLayoutChangeListener(this);
            WebViewMonitor monitor = holdersByView.get(webView);
            Iterator<WebViewEventListener> listenerIterator = listeners.iterator();
            int step = opStep + 11;
            opIndex = step % 128;
            while (listenerIterator.hasNext()) {
                int nextStep = opIndex + 55;
                opStep = nextStep % 128;
                if (nextStep % 2 == 0) {
                    monitor.removeListener(listenerIterator.next());
                    int length = ((Object[]) null).length;
                } else {
                    monitor.removeListener(listenerIterator.next());
                }
            }
        }
        this.listeners.clear();
        this.holder = null;
        this.holdersByView.clear();
        int step = opStep + 33;
        opIndex = step % 128;
        if (step % 2 == 0) {
            return;
        }
        ((WebViewTracker) null).superHashCode();
    }

    /**
     * Null when nothing is attached; otherwise the primary monitor's view.
     */
    public final WebView getWebView() {
        int counter = opStep;
        int step = counter + 119;
        opIndex = step % 128;
        WebViewMonitor monitor = this.holder;
        if (monitor == null) {
            return null;
        }
        counter += 71;
        opIndex = counter % 128;
        WebView webView = monitor.getWebView();
        int nextStep = opIndex + 3;
        opStep = nextStep % 128;
        return webView;
    }

    /**
     * Returns the primary monitor's bridge state, or null when nothing is attached.
     */
    final EntryRegistry.ClientListener getConfig() {
        int step = opIndex + 125;
        int counter = step % 128;
        opStep = counter;
        WebViewMonitor monitor = this.holder;
        if (monitor == null) {
            return null;
        }
        counter += 29;
        opIndex = counter % 128;
        boolean odd = counter % 2 != 0;
        EntryRegistry.ClientListener bridgeState = monitor.getBridgeState();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return bridgeState;
    }

    /**
     * Null views and views already present are ignored. The map entry is written before updateView
     * because updateView looks the monitor up in holdersByView, and the listener is registered
     * before the first update so that later page updates are not lost.
     */
    public final void attachWebView(WebView webView) {
        int step = opStep + 17;
        int counter = step % 128;
        opIndex = counter;
        if (webView != null) {
            counter += 109;
            opStep = counter % 128;
            if (!this.holdersByView.containsKey(webView)) {
                // The monitor is created with a name string taken from decodeString.
                WebViewMonitor monitor = WebViewMonitor.forView(webView, decodeString(ViewConfiguration.getPressedStateDuration() >> 16, 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) TextUtils.indexOf("", "", 0)).intern());
                if (this.holder == null) {
                    this.holder = monitor;
                }
                this.holdersByView.put(webView, monitor);
                WebViewEventListener listener = createListener();
                this.listeners.add(listener);
                monitor.addListener(listener);
                updateView(webView);
                webView.addOnLayoutChangeListener(this);
                int nextStep = opIndex + 89;
                opStep = nextStep % 128;
            }
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int step = opIndex + 33;
        int counter = step % 128;
        opStep = counter;
        try {
            if (!(view instanceof WebView)) {
                return;
            }
            counter += 43;
            opIndex = counter % 128;
            WebView webView = (WebView) view;
            if (!this.holdersByView.containsKey(webView)) {
                return;
            }
            int nextStep = opIndex + 15;
            opStep = nextStep % 128;
            if (nextStep % 2 == 0) {
                updateView(webView);
                int length = ((Object[]) null).length;
            } else {
                updateView(webView);
            }
        } catch (Throwable e) {
            String tag = decodeString(9 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 16, (char) (57580 - android.os.Process.getGidForName(""))).intern();
            int offset = 25 - (ViewConfiguration.getScrollBarSize() >> 8);
            int length = 23 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.logException(tag, decodeString(offset, length, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 48967)).intern(), e, false);
        }
    }

    /**
     * A null list is ignored; each element goes through attachWebView, so null and duplicate
     * entries are skipped.
     */
    public final void attachWebViews(List<WebView> webViews) {
        int step = opIndex + 47;
        int counter = step % 128;
        opStep = counter;
        if (webViews != null) {
            counter += 121;
            opIndex = counter % 128;
            boolean odd = counter % 2 != 0;
            Iterator<WebView> iterator = webViews.iterator();
            if (odd) {
                ((WebViewTracker) null).superHashCode();
            }
            while (iterator.hasNext()) {
                attachWebView(iterator.next());
            }
        }
    }

    /**
     * Only page updates trigger work; message, URL-load and prompt callbacks are accepted and
     * dropped.
     */
    private WebViewEventListener createListener() {
        WebViewEventListener listener = new WebViewEventListener() {
            @Override
            public final void onPageUpdated(WebView webView) {
                updateView(webView);
            }

            @Override
            public final void onMessage(WebView webView, String prefix, String message) {
            }

            @Override
            public final void onUrlLoaded(WebView webView, String url, boolean isPageTransitioned) {
            }

            @Override
            public final void onPrompt(WebView webView, String message) {
            }
        };
        int step = opIndex + 115;
        opStep = step % 128;
        return listener;
    }

    /**
     * Does nothing when reporting is off or the monitor is not ready. A client is installed only
     * when WebViewUtils finds none, so a client set by the app is kept.
     */
    private void updateView(WebView webView) {
        int step = opIndex + 91;
        opStep = step % 128;
        WebViewMonitor monitor;
        if (step % 2 == 0) {
            monitor = holdersByView.get(webView);
            boolean enabled = reportEnabled;
            int trap = 52 / 0;
            if (!enabled) {
                return;
            }
        } else {
            monitor = holdersByView.get(webView);
            if (!reportEnabled) {
                return;
            }
        }
        if (monitor.isReady()) {
            int nextStep = opIndex + 57;
            opStep = nextStep % 128;
            if (!WebViewUtils.isClientSet(webView)) {
                monitor.setWebViewClient();
            }
            notifyBridge(webView);
        }
    }

    /**
     * The same bridge instance is attached to every view that reaches this point.
     */
    private void notifyBridge(WebView webView) {
        int step = opIndex + 43;
        opStep = step % 128;
        bridge.attachTo(webView);
        int nextStep = opIndex + 81;
        opStep = nextStep % 128;
    }

    /**
     * URL-decodes the input using a charset name from decodeString, then parses the result as
     * JSON. An empty decoded string and any exception, such as bad escapes or malformed JSON, both
     * give an empty JSONObject, so callers never receive null; exceptions are also logged.
     */
    private static JSONObject parseJsonParam(String encoded) {
        int step = opIndex + 57;
        opStep = step % 128;
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            String decoded = URLDecoder.decode(encoded, decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 48, ExpandableListView.getPackedPositionChild(0L) + 6, (char) View.MeasureSpec.getSize(0)).intern());
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        } catch (Exception e) {
            AdQualityLogger.logError(decodeString(9 - Color.red(0), 16 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (57580 - ImageFormat.getBitsPerPixel(0))).intern(), decodeString(53 - TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18, (char) (TextUtils.lastIndexOf("", '0') + 62284)).intern(), e);
            return new JSONObject();
        }
        int nextStep = opIndex + 95;
        opStep = nextStep % 128;
        return new JSONObject();
    }

    public final void setSessionId(String sessionId) {
        int current = opIndex;
        int step = current + 13;
        opStep = step % 128;
        this.sessionId = sessionId;
        int nextStep = current + 3;
        opStep = nextStep % 128;
    }

    @Override
    public final String getSessionId(Object identifier) {
        int step = opIndex + 29;
        opStep = step % 128;
        String id;
        if (step % 2 != 0) {
            id = this.sessionId;
        } else {
            id = this.sessionId;
            int trap = 84 / 0;
        }
        return id;
    }

    /**
     * Writes true under windowTokenKey when the view has a window token, which Android provides
     * only while the view is attached to a window. A null view writes nothing, and a JSONException
     * from put is swallowed.
     */
    private static void putWindowAttached(JSONObject json, WebView webView) {
        int step = opIndex + 29;
        int counter = step % 128;
        opStep = counter;
        if (webView != null) {
            counter += 67;
            opIndex = counter % 128;
            String key;
            boolean attached;
            if (counter % 2 != 0) {
                key = JsonKeys.windowTokenKey;
                IBinder windowToken = webView.getWindowToken();
                int length = ((Object[]) null).length;
                attached = windowToken != null;
            } else {
                key = JsonKeys.windowTokenKey;
                attached = webView.getWindowToken() != null;
            }
            if (attached) {
                int nextStep = opStep + 101;
                opIndex = nextStep % 128;
            }
            try {
                json.put(key, attached);
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * The window flag is put first, then the superclass adds its own parameters to the same
     * object.
     */
    public final void fillWebViewParams(JSONObject json, WebView webView, T target) {
        int step = opIndex + 33;
        opStep = step % 128;
        putWindowAttached(json, webView);
        super.fillParams(json, webView, target);
        int nextStep = opStep + 65;
        opIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The tracking key is removed before the superclass cleanup; removing a key that is absent
     * leaves the JSON unchanged.
     */
    private void stripTrackingKey(JSONObject json, WebView webView, T target) {
        int step = opStep + 5;
        opIndex = step % 128;
        json.remove(JsonKeys.trackingParamKey);
        super.cleanParams(json, webView, target);
        int nextStep = opStep + 101;
        opIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            return;
        }
        int trap = 0 / 0;
    }

    // decodes an obfuscated string stored in encodedChars
    private static String decodeString(int offset, int length, char key) {
        // The lock matters because the loop counter is the shared static CharDecodeState.index;
        // without it, two concurrent calls would advance each other's index.
        String result;
        synchronized (CharDecodeState.lock) {
            char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                chars[CharDecodeState.index] = (char) (int) (encodedChars[CharDecodeState.index + offset] ^ CharDecodeState.index * decodeKey ^ key);
                CharDecodeState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Subclasses supply the T that goes with a given WebView.
     */
    abstract T resolveTarget(WebView webView);

    private int superHashCode() {
        return super.hashCode();
    }
}
