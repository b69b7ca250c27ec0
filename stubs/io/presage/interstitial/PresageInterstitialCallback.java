// Stand-in for the Ogury (Presage) SDK class io.presage.interstitial.PresageInterstitialCallback (compile/test only, not shipped).
package io.presage.interstitial;

public interface PresageInterstitialCallback {
}
