// Stand-in for the SuperAwesome SDK class tv.superawesome.lib.sawebplayer.SAWebPlayer (compile/test only, not shipped).
package tv.superawesome.lib.sawebplayer;

public class SAWebPlayer {
}
