/*
 * Static steps for an AppLovinBanner, used in order: create(), then attachBanner() to build its
 * view and route load, failure and click events to the banner's listener, then loadBanner() to
 * fetch an ad, getBannerView() to place it and destroy() to release it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdLoadListener;

/** Creates, loads and destroys AppLovin banners. */
public class AppLovinHelper {
    public static AppLovinBanner create() {
        return new AppLovinBanner();
    }

    public static void attachBanner(AppLovinBanner banner, Activity activity, AppLovinAdType type) {
        banner.view = new AppLovinAdView(activity);
        // Each callback reads banner.listener when the event fires, so setListener can be called
        // before or after attaching.
        banner.view.setOnClickListener(v -> {
            if (banner.listener != null) {
                banner.listener.onAdClicked();
            }
        });
        banner.view.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived() {
                if (banner.listener != null) {
                    banner.listener.onAdLoaded();
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (banner.listener != null) {
                    banner.listener.onAdFailed();
                }
            }
        });
    }

    public static void loadBanner(AppLovinBanner banner, Activity activity) {
        // Does nothing before attachBanner or after destroy, when view is null.
        if (banner != null && banner.view != null) {
            banner.view.loadNextAd();
        }
    }

    public static View getBannerView(AppLovinBanner banner, AppLovinAdType type) {
        return banner == null ? null : banner.view;
    }

    public static void destroy(AppLovinBanner banner) {
        if (banner != null && banner.view != null) {
            banner.view.destroy();
            // Clearing view makes later loadBanner and destroy calls no-ops and makes
            // getBannerView return null.
            banner.view = null;
        }
    }
}
