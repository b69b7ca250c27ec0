// Stand-in for the Tencent GDT ad SDK class com.qq.e.comm.managers.IGDTAdManager (compile/test only, not shipped).
package com.qq.e.comm.managers;

public interface IGDTAdManager {
}
