// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView (compile/test only, not shipped).
package tv.superawesome.sdk.publisher.videoPlayer;

public interface IVideoPlayerControllerView {
    interface Listener {
    }
}
