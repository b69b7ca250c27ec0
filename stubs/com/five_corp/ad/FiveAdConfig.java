// Stand-in for the Five ad SDK class com.five_corp.ad.FiveAdConfig (compile/test only, not shipped).
package com.five_corp.ad;

public class FiveAdConfig {
    public final String appId;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
