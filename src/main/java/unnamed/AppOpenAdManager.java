package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import galdevio.camera.com.commonlib.BaseApplication;

/**
 * Loads and shows app open ads.
 */
public class AppOpenAdManager {
    public static AppOpenAdManager instance = null;

    public static AppOpenAdManager getInstance() {
        if (AppOpenAdManager.instance == null) {
            AppOpenAdManager.instance = new AppOpenAdManager();
        }

        return AppOpenAdManager.instance;
    }

    // Utility variable to avoid showing multiple ads.
    public static boolean isShowingAd = false;
    public boolean isNavigating = false;
    public boolean isLoading = false;

    // The app open ad.
    public AppOpenAd appOpenAd = null;

    // Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
    public long loadTimeMillis = 0;

    // Callback for ad loading
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Listener listener = null;

    /**
     * Request an ad.
     */
    public void loadAd() {
        try {
            if (UnlockManager.isAllLocked(BaseApplication.appContext)) {
                if (listener != null) listener.onAdDone();
                return;
            }

            // Do not load ad if there is an unused ad or one is already loading.
            if (isAdAvailable()) {
                return;
            }

            // If Ads loading is running.
            if (isLoading) {
                return;
            }

            isLoading = true;

            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                /**
                 * Called when an app open ad has loaded.
                 *
                 * @param ad the loaded app open ad.
                 */
                @Override
                public void onAppOpenAdLoaded(AppOpenAd ad) {
                    Log.d("AppOpenManager", "onAppOpenAdLoaded");
                    appOpenAd = ad;
                    loadTimeMillis = (new Date()).getTime();
                    isLoading = false;

                    if (listener != null) listener.onLoadFinished(true);
                }

                /**
                 * Called when an app open ad has failed to load.
                 *
                 * @param loadAdError the error.
                 */
                @Override
                public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d("AppOpenManager", "onAppOpenAdFailedToLoad");
                    isLoading = false;

                    if (listener != null) listener.onLoadFinished(false);
                }
            };
            AdRequest request = createAdRequest();
            String adUnitId = PackageKeys.getAppOpenAdUnit(BaseApplication.appContext);
            AppOpenAd.load(
                    BaseApplication.instance, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

            Log.d("AppOpenManager", "start load ad.");
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }

    /**
     * Creates and returns ad request.
     */
    public final AdRequest createAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    /**
     * Checks whether the ad was loaded less than the given number of hours ago.
     */
    public final boolean isLoadedWithin(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTimeMillis;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && isLoadedWithin(4);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable(
            final Activity activity) {
        try {

            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                return;
            }

            // If no ad is available, do nothing.
            if (!isAdAvailable()) {
                return;
            }

            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        /** Called when full screen content is dismissed. */
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            if (listener != null) listener.onAdDone();
                        }

                        /** Called when fullscreen content failed to show. */
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent");

                            if (listener != null) listener.onAdDone();
                        }

                        /** Called when fullscreen content is shown. */
                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("AppOpenManager", "onAdShowedFullScreenContent");
                            isShowingAd = true;
                            if (listener != null) listener.onAdShown();
                        }
                    };

            appOpenAd.show(activity, fullScreenContentCallback);

        } catch (Throwable e) {
            ErrorReporter.reportError(e);
            if (listener != null) listener.onAdDone();
        }
    }

    public abstract static class Listener {
        public void onAdDone() {}

        public void onAdShown() {}

        public void onLoadFinished(boolean isSuccess) {}
    }

    public final void navigateAfterAd(final Activity activity, final Class nextActivityCls) {
        if (isNavigating) return;

        activity.runOnUiThread(
                () -> {
                    isNavigating = true;
                    Intent intent = new Intent(activity, nextActivityCls);
                    activity.startActivity(intent);
                    activity.finish();
                    AppOpenAdManager.getInstance().setListener(null);
                });
    }

    public void fetchAndShowAd(
            final Activity activity, final Class nextActivityCls, Listener inputListener) {
        isNavigating = false;
        isLoading = false;

        AppOpenAdManager.getInstance()
                .setListener(
                        new Listener() {
                            @Override
                            public void onAdDone() {
                                navigateAfterAd(activity, nextActivityCls);
                                if (inputListener != null) inputListener.onAdDone();
                            }

                            @Override
                            public void onLoadFinished(boolean isSuccess) {
                                isLoading = false;

                                if (!isNavigating) {
                                    if (isSuccess) {
                                        getInstance().showAdIfAvailable(activity);
                                    } else {
                                        navigateAfterAd(activity, nextActivityCls);
                                    }
                                }

                                if (inputListener != null) inputListener.onLoadFinished(isSuccess);
                            }

                            @Override
                            public void onAdShown() {
                                super.onAdShown();
                                if (inputListener != null) inputListener.onAdShown();
                            }
                        });
        int handleTimeInDelayedMs = 4500;
        boolean isAllLock = UnlockManager.isAllLocked(BaseApplication.appContext);
        if (isAllLock) {
            handleTimeInDelayedMs = 2000;
            // Lets the delayed check below navigate on.
            isLoading = true;
        } else {
            if (getInstance().isAdAvailable()) {
                getInstance().showAdIfAvailable(activity);
            } else {
                getInstance().loadAd();
            }
        }

        new Handler()
                .postDelayed(
                        () -> {
                            if (isLoading) {
                                navigateAfterAd(activity, nextActivityCls);
                            }
                        },
                        handleTimeInDelayedMs);
    }
}
