// Stand-in for the Ogury (Presage) SDK class io.presage.common.PresageSdk (compile/test only, not shipped).
package io.presage.common;

public class PresageSdk {
    /**
     * Fixed string here; Ogury reports its own SDK version.
     */
    public static String getAdsSdkVersion() {
        return "1.0.0";
    }
}
