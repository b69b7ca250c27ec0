// Stand-in for the Tencent GDT ad SDK class com.qq.e.ads.interstitial2.UnifiedInterstitialAD (compile/test only, not shipped).
package com.qq.e.ads.interstitial2;

import com.qq.e.ads.LiteAbstractAD;
import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Map<String, Object> ext;

    public UnifiedInterstitialAD(Map<String, Object> extraInfo, Map<String, Object> ext) {
        super(extraInfo);
        this.ext = ext;
    }

    public Map<String, Object> getExt() {
        return ext;
    }
}
