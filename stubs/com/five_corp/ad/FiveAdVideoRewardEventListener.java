// Stand-in for the Five ad SDK class com.five_corp.ad.FiveAdVideoRewardEventListener (compile/test only, not shipped).
package com.five_corp.ad;

public interface FiveAdVideoRewardEventListener {
}
