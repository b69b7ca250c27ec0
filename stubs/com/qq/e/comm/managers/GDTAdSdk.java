// Stand-in for the Tencent GDT ad SDK class com.qq.e.comm.managers.GDTAdSdk (compile/test only, not shipped).
package com.qq.e.comm.managers;

public class GDTAdSdk {
    public static IGDTAdManager getGDTAdManger() {
        return null;
    }
}
