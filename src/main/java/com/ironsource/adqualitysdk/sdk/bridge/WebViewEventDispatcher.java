/*
 * Each dispatch method calls fillParams, then the listener, then cleanParams, in that order, so
 * the listener sees the stamped fields and subclasses get one hook to remove them afterwards. Ad
 * loaded events take the same three steps through the final resumeWebView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the ad monitors and the WebView trackers: each event gets its params stamped (the
 * session id here; subclasses add theirs), goes to the attached listener, and the stamps the
 * subclasses strip are taken off again.
 */
public abstract class WebViewEventDispatcher implements JsCallbackListener {
    /**
     * Starts as a no-op listener, so dispatching never needs a null check.
     */
    private JsCallbackListener listener = new NoOpJsCallbackListener();

    public final void attachListener(JsCallbackListener listener) {
        // Passing null installs a fresh no-op listener rather than clearing the field.
        this.listener = listener != null ? listener : new NoOpJsCallbackListener();
    }

    /**
     * Subclasses supply the session id; this default yields null.
     */
    protected String getSessionId(Object target) {
        return null;
    }

    public void fillParams(JSONObject json, Object view, Object target) {
        try {
            // With org.json, put with a null value removes the key, so by default the session
            // field is cleared rather than written as null.
            json.put(JsonKeys.trackingParamKey, getSessionId(target));
        } catch (JSONException ignored) {
        }
    }

    /**
     * Does nothing here; subclasses override it to strip fields after the listener returns.
     */
    public void cleanParams(JSONObject json, Object view, Object target) {
    }

    @Override
    public void dispatchAdClicked(JSONObject json, Object view, Object target) {
        fillParams(json, view, target);
        listener.dispatchAdClicked(json, view, target);
        cleanParams(json, view, target);
    }

    @Override
    public void dispatchAdData(JSONObject json, Object view, Object extra, Object target) {
        fillParams(json, view, target);
        listener.dispatchAdData(json, view, extra, target);
        cleanParams(json, view, target);
    }

    @Override
    public void dispatchAdClosed(JSONObject json, Object view, Object target) {
        fillParams(json, view, target);
        listener.dispatchAdClosed(json, view, target);
        cleanParams(json, view, target);
    }

    @Override
    public void dispatchAdLoaded(JSONObject json, Object view, Object target) {
        // The cast makes a view that is not a WebView fail with ClassCastException before anything
        // is stamped.
        resumeWebView(json, (WebView) view, target);
    }

    final void resumeWebView(JSONObject json, WebView view, Object target) {
        fillParams(json, view, target);
        listener.dispatchAdLoaded(json, view, target);
        cleanParams(json, view, target);
    }

    @Override
    public void dispatchAdFailed(JSONObject json, Object view, Object extra, Object target) {
        fillParams(json, view, target);
        listener.dispatchAdFailed(json, view, extra, target);
        cleanParams(json, view, target);
    }

    @Override
    public void dispatchAdShown(JSONObject json, Object view, Object target) {
        fillParams(json, view, target);
        listener.dispatchAdShown(json, view, target);
        cleanParams(json, view, target);
    }

    @Override
    public void dispatchAdImpression(JSONObject json, Object view, Object target) {
        fillParams(json, view, target);
        listener.dispatchAdImpression(json, view, target);
        cleanParams(json, view, target);
    }

    @Override
    public void dispatchAdRewarded(JSONObject json, Object view, Object extra, Object target) {
        fillParams(json, view, target);
        listener.dispatchAdRewarded(json, view, extra, target);
        cleanParams(json, view, target);
    }
}
