// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.SAVersion (compile/test only, not shipped).
package tv.superawesome.sdk.publisher;

public class SAVersion {
    public static String getSDKVersionNumber() {
        // Fixed string here; the SDK reports its own real version.
        return "1.0.0";
    }
}
