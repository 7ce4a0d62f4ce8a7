/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.rewarded.RewardedAd), an ad network this
 * machine cannot reach: a rewarded video fills with a plain placeholder, or fails as invalid when the unit id is
 * empty; watching it to its close earns the reward.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.PlaceholderAds;

public class RewardedAd {
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        PlaceholderAds.post(() -> {
            loaded = PlaceholderAds.isValid(adUnitId);
            if (loaded) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(PlaceholderAds.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the placeholder video full screen; closing it after it played earns the reward. */
    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(PlaceholderAds.view(activity), new ViewGroup.LayoutParams(-1, -1));
        dialog.setOnDismissListener(d -> {
            callback.onUserEarnedReward(new RewardItem());
            callback.onRewardedAdClosed();
        });
        dialog.show();
        callback.onRewardedAdOpened();
    }
}
