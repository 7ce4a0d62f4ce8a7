/*
 * Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyInterstitialListener), an ad network this machine cannot reach: an
 * interstitial request fills with a plain placeholder video, or is not filled when its zone id is empty;
 * closing the video after it played earns the reward.
 */
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onOpened(AdColonyInterstitial ad) {
    }

    public void onClosed(AdColonyInterstitial ad) {
    }

    /** The reward, which the real SDK reports through its reward listener. */
    public void onRewarded(AdColonyInterstitial ad) {
    }
}
