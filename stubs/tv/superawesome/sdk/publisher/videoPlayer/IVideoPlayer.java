// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer (compile/test only, not shipped).
package tv.superawesome.sdk.publisher.videoPlayer;

public interface IVideoPlayer {
    interface Listener {
    }
}
