// Stand-in for the Tencent GDT ad SDK class com.qq.e.ads.interstitial2.UnifiedInterstitialADListener (compile/test only, not shipped).
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
