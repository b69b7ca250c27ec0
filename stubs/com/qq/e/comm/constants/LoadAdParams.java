// Stand-in for the Tencent GDT ad SDK class com.qq.e.comm.constants.LoadAdParams (compile/test only, not shipped).
package com.qq.e.comm.constants;

public class LoadAdParams {
}
