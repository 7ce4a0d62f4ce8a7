/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.AdListener), an ad network this machine cannot reach.
 * See PlaceholderAds: requests fill with a plain placeholder ad, or fail as invalid when the unit id is empty.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
