// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.AwesomeAds (compile/test only, not shipped).
package tv.superawesome.sdk.publisher;

public class AwesomeAds {
}
