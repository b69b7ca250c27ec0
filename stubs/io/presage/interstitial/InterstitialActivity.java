// Stand-in for the Ogury (Presage) SDK class io.presage.interstitial.InterstitialActivity (compile/test only, not shipped).
package io.presage.interstitial;

public class InterstitialActivity {
}
