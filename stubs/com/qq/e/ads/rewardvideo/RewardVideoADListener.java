// Stand-in for the Tencent GDT ad SDK class com.qq.e.ads.rewardvideo.RewardVideoADListener (compile/test only, not shipped).
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
