// Stand-in for the Tencent GDT ad SDK class com.qq.e.comm.managers.status.APPStatus (compile/test only, not shipped).
package com.qq.e.comm.managers.status;

public class APPStatus {
    private final String appId;

    public APPStatus(String appId) {
        this.appId = appId;
    }

    public String getAPPID() {
        return appId;
    }
}
