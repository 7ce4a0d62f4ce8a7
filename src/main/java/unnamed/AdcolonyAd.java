/*
 * Fits AdColony's interstitial into RewardedAdManager's load and show. load requests an ad for the
 * zone id from PackageKeys, keeps the filled ad and passes every SDK event on through the matching
 * notify call. show plays only an ad that a request has filled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

/** AdColony's rewarded video, from the rewarded zone. */
public class AdcolonyAd extends RewardedAdManager {
    private final Context context;
    private AdColonyInterstitial interstitial;

    public AdcolonyAd(Context context) {
        this.context = context;
    }

    @Override
    public void load(Activity activity) {
        AdColony.requestInterstitial(PackageKeys.getPrimaryId(context), new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                // Stored before notifyLoaded, so a listener that calls show at once finds it.
                interstitial = ad;
                notifyLoaded();
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                notifyFailed();
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                notifyShown();
            }

            @Override
            public void onRewarded(AdColonyInterstitial ad) {
                notifyRewarded();
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                notifyClosed();
            }
        });
    }

    @Override
    public boolean show(Activity activity) {
        // False until a request has filled; otherwise the result of the SDK's own show.
        return interstitial != null && interstitial.show(activity);
    }
}
