// Stand-in for the Tapjoy SDK class com.tapjoy.Tapjoy (compile/test only, not shipped).
package com.tapjoy;

public class Tapjoy {
    /**
     * Fixed string here; Tapjoy reports its own SDK version.
     */
    public static String getVersion() {
        return "1.0.0";
    }
}
