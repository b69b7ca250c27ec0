// Stand-in for the FairBid SDK class com.fyber.fairbid.ads.rewarded.RewardedListener (compile/test only, not shipped).
package com.fyber.fairbid.ads.rewarded;

public interface RewardedListener {
}
