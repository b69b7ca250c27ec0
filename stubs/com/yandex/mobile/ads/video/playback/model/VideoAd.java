// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.video.playback.model.VideoAd (compile/test only, not shipped).
package com.yandex.mobile.ads.video.playback.model;

public interface VideoAd {
    MediaFile getMediaFile();

    String getInfo();
}
