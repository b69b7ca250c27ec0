// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.common.MobileAds (compile/test only, not shipped).
package com.yandex.mobile.ads.common;

public class MobileAds {
    /**
     * Fixed string here; Yandex reports its own library version.
     */
    public static String getLibraryVersion() {
        return "1.0.0";
    }
}
