// Stand-in for the SuperAwesome SDK class tv.superawesome.lib.samodelspace.saad.SAResponse (compile/test only, not shipped).
package tv.superawesome.lib.samodelspace.saad;

public class SAResponse {
}
