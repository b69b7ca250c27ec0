// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.SAVideoAd (compile/test only, not shipped).
package tv.superawesome.sdk.publisher;

public class SAVideoAd {
    private static SAInterface listener;

    public static void setListener(SAInterface value) {
        listener = value;
    }

    public static SAInterface getListener() {
        return listener;
    }
}
