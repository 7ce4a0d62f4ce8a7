/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.appopen.AppOpenAd), an ad network this machine cannot reach.
 * See PlaceholderAds: requests fill with a plain placeholder ad, or fail as invalid when the unit id is empty.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.PlaceholderAds;

/** The app-open ad: shown full screen as a dialog with the placeholder; closing it dismisses the ad. */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    private Dialog dialog;

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError error) {
        }
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.isValid(adUnitId)) {
                callback.onAppOpenAdLoaded(new AppOpenAd());
            } else {
                callback.onAppOpenAdFailedToLoad(new LoadAdError(PlaceholderAds.ERROR_CODE_INVALID_REQUEST, "Invalid request: no ad unit id"));
            }
        });
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(PlaceholderAds.view(activity), new ViewGroup.LayoutParams(-1, -1));
        dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
        dialog.getWindow().getDecorView().setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }

    /** Closes the ad as its close button would. */
    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
