// Stand-in for the SuperAwesome SDK class tv.superawesome.lib.samodelspace.saad.SAMedia (compile/test only, not shipped).
package tv.superawesome.lib.samodelspace.saad;

public class SAMedia {
}
