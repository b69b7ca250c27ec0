// Stand-in for the Tencent GDT ad SDK class com.qq.e.comm.pi.ACTD (compile/test only, not shipped).
package com.qq.e.comm.pi;

public interface ACTD {
}
