// Stand-in for the SuperAwesome SDK class tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController (compile/test only, not shipped).
package tv.superawesome.sdk.publisher.videoPlayer;

public interface IVideoPlayerController {
    interface Listener {
    }
}
