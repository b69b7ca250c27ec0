// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.SAVideoActivity (compile/test only, not shipped).
package tv.superawesome.sdk.publisher;

public class SAVideoActivity {
}
