// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.RewardedInterstitialAd (compile/test only, not shipped).
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAd {
}
