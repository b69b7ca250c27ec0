// Stand-in for the Tencent GDT ad SDK class com.qq.e.ads.banner2.UnifiedBannerADListener (compile/test only, not shipped).
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
}
