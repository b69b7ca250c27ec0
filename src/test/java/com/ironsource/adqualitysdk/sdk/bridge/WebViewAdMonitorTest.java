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
 * the ad's events reach Request$14, whose event names are stripped (decode throws), and attaching
 * a found WebView stops at WebViewTracker's stripped bridge prefix (WebViewTracker:147).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewAdMonitorTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private AdWebViewMonitor monitor(boolean collectViews) {
        AdWebViewMonitor monitor = SystemFunctions.createWebViewMonitor(null, new ArrayList<Object>());
        monitor.config.setEnabled(true).setSessionName("script").setCollectViews(collectViews);
        return monitor;
    }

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
        assertTrue(thrownIn(end, "Request$14", "onAdLoaded"));
        assertEquals("stamped by the tracker on the way", "session-1", data.opt(JsonKeys.trackingParamKey));

        end = assertThrows(ArrayIndexOutOfBoundsException.class, () -> monitor.report(activity));
        assertTrue(thrownIn(end, "Request$14", "onAdClicked"));
    }

    @Test
    public void theAdsWebViewIsFoundAndItsAttachStopsAtTheBridgePrefix() {
        FrameLayout content = new FrameLayout(activity);
        WebView webView = new WebView(activity);
        content.addView(webView);
        activity.setContentView(content);
        JSONObject data = new JSONObject();

        Throwable end = assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> monitor(true).track(data, activity, "session-2"));
        assertTrue(thrownIn(end, "WebViewTracker", "attachWebView"));
        assertFalse("not hooked before the prefix is known", WebViewUtils.isClientSet(webView));
        assertNull("nothing dispatched", data.opt(JsonKeys.trackingParamKey));
    }

    @Test
    public void aWebViewAddedLaterIsPickedUpOnLayout() {
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        AdWebViewMonitor monitor = monitor(true);
        Throwable end = assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> monitor.track(new JSONObject(), activity, "session-3"));
        assertTrue("no WebView yet: loaded at once", thrownIn(end, "Request$14", "onAdLoaded"));

        content.addView(new WebView(activity));
        View layoutView = ViewUtils.getContentView(activity);
        end = assertThrows(ArrayIndexOutOfBoundsException.class, () -> layoutView.layout(0, 0, 7, 7));
        assertTrue(thrownIn(end, "WebViewTracker", "attachWebView"));
    }
}
