/*
 * Callbacks telling the app that an ad of some type was displayed or closed.
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {
    void adDisplayed(String adName, ISAdQualityAdType adType);

    void adClosed(String adName, ISAdQualityAdType adType);
}
