// Stand-in for the maio SDK class jp.maio.sdk.android.MaioAds (compile/test only, not shipped).
package jp.maio.sdk.android;

public class MaioAds {
    private static MaioAdsListenerInterface listener;

    /**
     * Fixed string here; maio reports its own SDK version.
     */
    public static String getSdkVersion() {
        return "1.0.0";
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface value) {
        listener = value;
    }
}
