/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.rewarded.RewardedAdCallback), an ad network this
 * machine cannot reach: a rewarded video fills with a plain placeholder, or fails as invalid when the unit id is
 * empty; watching it to its close earns the reward.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);
}
