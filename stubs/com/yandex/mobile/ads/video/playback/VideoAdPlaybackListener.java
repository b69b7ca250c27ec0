// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener (compile/test only, not shipped).
package com.yandex.mobile.ads.video.playback;

public interface VideoAdPlaybackListener {
}
