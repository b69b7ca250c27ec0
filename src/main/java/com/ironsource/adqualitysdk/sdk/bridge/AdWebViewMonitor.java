/*
 * Binds the web views found inside an ad object of type T to a WebViewTracker and reports ad
 * events through the inherited dispatcher. Subclasses supply the layout view, their own web views,
 * the tracker and its listener. track picks or lazily creates a tracker, either one per target or
 * one shared, as Config.perObject selects. It then resets that tracker and gathers web views, and
 * either attaches them at once, attaches them later on the main thread, or waits for a layout
 * change. Config is read on every step, so it must be set up before track runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class AdWebViewMonitor<T> extends WebViewEventDispatcher {

    /**
     * Per-target trackers, used when perObject is set. The weak keys let an entry go once its
     * target object is no longer strongly reachable.
     */
    private Map<T, WebViewTracker> trackers;
    /**
     * The single shared tracker, used when perObject is off. It is created on the first track
     * call.
     */
    private WebViewTracker defaultTracker;
    /**
     * Read on every call rather than copied, so setConfig or later setter calls change how the
     * next track, report or session id lookup behaves.
     */
    AdWebViewMonitor<T>.Config config;
    /**
     * An optional extra source of web views. When it is null, only collectWebViews contributes
     * views.
     */
    private WebViewFinder webViewFinder;

    /**
     * Gives code outside this class a way to reach the private attachViews.
     */
    static void attachViewsOf(AdWebViewMonitor monitor, Object target, List webViews) {
        monitor.attachViews(target, webViews);
    }

    abstract View getLayoutView(T t);

    abstract void collectWebViews(T t, List<WebView> webViews);

    abstract WebViewTracker createTracker();

    abstract JsCallbackListener<WebView, T> createListener();

    /**
     * Chainable settings read by track. Each setter returns the same instance. As an inner class,
     * each Config belongs to one monitor instance.
     */
    public class Config {

        private List<String> allowedUrls;
        private String sessionName;
        private boolean appendHash;
        private boolean enabled;
        boolean waitForLayout;
        private boolean logEvents;
        private boolean collectViews;
        private boolean debugMode;
        private boolean postAttach;
        private boolean perObject;
        protected List<String> extras = new ArrayList<>();

        public final AdWebViewMonitor<T>.Config setSessionName(String sessionName) {
            this.sessionName = sessionName;
            return this;
        }

        public final AdWebViewMonitor<T>.Config setAllowedUrls(List<String> allowedUrls) {
            this.allowedUrls = allowedUrls;
            return this;
        }

        public final AdWebViewMonitor<T>.Config setAppendHash(boolean appendHash) {
            this.appendHash = appendHash;
            return this;
        }

        public final AdWebViewMonitor<T>.Config setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public final AdWebViewMonitor<T>.Config setWaitForLayout(boolean waitForLayout) {
            this.waitForLayout = waitForLayout;
            return this;
        }

        public final AdWebViewMonitor<T>.Config setCollectViews(boolean collectViews) {
            this.collectViews = collectViews;
            return this;
        }

        public final AdWebViewMonitor<T>.Config setLogEvents(boolean logEvents) {
            this.logEvents = logEvents;
            return this;
        }

        public final AdWebViewMonitor<T>.Config setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public final AdWebViewMonitor<T>.Config setPerObject(boolean perObject) {
            this.perObject = perObject;
            return this;
        }

        public final AdWebViewMonitor<T>.Config setPostAttach(boolean postAttach) {
            this.postAttach = postAttach;
            return this;
        }

        /**
         * A null list is ignored and the previous list is kept. That list starts as an empty
         * ArrayList.
         */
        public final AdWebViewMonitor<T>.Config setExtras(List<String> extras) {
            if (extras != null) {
                this.extras = extras;
            }
            return this;
        }
    }

    public AdWebViewMonitor(WebViewFinder finder) {
        this.trackers = new WeakHashMap<>();
        this.config = new Config();
        this.webViewFinder = finder;
    }

    final void setFinder(WebViewFinder finder) {
        this.webViewFinder = finder;
    }

    final void setConfig(AdWebViewMonitor<T>.Config config) {
        this.config = config;
    }

    void attach(T t, String sessionId) {
        track(new JSONObject(), t, sessionId);
    }

    final void track(JSONObject object, T t, String sessionId) {
        WebViewTracker webViewTracker;
        List foundWebViews;
        // The tracker gets tracking on only when enabled is set and the session name is neither
        // null nor empty. Otherwise the tracker is still set up, but with tracking off.
        boolean trackingEnabled = this.config.enabled && !TextUtils.isEmpty(this.config.sessionName);
        if (this.config.perObject) {
            webViewTracker = this.trackers.get(t);
        } else {
            webViewTracker = this.defaultTracker;
        }
        // The listener is attached only when a tracker is first created, so a reused tracker keeps
        // its original listener.
        if (webViewTracker == null) {
            webViewTracker = createTracker();
            if (this.config.perObject) {
                this.trackers.put(t, webViewTracker);
            } else {
                this.defaultTracker = webViewTracker;
            }
            webViewTracker.attachListener(createListener());
        }
        // Runs on every call, for new and reused trackers alike.
        attachListener(webViewTracker);
        // release runs before init so that state from an earlier call is cleared before the
        // tracker is set up again for this target.
        webViewTracker.release();
        webViewTracker.init(this.config.sessionName, this.config.allowedUrls, trackingEnabled,
                this.config.logEvents, this.config.debugMode);
        webViewTracker.setSessionId(sessionId);
        // With view collection off, the loaded event goes out at once with no web view.
        if (!this.config.collectViews) {
            // super is used so the call reaches the inherited dispatchAdLoaded and not this
            // class's override, which forwards to resumeWebView.
            super.dispatchAdLoaded(object, null, t);
            return;
        }
        ArrayList<WebView> webViews = new ArrayList<>();
        collectWebViews(t, webViews);
        if (this.webViewFinder != null) {
            foundWebViews = this.webViewFinder.findWebViews(t);
        } else {
            foundWebViews = new ArrayList();
        }
        // Web views from the subclass and from the finder are merged. The first element of the
        // result is the one reported as loaded and, with appendHash, hashed.
        List union = AsyncRunner.union(webViews, foundWebViews);
        // A WebViewLayoutListener holding this monitor and the target is added to the layout view
        // in two cases: when no web view was found, or when waitForLayout is set even though views
        // exist.
        if (union.isEmpty() || this.config.waitForLayout) {
            View layoutView = getLayoutView(t);
            if (layoutView != null) {
                layoutView.addOnLayoutChangeListener(new WebViewLayoutListener(this, t));
            }
            if (union.isEmpty()) {
                super.dispatchAdLoaded(object, null, t);
                return;
            }
        }
        // Without postAttach, the views are attached and the loaded event is fired on the calling
        // thread, with the first merged web view. With postAttach, both steps go to an
        // AttachWebViewsTask posted to the main handler.
        if (!this.config.postAttach) {
            attachViews(t, union);
            super.dispatchAdLoaded(object, (WebView) union.get(0), t);
            return;
        }
        ThreadUtils.getMainHandler().post(new AttachWebViewsTask(this, t, union, object));
    }

    /**
     * Reports a click with the tracker's current web view, choosing the tracker per target or
     * shared just as track does. track must therefore have run for this target first.
     */
    void report(T t) {
        dispatchAdClicked(new JSONObject(),
                (this.config.perObject ? this.trackers.get(t) : this.defaultTracker).getWebView(), t);
    }

    /**
     * When appendHash is set, webViews must be non-empty, since its first element is read.
     */
    private void attachViews(T t, List<WebView> webViews) {
        (this.config.perObject ? this.trackers.get(t) : this.defaultTracker).attachWebViews(webViews);
        // appendHash replaces the session id set in track with the hex hash of the first web view.
        // For example, a hashCode of 255 gives "ff".
        if (this.config.appendHash) {
            (this.config.perObject ? this.trackers.get(t) : this.defaultTracker)
                    .setSessionId(Integer.toHexString(webViews.get(0).hashCode()));
        }
    }

    @Override
    protected final String getSessionId(Object t) {
        // Delegates to whichever tracker the current perObject setting selects.
        return (this.config.perObject ? this.trackers.get(t) : this.defaultTracker).getSessionId(t);
    }

    @Override
    public final void dispatchAdLoaded(JSONObject json, Object webView, Object target) {
        super.resumeWebView(json, (WebView) webView, (T) target);
    }
}
