// Stand-in for the Ogury (Presage) SDK class io.presage.interstitial.optinvideo.PresageOptinVideoCallback (compile/test only, not shipped).
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
}
