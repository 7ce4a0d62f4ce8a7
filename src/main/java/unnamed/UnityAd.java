/*
 * Wraps the Unity Ads rewarded placement in the app's rewarded-ad manager: load installs a
 * listener that turns Unity's ready, start, finish and error events into the manager's
 * notifications, then requests the placement. show only plays when Unity reports the placement
 * ready, so load must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/** Unity's rewarded video, placement "rewardedVideo". */
public class UnityAd extends RewardedAdManager {
    private static final String PLACEMENT = "rewardedVideo";

    public UnityAd(Context context) {
    }

    @Override
    public void load(Activity activity) {
        // The listener is set on the UnityAds class itself, so each call to load replaces the one
        // any earlier load installed.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                notifyLoaded();
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                notifyShown();
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                // The reward is given only for a completed view; a skipped or errored finish still
                // reaches notifyClosed below without a reward.
                if (result == UnityAds.FinishState.COMPLETED) {
                    notifyRewarded();
                }
                notifyClosed();
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                notifyFailed();
            }
        });
        UnityAds.load(activity, PLACEMENT);
    }

    @Override
    public boolean show(Activity activity) {
        // Returning false when nothing is ready tells the caller that no ad was shown, so it can
        // react without waiting for any callback.
        if (!UnityAds.isReady(PLACEMENT)) {
            return false;
        }
        UnityAds.show(activity, PLACEMENT);
        return true;
    }
}
