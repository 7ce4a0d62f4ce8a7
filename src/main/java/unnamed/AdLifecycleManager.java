/*
 * Passes activity lifecycle events to the single BannerAdManager, but only when the banner belongs
 * to that activity; events from any other activity are ignored.
 */
package unnamed;

import android.app.Activity;

/** Pauses, resumes and destroys the banner with the activity that shows it. */
public class AdLifecycleManager {
    private static final AdLifecycleManager instance = new AdLifecycleManager();

    public static AdLifecycleManager getInstance() {
        return instance;
    }

    public void onActivityPaused(Activity activity) {
        BannerAdManager banner = BannerAdManager.getInstance();
        // Pause and resume touch only the AdMob view and need it to exist.
        if (banner.getActivity() == activity && banner.admobView != null) {
            banner.admobView.pause();
        }
    }

    public void onActivityResumed(Activity activity) {
        BannerAdManager banner = BannerAdManager.getInstance();
        if (banner.getActivity() == activity && banner.admobView != null) {
            banner.admobView.resume();
        }
    }

    public void onActivityDestroyed(Activity activity) {
        BannerAdManager banner = BannerAdManager.getInstance();
        // Destroy goes through destroyAds whenever the activity matches, whether or not the AdMob
        // view exists.
        if (banner.getActivity() == activity) {
            banner.destroyAds();
        }
    }
}
