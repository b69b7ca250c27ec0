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

    private boolean reportEnabled;
    boolean verbose;
    private String sessionId;
    List<String> allowedUrls;
    private Map<WebView, WebViewMonitor> holdersByView = new WeakHashMap<>();
    private List<WebViewEventListener> listeners = new ArrayList<>();
    private WebViewBridge bridge;
    private WebViewMonitor holder;

    @Override
    public final void fillParams(JSONObject json, Object webView, Object target) {
        int i = opStep + 101;
        opIndex = i % 128;
        boolean odd = i % 2 != 0;
        fillWebViewParams(json, (WebView) webView, (T) target);
        if (odd) {
            ((WebViewTracker) null).superHashCode();
        }
        int i2 = opIndex + 45;
        opStep = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((WebViewTracker) null).superHashCode();
    }

    @Override
    public final void cleanParams(JSONObject json, Object webView, Object target) {
        int i = opStep + 49;
        opIndex = i % 128;
        stripTrackingKey(json, (WebView) webView, (T) target);
        int i2 = opStep + 83;
        opIndex = i2 % 128;
    }

    final void init(String sdkVersion, List<String> allowedUrls, boolean reportEnabled, boolean verbose, boolean debug) {
        this.reportEnabled = reportEnabled;
        this.bridge = new WebViewBridge(sdkVersion, debug);
        this.verbose = verbose;
        this.allowedUrls = allowedUrls;
        int i = opIndex + 71;
        opStep = i % 128;
    }

    public final void release() {
        Iterator<WebView> it2 = holdersByView.keySet().iterator();
        while (it2.hasNext()) {
            WebView webView = it2.next();
            webView.removeOnLayoutChangeListener(this);
            WebViewMonitor jlVar = holdersByView.get(webView);
            Iterator<WebViewEventListener> it3 = listeners.iterator();
            int i = opStep + 11;
            opIndex = i % 128;
            while (it3.hasNext()) {
                int i2 = opIndex + 55;
                opStep = i2 % 128;
                if (i2 % 2 == 0) {
                    jlVar.removeListener(it3.next());
                    int length = ((Object[]) null).length;
                } else {
                    jlVar.removeListener(it3.next());
                }
            }
        }
        this.listeners.clear();
        this.holder = null;
        this.holdersByView.clear();
        int i = opStep + 33;
        opIndex = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((WebViewTracker) null).superHashCode();
    }

    public final WebView getWebView() {
        int i = opStep;
        int i1 = i + 119;
        opIndex = i1 % 128;
        WebViewMonitor jlVar = this.holder;
        if (jlVar == null) {
            return null;
        }
        i += 71;
        opIndex = i % 128;
        WebView webView = jlVar.getWebView();
        int i2 = opIndex + 3;
        opStep = i2 % 128;
        return webView;
    }

    final EntryRegistry.ClientListener getConfig() {
        int i = opIndex + 125;
        int i1 = i % 128;
        opStep = i1;
        WebViewMonitor jlVar = this.holder;
        if (jlVar == null) {
            return null;
        }
        i1 += 29;
        opIndex = i1 % 128;
        boolean odd = i1 % 2 != 0;
        EntryRegistry.ClientListener bridgeState = jlVar.getBridgeState();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return bridgeState;
    }

    public final void attachWebView(WebView webView) {
        int i = opStep + 17;
        int i1 = i % 128;
        opIndex = i1;
        if (webView != null) {
            i1 += 109;
            opStep = i1 % 128;
            if (!this.holdersByView.containsKey(webView)) {
                WebViewMonitor forView = WebViewMonitor.forView(webView, decodeString(ViewConfiguration.getPressedStateDuration() >> 16, 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) TextUtils.indexOf("", "", 0)).intern());
                if (this.holder == null) {
                    this.holder = forView;
                }
                this.holdersByView.put(webView, forView);
                WebViewEventListener createListener = createListener();
                this.listeners.add(createListener);
                forView.addListener(createListener);
                updateView(webView);
                webView.addOnLayoutChangeListener(this);
                int i2 = opIndex + 89;
                opStep = i2 % 128;
            }
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = opIndex + 33;
        int i1 = i % 128;
        opStep = i1;
        try {
            if (!(view instanceof WebView)) {
                return;
            }
            i1 += 43;
            opIndex = i1 % 128;
            WebView webView = (WebView) view;
            if (!this.holdersByView.containsKey(webView)) {
                return;
            }
            int i2 = opIndex + 15;
            opStep = i2 % 128;
            if (i2 % 2 == 0) {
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

    public final void attachWebViews(List<WebView> list) {
        int i = opIndex + 47;
        int i1 = i % 128;
        opStep = i1;
        if (list != null) {
            i1 += 121;
            opIndex = i1 % 128;
            boolean odd = i1 % 2 != 0;
            Iterator<WebView> it2 = list.iterator();
            if (odd) {
                ((WebViewTracker) null).superHashCode();
            }
            while (it2.hasNext()) {
                attachWebView(it2.next());
            }
        }
    }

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
        int i = opIndex + 115;
        opStep = i % 128;
        return listener;
    }

    private void updateView(WebView webView) {
        int i = opIndex + 91;
        opStep = i % 128;
        WebViewMonitor jlVar;
        if (i % 2 == 0) {
            jlVar = holdersByView.get(webView);
            boolean z = reportEnabled;
            int i3 = 52 / 0;
            if (!z) {
                return;
            }
        } else {
            jlVar = holdersByView.get(webView);
            if (!reportEnabled) {
                return;
            }
        }
        if (jlVar.isReady()) {
            int i3 = opIndex + 57;
            opStep = i3 % 128;
            if (!WebViewUtils.isClientSet(webView)) {
                jlVar.setWebViewClient();
            }
            notifyBridge(webView);
        }
    }

    private void notifyBridge(WebView webView) {
        int i = opIndex + 43;
        opStep = i % 128;
        bridge.attachTo(webView);
        int i2 = opIndex + 81;
        opStep = i2 % 128;
    }

    private static JSONObject parseJsonParam(String str) {
        int i = opIndex + 57;
        opStep = i % 128;
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            String decode = URLDecoder.decode(str, decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 48, ExpandableListView.getPackedPositionChild(0L) + 6, (char) View.MeasureSpec.getSize(0)).intern());
            if (!TextUtils.isEmpty(decode)) {
                return new JSONObject(decode);
            }
        } catch (Exception e) {
            AdQualityLogger.logError(decodeString(9 - Color.red(0), 16 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (57580 - ImageFormat.getBitsPerPixel(0))).intern(), decodeString(53 - TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18, (char) (TextUtils.lastIndexOf("", '0') + 62284)).intern(), e);
            return new JSONObject();
        }
        int i2 = opIndex + 95;
        opStep = i2 % 128;
        return new JSONObject();
    }

    public final void setSessionId(String sessionId) {
        int i = opIndex;
        int i1 = i + 13;
        opStep = i1 % 128;
        this.sessionId = sessionId;
        int i2 = i + 3;
        opStep = i2 % 128;
    }

    @Override
    public final String getSessionId(Object identifier) {
        int i = opIndex + 29;
        opStep = i % 128;
        String str;
        if (i % 2 != 0) {
            str = this.sessionId;
        } else {
            str = this.sessionId;
            int i1 = 84 / 0;
        }
        return str;
    }

    private static void putWindowAttached(JSONObject jSONObject, WebView webView) {
        int i = opIndex + 29;
        int i1 = i % 128;
        opStep = i1;
        if (webView != null) {
            i1 += 67;
            opIndex = i1 % 128;
            String key;
            boolean attached;
            if (i1 % 2 != 0) {
                key = JsonKeys.windowTokenKey;
                IBinder windowToken = webView.getWindowToken();
                int length = ((Object[]) null).length;
                attached = windowToken != null;
            } else {
                key = JsonKeys.windowTokenKey;
                attached = webView.getWindowToken() != null;
            }
            if (attached) {
                int i3 = opStep + 101;
                opIndex = i3 % 128;
            }
            try {
                jSONObject.put(key, attached);
            } catch (JSONException unused) {
            }
        }
    }

    public final void fillWebViewParams(JSONObject json, WebView webView, T target) {
        int i = opIndex + 33;
        opStep = i % 128;
        putWindowAttached(json, webView);
        super.fillParams(json, webView, target);
        int i2 = opStep + 65;
        opIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void stripTrackingKey(JSONObject jSONObject, WebView webView, T t) {
        int i = opStep + 5;
        opIndex = i % 128;
        jSONObject.remove(JsonKeys.trackingParamKey);
        super.cleanParams(jSONObject, webView, t);
        int i2 = opStep + 101;
        opIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 0 / 0;
    }

    // decodes an obfuscated string stored in encodedChars
    private static String decodeString(int offset, int length, char key) {
        String result;
        synchronized (CharDecodeState.lock) {
            char[] cArr = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                cArr[CharDecodeState.index] = (char) (int) (encodedChars[CharDecodeState.index + offset] ^ CharDecodeState.index * decodeKey ^ key);
                CharDecodeState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    abstract T resolveTarget(WebView webView);

    private int superHashCode() {
        return super.hashCode();
    }
}
