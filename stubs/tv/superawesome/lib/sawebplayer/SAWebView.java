// Stand-in for the SuperAwesome SDK class tv.superawesome.lib.sawebplayer.SAWebView (compile/test only, not shipped).
package tv.superawesome.lib.sawebplayer;

public class SAWebView {
}
