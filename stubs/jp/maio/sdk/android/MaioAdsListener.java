// Stand-in for the maio SDK class jp.maio.sdk.android.MaioAdsListener (compile/test only, not shipped).
package jp.maio.sdk.android;

public class MaioAdsListener {
}
