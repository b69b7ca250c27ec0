// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.banner.BannerAdEventListener (compile/test only, not shipped).
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
