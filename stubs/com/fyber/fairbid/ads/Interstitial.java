// Stand-in for the FairBid SDK class com.fyber.fairbid.ads.Interstitial (compile/test only, not shipped).
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public class Interstitial {
    private static InterstitialListener listener;

    /**
     * Only stored here and never called; FairBid delivers ad events to it.
     */
    public static void setInterstitialListener(InterstitialListener value) {
        listener = value;
    }
}
