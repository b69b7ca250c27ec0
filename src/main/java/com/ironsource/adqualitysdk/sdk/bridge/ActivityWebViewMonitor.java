package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

/**
 * WebView tracking of an ad shown in an Activity, created for a script (its Request): the
 * WebViews are the Activity's, each tracked on its root view, and the ad's events go to the
 * script through WebViewEventForwarder.
 */
final class ActivityWebViewMonitor extends AdWebViewMonitor<Activity> {
    private final Request request;
    private final boolean async;

    ActivityWebViewMonitor(Request request, boolean async) {
        super(null);
        this.request = request;
        this.async = async;
    }

    @Override
    View getLayoutView(Activity activity) {
        return ViewUtils.getContentView(activity);
    }

    @Override
    void collectWebViews(Activity activity, List<WebView> webViews) {
        // Searches the whole activity, not only the content view above. Every WebView found is
        // appended to the caller's list.
        ViewUtils.findAllInActivity(activity, WebView.class, false, null, null, webViews);
    }

    @Override
    WebViewTracker createTracker() {
        // Each call makes a new tracker, so trackers share no state.
        return new RootViewWebViewTracker();
    }

    @Override
    JsCallbackListener<WebView, Activity> createListener() {
        // A new forwarder on each call, bound to this monitor's Request. The async flag is passed
        // through unchanged.
        return new WebViewEventForwarder(request, async);
    }
}
