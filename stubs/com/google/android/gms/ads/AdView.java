/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.AdView), an ad network this machine cannot reach.
 * See PlaceholderAds: requests fill with a plain placeholder ad, or fail as invalid when the unit id is empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        PlaceholderAds.post(() -> {
            if (!PlaceholderAds.isValid(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(PlaceholderAds.ERROR_CODE_INVALID_REQUEST, "Invalid request: no ad unit id"));
                }
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            addView(PlaceholderAds.view(getContext()), new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
