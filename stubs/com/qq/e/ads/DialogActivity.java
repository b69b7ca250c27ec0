// Stand-in for the Tencent GDT ad SDK class com.qq.e.ads.DialogActivity (compile/test only, not shipped).
package com.qq.e.ads;

public class DialogActivity {
}
