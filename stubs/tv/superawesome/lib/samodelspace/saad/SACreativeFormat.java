// Stand-in for the SuperAwesome SDK class tv.superawesome.lib.samodelspace.saad.SACreativeFormat (compile/test only, not shipped).
package tv.superawesome.lib.samodelspace.saad;

public enum SACreativeFormat {
}
