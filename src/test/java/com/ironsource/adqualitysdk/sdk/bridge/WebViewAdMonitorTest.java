/*
 * Builds a WebView monitor through SystemFunctions.createWebViewMonitor, enables its config under
 * a session name and drives track and report against a Robolectric Activity. Every call in the
 * first three tests ends in an ArrayIndexOutOfBoundsException, and thrownIn finds in the stack
 * trace which method the call reached. With view collection off, or no WebView in the content,
 * track goes straight to WebViewEventForwarder.onAdLoaded; with a WebView present it goes to
 * WebViewTracker.attachWebView first, including for a WebView added after track through a later
 * layout. The last test checks which hook each event on the two listener adapters calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/*
 * A script's WebView monitor (SystemFunctions.createWebViewMonitor) for an ad Activity. Known ends:
 * the ad's events reach WebViewEventForwarder, whose event names are stripped (decode throws), and attaching
 * a found WebView stops at WebViewTracker's stripped bridge prefix (WebViewTracker:147).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewAdMonitorTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Passes null and an empty list as the factory's arguments; the setters chain on the config,
     * and collectViews decides whether track searches the Activity's views for WebViews.
     */
    private AdWebViewMonitor monitor(boolean collectViews) {
        AdWebViewMonitor monitor = SystemFunctions.createWebViewMonitor(null, new ArrayList<Object>());
        monitor.config.setEnabled(true).setSessionName("script").setCollectViews(collectViews);
        return monitor;
    }

    /**
     * Unlike StoreSettingsTest.frame, the class is matched by bare suffix and the result is a
     * boolean instead of a failure.
     */
    private static boolean thrownIn(Throwable e, String cls, String method) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().endsWith(cls) && frame.getMethodName().equals(method)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loadedAndClickedReachRequest14() {
        AdWebViewMonitor monitor = monitor(false);
        JSONObject data = new JSONObject();
        Throwable end = assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> monitor.track(data, activity, "session-1"));
        assertTrue(thrownIn(end, "WebViewEventForwarder", "onAdLoaded"));
        assertEquals("stamped by the tracker on the way", "session-1", data.opt(JsonKeys.trackingParamKey));

        // report on the same Activity ends in the clicked event instead.
        end = assertThrows(ArrayIndexOutOfBoundsException.class, () -> monitor.report(activity));
        assertTrue(thrownIn(end, "WebViewEventForwarder", "onAdClicked"));
    }

    @Test
    public void theAdsWebViewIsFoundAndItsAttachStopsAtTheBridgePrefix() {
        FrameLayout content = new FrameLayout(activity);
        // The WebView sits inside the content set on the Activity, so a view search from the
        // content view reaches it.
        WebView webView = new WebView(activity);
        content.addView(webView);
        activity.setContentView(content);
        JSONObject data = new JSONObject();

        Throwable end = assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> monitor(true).track(data, activity, "session-2"));
        assertTrue(thrownIn(end, "WebViewTracker", "attachWebView"));
        // The attach ends before the WebView's client is replaced and before the session id is
        // stamped, so the stamp comes after attaching.
        assertFalse("not hooked before the prefix is known", WebViewUtils.isClientSet(webView));
        assertNull("nothing dispatched", data.opt(JsonKeys.trackingParamKey));
    }

    @Test
    public void aWebViewAddedLaterIsPickedUpOnLayout() {
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        // The content is empty when track runs, so it ends at onAdLoaded without attaching.
        AdWebViewMonitor monitor = monitor(true);
        Throwable end = assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> monitor.track(new JSONObject(), activity, "session-3"));
        assertTrue("no WebView yet: loaded at once", thrownIn(end, "WebViewEventForwarder", "onAdLoaded"));

        content.addView(new WebView(activity));
        View layoutView = ViewUtils.getContentView(activity);
        // Laying out the content view after adding a WebView reaches attachWebView, so track left
        // the monitor watching layouts of that view.
        end = assertThrows(ArrayIndexOutOfBoundsException.class, () -> layoutView.layout(0, 0, 7, 7));
        assertTrue(thrownIn(end, "WebViewTracker", "attachWebView"));
    }

    // The listener adapters hand each event to the hook of its own name.
    @Test
    public void adaptersCallTheHookOfEachEvent() {
        final StringBuilder views = new StringBuilder();
        // Each hook records its own name, so the string shows which hook each dispatch called, in
        // call order: clicked to start, closed to stop, data to startValue, rewarded to
        // resetValue.
        ViewEventAdapter view = new ViewEventAdapter() {
            public void startView(JSONObject j, View v, Activity a) { views.append("start "); }
            public void startViewWithValue(JSONObject j, View v, Object o, Activity a) { views.append("startValue "); }
            public void stopView(JSONObject j, View v, Activity a) { views.append("stop "); }
            public void resetViewWithValue(JSONObject j, View v, Object o, Activity a) { views.append("resetValue "); }
        };
        JSONObject data = new JSONObject();
        // Null view and Activity arguments are enough here, since the overridden hooks ignore
        // them.
        view.dispatchAdClicked(data, null, null);
        view.dispatchAdClosed(data, null, null);
        view.dispatchAdData(data, null, null, null);
        view.dispatchAdRewarded(data, null, null, null);
        assertEquals("start stop startValue resetValue ", views.toString());

        final StringBuilder webViews = new StringBuilder();
        // The same check for WebView events: clicked, closed, loaded, shown and impression map to
        // start, stop, pause, resume and reset.
        WebViewEventAdapter webView = new WebViewEventAdapter() {
            public void startWebView(JSONObject j, WebView w, View v) { webViews.append("start "); }
            public void stopWebView(JSONObject j, WebView w, View v) { webViews.append("stop "); }
            public void pauseWebView(JSONObject j, WebView w, View v) { webViews.append("pause "); }
            public void resumeWebView(JSONObject j, WebView w, View v) { webViews.append("resume "); }
            public void resetWebView(JSONObject j, WebView w, View v) { webViews.append("reset "); }
        };
        webView.dispatchAdClicked(data, null, null);
        webView.dispatchAdClosed(data, null, null);
        webView.dispatchAdLoaded(data, null, null);
        webView.dispatchAdShown(data, null, null);
        webView.dispatchAdImpression(data, null, null);
        assertEquals("start stop pause resume reset ", webViews.toString());
    }
}
