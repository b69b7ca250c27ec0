// Stand-in for the FairBid SDK class com.fyber.fairbid.ads.Rewarded (compile/test only, not shipped).
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

public class Rewarded {
    private static RewardedListener listener;

    /**
     * Only stored here and never called; FairBid delivers reward events to it.
     */
    public static void setRewardedListener(RewardedListener value) {
        listener = value;
    }
}
