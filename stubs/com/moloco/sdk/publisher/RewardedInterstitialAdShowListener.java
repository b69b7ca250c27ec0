// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.RewardedInterstitialAdShowListener (compile/test only, not shipped).
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAdShowListener {
}
