// Stand-in for the Tencent GDT ad SDK class com.qq.e.comm.managers.status.SDKStatus (compile/test only, not shipped).
package com.qq.e.comm.managers.status;

public class SDKStatus {
    /**
     * Fixed string here; the GDT SDK reports its own version.
     */
    public static String getIntegrationSDKVersion() {
        return "1.0.0";
    }
}
