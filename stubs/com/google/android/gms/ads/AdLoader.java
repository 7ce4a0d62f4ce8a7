/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.AdLoader), an ad network this machine cannot reach.
 * See PlaceholderAds: requests fill with a plain placeholder ad, or fail as invalid when the unit id is empty.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        PlaceholderAds.post(() -> {
            if (!PlaceholderAds.isValid(builder.adUnitId)) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(new LoadAdError(PlaceholderAds.ERROR_CODE_INVALID_REQUEST, "Invalid request: no ad unit id"));
                }
                return;
            }
            if (builder.nativeListener != null) {
                builder.nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Ignores the options, unlike the Mobile Ads SDK, which applies them (such as video
         * start-muted settings) to the native ads this loader requests.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
