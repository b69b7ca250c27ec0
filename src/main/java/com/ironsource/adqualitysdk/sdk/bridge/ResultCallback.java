/*
 * Receives EventData results, either plain or together with a string tag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ResultCallback {
    void onResult(EventData eventData);

    void onResultWithTag(EventData eventData, String tag);
}
