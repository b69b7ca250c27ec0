// Stand-in for the SuperAwesome SDK class tv.superawesome.lib.samodelspace.saad.SACreative (compile/test only, not shipped).
package tv.superawesome.lib.samodelspace.saad;

public class SACreative {
}
