// Stand-in for the Ogury (Presage) SDK class io.presage.interstitial.optinvideo.PresageOptinVideo (compile/test only, not shipped).
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {
    private PresageOptinVideoCallback callback;

    /**
     * Stored only; this stub never calls it, unlike Ogury.
     */
    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        this.callback = callback;
    }
}
