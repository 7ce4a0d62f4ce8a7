/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.formats.UnifiedNativeAd), an ad network this machine cannot reach.
 * See PlaceholderAds: requests fill with a plain placeholder ad, or fail as invalid when the unit id is empty.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.PlaceholderAds;

import java.util.ArrayList;
import java.util.List;

/** A loaded native ad: the placeholder's headline, body, call to action and solid image. */
public class UnifiedNativeAd extends NativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    private final NativeAd.Image image = new NativeAd.Image() {
        @Override
        public Drawable getDrawable() {
            return PlaceholderAds.image();
        }
    };
    private boolean destroyed;

    public String getHeadline() {
        return PlaceholderAds.TITLE;
    }

    public String getBody() {
        return "A placeholder ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public NativeAd.Image getIcon() {
        return image;
    }

    public List<NativeAd.Image> getImages() {
        List<NativeAd.Image> images = new ArrayList<>();
        images.add(image);
        return images;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
