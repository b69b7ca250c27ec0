// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.SAInterstitialAd (compile/test only, not shipped).
package tv.superawesome.sdk.publisher;

public class SAInterstitialAd {
}
