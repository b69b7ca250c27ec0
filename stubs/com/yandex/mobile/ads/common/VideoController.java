// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.common.VideoController (compile/test only, not shipped).
package com.yandex.mobile.ads.common;

public class VideoController {
    private VideoEventListener videoEventListener;

    /**
     * Stored only; this stub never raises video events, unlike Yandex.
     */
    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }
}
