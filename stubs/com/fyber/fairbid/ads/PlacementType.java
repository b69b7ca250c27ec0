// Stand-in for the FairBid SDK class com.fyber.fairbid.ads.PlacementType (compile/test only, not shipped).
package com.fyber.fairbid.ads;

public enum PlacementType {
    INTERSTITIAL, REWARDED, BANNER
}
