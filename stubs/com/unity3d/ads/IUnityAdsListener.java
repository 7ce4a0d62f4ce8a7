/*
 * Stand-in for Unity Ads 3.x (com.unity3d.ads.IUnityAdsListener), an ad network this machine cannot reach: a placement
 * loads a plain placeholder video, or fails when its id is empty; closing the video after it played
 * finishes it as completed.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
