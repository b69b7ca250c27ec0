// Stand-in for the Ogury (Presage) SDK class io.presage.interstitial.ui.InterstitialActivity (compile/test only, not shipped).
package io.presage.interstitial.ui;

public class InterstitialActivity {
}
