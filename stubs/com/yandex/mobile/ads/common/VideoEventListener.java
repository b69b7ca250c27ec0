// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.common.VideoEventListener (compile/test only, not shipped).
package com.yandex.mobile.ads.common;

public interface VideoEventListener {
}
