// Stand-in for the Tencent GDT ad SDK class com.qq.e.comm.adevent.ADListener (compile/test only, not shipped).
package com.qq.e.comm.adevent;

public interface ADListener {
}
