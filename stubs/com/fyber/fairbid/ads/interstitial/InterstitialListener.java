// Stand-in for the FairBid SDK class com.fyber.fairbid.ads.interstitial.InterstitialListener (compile/test only, not shipped).
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
