/*
 * Adapts one AppLovin incentivized interstitial to RewardedAdManager. load() preloads it and
 * reports loaded or failed, and show() plays it only when an ad is ready, forwarding the display,
 * reward and hide events to the matching notify methods.
 */
package unnamed;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdLoadListener;

/** AppLovin's rewarded video. */
public class AppLovinAd extends RewardedAdManager {
    /**
     * Created once against the constructor's activity and reused by every load and show call.
     */
    private final AppLovinIncentivizedInterstitial interstitial;

    public AppLovinAd(Activity activity) {
        interstitial = AppLovinIncentivizedInterstitial.create(activity);
    }

    @Override
    public void load(Activity activity) {
        interstitial.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived() {
                notifyLoaded();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                notifyFailed();
            }
        });
    }

    @Override
    public boolean show(Activity activity) {
        // With nothing ready, false is returned and no notify method fires.
        if (!interstitial.isAdReadyToDisplay()) {
            return false;
        }
        interstitial.show(activity, new AppLovinIncentivizedInterstitial.Listener() {
            @Override
            public void adDisplayed() {
                notifyShown();
            }

            @Override
            public void userRewardVerified() {
                // Reward comes from the SDK's verification callback, separate from adHidden, so
                // notifyClosed can arrive without notifyRewarded.
                notifyRewarded();
            }

            @Override
            public void adHidden() {
                notifyClosed();
            }
        });
        return true;
    }
}
