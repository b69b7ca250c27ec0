// Stand-in for the Ogury (Presage) SDK class io.presage.interstitial.PresageInterstitial (compile/test only, not shipped).
package io.presage.interstitial;

public class PresageInterstitial {
    private PresageInterstitialCallback callback;

    /**
     * Stored only; this stub never calls it, unlike Ogury.
     */
    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }
}
