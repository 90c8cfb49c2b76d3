package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Stand-in for the Xiaomi ad SDK (an ad service): the reward a watched video earns.
 */
public class MMAdReward {
}
