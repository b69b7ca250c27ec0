// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.InterstitialAd (compile/test only, not shipped).
package com.moloco.sdk.publisher;

public interface InterstitialAd {
}
