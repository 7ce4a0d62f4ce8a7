/*
 * Fits AdMob's rewarded video into RewardedAdManager. load builds a new RewardedAd for the unit
 * from PackageKeys and reports loaded or failed. show attaches the playback callbacks that report
 * shown, closed and rewarded through the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** AdMob's rewarded video. */
public class AdmobAd extends RewardedAdManager {
    private final Context context;
    private RewardedAd rewardedAd;

    public AdmobAd(Context context) {
        this.context = context;
    }

    @Override
    public void load(Activity activity) {
        // Each call replaces the previous ad object, so only the latest load can be shown.
        rewardedAd = new RewardedAd(context, PackageKeys.getRewardedAdUnit(context));
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                notifyLoaded();
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                notifyFailed();
            }
        });
    }

    @Override
    public boolean show(Activity activity) {
        // False when nothing was loaded or loading has not finished, which lets the caller fall
        // back.
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            return false;
        }
        rewardedAd.show(activity, new com.google.android.gms.ads.rewarded.RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                notifyShown();
            }

            @Override
            public void onRewardedAdClosed() {
                notifyClosed();
            }

            @Override
            public void onUserEarnedReward(RewardItem reward) {
                notifyRewarded();
            }
        });
        // True means playback started, not that a reward was earned; the reward arrives later
        // through notifyRewarded.
        return true;
    }
}
