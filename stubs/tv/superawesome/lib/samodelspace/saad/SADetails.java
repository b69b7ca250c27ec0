// Stand-in for the SuperAwesome SDK class tv.superawesome.lib.samodelspace.saad.SADetails (compile/test only, not shipped).
package tv.superawesome.lib.samodelspace.saad;

public class SADetails {
}
