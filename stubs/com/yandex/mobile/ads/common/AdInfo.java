// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.common.AdInfo (compile/test only, not shipped).
package com.yandex.mobile.ads.common;

public class AdInfo {
    private final String adUnitId;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
