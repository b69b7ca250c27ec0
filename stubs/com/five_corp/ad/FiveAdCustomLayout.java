// Stand-in for the Five ad SDK class com.five_corp.ad.FiveAdCustomLayout (compile/test only, not shipped).
package com.five_corp.ad;

public class FiveAdCustomLayout {
    private final String advertiserName;

    public FiveAdCustomLayout(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }
}
