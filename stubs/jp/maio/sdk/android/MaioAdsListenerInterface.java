// Stand-in for the maio SDK class jp.maio.sdk.android.MaioAdsListenerInterface (compile/test only, not shipped).
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
