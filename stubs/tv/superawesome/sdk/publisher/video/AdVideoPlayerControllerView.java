// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.video.AdVideoPlayerControllerView (compile/test only, not shipped).
package tv.superawesome.sdk.publisher.video;

public class AdVideoPlayerControllerView {
}
