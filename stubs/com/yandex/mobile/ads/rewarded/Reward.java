// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.rewarded.Reward (compile/test only, not shipped).
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();

    String getType();
}
