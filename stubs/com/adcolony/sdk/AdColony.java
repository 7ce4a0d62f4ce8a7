/*
 * Stand-in for the AdColony SDK (com.adcolony.sdk.AdColony), an ad network this machine cannot reach: a
 * banner or interstitial request fills with a plain placeholder ad, or is not filled when its zone id is empty.
 */
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColony {
    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size, AdColonyAdOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId == null || zoneId.isEmpty() || listener.context == null) {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            } else {
                listener.onRequestFilled(new AdColonyAdView(listener.context, zoneId, listener));
            }
        });
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            } else {
                listener.onRequestFilled(new AdColonyInterstitial(listener));
            }
        });
        return true;
    }
}
