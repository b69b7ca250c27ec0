// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.SAVideoClick (compile/test only, not shipped).
package tv.superawesome.sdk.publisher;

public class SAVideoClick {
}
