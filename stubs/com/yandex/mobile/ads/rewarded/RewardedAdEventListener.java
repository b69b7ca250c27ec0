// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.rewarded.RewardedAdEventListener (compile/test only, not shipped).
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
