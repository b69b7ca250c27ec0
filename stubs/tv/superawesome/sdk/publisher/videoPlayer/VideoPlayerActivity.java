// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerActivity (compile/test only, not shipped).
package tv.superawesome.sdk.publisher.videoPlayer;

public class VideoPlayerActivity {
}
