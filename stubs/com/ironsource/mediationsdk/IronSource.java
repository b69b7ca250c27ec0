// Stand-in for the mediation SDK class com.ironsource.mediationsdk.IronSource (compile/test only, not shipped).
package com.ironsource.mediationsdk;

public class IronSource {
}
