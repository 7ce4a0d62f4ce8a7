/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.rewarded.RewardedAdLoadCallback), an ad network this
 * machine cannot reach: a rewarded video fills with a plain placeholder, or fails as invalid when the unit id is
 * empty; watching it to its close earns the reward.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
