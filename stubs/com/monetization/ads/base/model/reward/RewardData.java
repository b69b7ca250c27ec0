// Stand-in for the Yandex Mobile Ads SDK class com.monetization.ads.base.model.reward.RewardData (compile/test only, not shipped).
package com.monetization.ads.base.model.reward;

public class RewardData {
}
