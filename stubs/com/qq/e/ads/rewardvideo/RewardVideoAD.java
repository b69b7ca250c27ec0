// Stand-in for the Tencent GDT ad SDK class com.qq.e.ads.rewardvideo.RewardVideoAD (compile/test only, not shipped).
package com.qq.e.ads.rewardvideo;

import com.qq.e.ads.LiteAbstractAD;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    private final int rewardAdType;
    private final Map<String, String> exts;

    public RewardVideoAD(Map<String, Object> extraInfo, int rewardAdType, Map<String, String> exts) {
        super(extraInfo);
        this.rewardAdType = rewardAdType;
        this.exts = exts;
    }

    public int getRewardAdType() {
        return rewardAdType;
    }

    public Map<String, String> getExts() {
        return exts;
    }

    public static class ADListenerAdapter {
    }
}
