/*
 * Stand-in for Unity Ads 3.x banners (com.unity3d.services.banners.IUnityBannerListener), an ad network this machine
 * cannot reach: a banner request fills with a plain placeholder ad, or fails when its placement id is empty.
 */
package com.unity3d.services.banners;

import android.view.View;

public interface IUnityBannerListener {
    void onUnityBannerLoaded(String placementId, View view);

    void onUnityBannerUnloaded(String placementId);

    void onUnityBannerShow(String placementId);

    void onUnityBannerClick(String placementId);

    void onUnityBannerHide(String placementId);

    void onUnityBannerError(String message);
}
