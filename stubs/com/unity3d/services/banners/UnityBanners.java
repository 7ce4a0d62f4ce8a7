/*
 * Stand-in for Unity Ads 3.x banners (com.unity3d.services.banners.UnityBanners), an ad network this machine
 * cannot reach: a banner request fills with a plain placeholder ad, or fails when its placement id is empty.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.unity3d.services.banners.view.BannerPosition;

public class UnityBanners {
    private static IUnityBannerListener listener;
    private static BannerPosition position = BannerPosition.BOTTOM_CENTER;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static IUnityBannerListener getBannerListener() {
        return listener;
    }

    public static void setBannerPosition(BannerPosition bannerPosition) {
        position = bannerPosition;
    }

    public static void loadBanner(Activity activity, String placementId) {
        activity.runOnUiThread(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onUnityBannerError("Invalid placement id");
                return;
            }
            TextView banner = new TextView(activity);
            banner.setText("Sample ad");
            banner.setTextColor(Color.WHITE);
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.rgb(34, 34, 34));
            banner.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUnityBannerClick(placementId);
                }
            });
            // This stub only ever reports loaded and, on a tap, click events; the SDK also reports
            // onUnityBannerShow once the banner is shown.
            listener.onUnityBannerLoaded(placementId, banner);
        });
    }

    public static void destroy() {
    }
}
