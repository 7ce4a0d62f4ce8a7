/*
 * Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyAdViewListener), an ad network this machine cannot reach: a
 * banner request fills with a plain placeholder ad, or is not filled when its zone id is empty.
 */
package com.adcolony.sdk;

import android.content.Context;

import galdevio.camera.com.commonlib.BaseApplication;

public abstract class AdColonyAdViewListener {
    /** The app's context, which the real SDK takes from its configuration. */
    final Context context = BaseApplication.appContext;

    public abstract void onRequestFilled(AdColonyAdView ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onOpened(AdColonyAdView ad) {
    }

    public void onClosed(AdColonyAdView ad) {
    }

    public void onClicked(AdColonyAdView ad) {
    }

    public void onLeftApplication(AdColonyAdView ad) {
    }
}
