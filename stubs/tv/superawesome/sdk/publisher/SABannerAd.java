// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.SABannerAd (compile/test only, not shipped).
package tv.superawesome.sdk.publisher;

public class SABannerAd {
    private SAInterface listener;

    /**
     * The listener is only stored; this stub never calls it, unlike the SDK banner.
     */
    public void setListener(SAInterface listener) {
        this.listener = listener;
    }
}
