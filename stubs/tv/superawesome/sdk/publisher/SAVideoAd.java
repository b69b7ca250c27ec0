// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.SAVideoAd (compile/test only, not shipped).
package tv.superawesome.sdk.publisher;

public class SAVideoAd {
    public static SAInterface getListener() {
        // Always null here; the SDK returns the registered listener.
        return null;
    }
}
