// Stand-in for the Five ad SDK class com.five_corp.ad.FiveAd (compile/test only, not shipped).
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd SINGLETON = new FiveAd();

    public static FiveAd getSingleton() {
        return SINGLETON;
    }

    public static String getSdkSemanticVersion() {
        return "1.0.0";
    }
}
