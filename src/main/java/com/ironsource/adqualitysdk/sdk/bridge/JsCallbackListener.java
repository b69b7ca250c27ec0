package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Receives the events of one ad: V is the view showing it (a WebView or any View), C its context
 * (the ad object or its Activity). The 4-argument events carry an extra value.
 */
public interface JsCallbackListener<V, C> {

    void dispatchAdClicked(JSONObject data, V view, C context);

    /**
     * The extra value sits between view and context, not last; callers and implementations must
     * keep that order.
     */
    void dispatchAdData(JSONObject data, V view, Object extra, C context);

    void dispatchAdClosed(JSONObject data, V view, C context);

    void dispatchAdLoaded(JSONObject data, V view, C context);

    void dispatchAdFailed(JSONObject data, V view, Object extra, C context);

    void dispatchAdShown(JSONObject data, V view, C context);

    void dispatchAdImpression(JSONObject data, V view, C context);

    void dispatchAdRewarded(JSONObject data, V view, Object extra, C context);
}
