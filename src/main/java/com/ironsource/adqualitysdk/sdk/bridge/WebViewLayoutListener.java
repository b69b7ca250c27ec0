/*
 * Each layout pass asks the monitor to collect the target's WebViews into a new list. The first
 * pass that finds any unregisters the listener and hands that list, with the target, to
 * AdWebViewMonitor.attachViewsOf.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

// Waits for the ad's layout: once its WebViews are there, attaches them and stops listening.
final class WebViewLayoutListener implements View.OnLayoutChangeListener {
    private final AdWebViewMonitor monitor;
    /**
     * Whatever the monitor searches for WebViews; it is passed through unchanged to both monitor
     * calls.
     */
    private final Object target;

    WebViewLayoutListener(AdWebViewMonitor monitor, Object target) {
        this.monitor = monitor;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A new list on every pass: a pass that finds nothing keeps no state, and the listener
        // stays registered for the next layout.
        List<WebView> webViews = new ArrayList<>();
        monitor.collectWebViews(target, webViews);
        if (!webViews.isEmpty()) {
            // Removing the listener before attaching means no later layout pass calls this again,
            // including any pass that the attaching causes.
            view.removeOnLayoutChangeListener(this);
            AdWebViewMonitor.attachViewsOf(monitor, target, webViews);
        }
    }
}
