// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.interstitial.InterstitialAdEventListener (compile/test only, not shipped).
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
