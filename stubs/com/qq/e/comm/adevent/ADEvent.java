// Stand-in for the Tencent GDT ad SDK class com.qq.e.comm.adevent.ADEvent (compile/test only, not shipped).
package com.qq.e.comm.adevent;

public class ADEvent {
}
