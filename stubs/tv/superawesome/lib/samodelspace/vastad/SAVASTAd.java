// Stand-in for the SuperAwesome SDK class tv.superawesome.lib.samodelspace.vastad.SAVASTAd (compile/test only, not shipped).
package tv.superawesome.lib.samodelspace.vastad;

public class SAVASTAd {
}
