// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.managed.SAManagedAdView (compile/test only, not shipped).
package tv.superawesome.sdk.publisher.managed;

public class SAManagedAdView {
}
