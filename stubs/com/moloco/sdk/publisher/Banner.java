// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.Banner (compile/test only, not shipped).
package com.moloco.sdk.publisher;

public class Banner {
    private BannerAdShowListener adShowListener;

    public BannerAdShowListener getAdShowListener() {
        return adShowListener;
    }

    /**
     * Stored only; this stub never calls it, unlike Moloco on show events.
     */
    public void setAdShowListener(BannerAdShowListener adShowListener) {
        this.adShowListener = adShowListener;
    }
}
