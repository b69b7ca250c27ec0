/*
 * Implements JsCallbackListener with empty bodies, so each ad event it receives is dropped: click,
 * data, close, load, failure, shown, impression and reward. It can be passed wherever a
 * JsCallbackListener is required and no reaction is wanted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NoOpJsCallbackListener implements JsCallbackListener {

    @Override
    public final void dispatchAdClicked(JSONObject data, Object view, Object context) {
    }

    /**
     * The four-argument variants take an extra object as well, and it is ignored like the other
     * arguments.
     */
    @Override
    public final void dispatchAdData(JSONObject data, Object view, Object extra, Object context) {
    }

    @Override
    public final void dispatchAdClosed(JSONObject data, Object view, Object context) {
    }

    @Override
    public final void dispatchAdLoaded(JSONObject data, Object view, Object context) {
    }

    @Override
    public final void dispatchAdFailed(JSONObject data, Object view, Object extra, Object context) {
    }

    @Override
    public final void dispatchAdShown(JSONObject data, Object view, Object context) {
    }

    @Override
    public final void dispatchAdImpression(JSONObject data, Object view, Object context) {
    }

    @Override
    public final void dispatchAdRewarded(JSONObject data, Object view, Object extra, Object context) {
    }
}
