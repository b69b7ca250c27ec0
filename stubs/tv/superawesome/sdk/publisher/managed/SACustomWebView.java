// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.managed.SACustomWebView (compile/test only, not shipped).
package tv.superawesome.sdk.publisher.managed;

public class SACustomWebView {
}
