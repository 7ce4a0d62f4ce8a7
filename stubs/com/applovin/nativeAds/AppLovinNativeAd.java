/*
 * Stand-in for the AppLovin SDK's legacy native ad (com.applovin.nativeAds.AppLovinNativeAd), an ad network
 * this machine cannot reach: a plain placeholder ad whose impression postback succeeds and whose click opens
 * its target address.
 */
package com.applovin.nativeAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class AppLovinNativeAd {
    private final String title;
    private final String clickUrl;

    public AppLovinNativeAd(String title, String clickUrl) {
        this.title = title;
        this.clickUrl = clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return "A placeholder ad";
    }

    public String getCtaText() {
        return "Open";
    }

    public String getIconUrl() {
        return "";
    }

    public void trackImpression(AppLovinPostbackListener listener) {
        AppLovinSdkUtils.runOnUiThread(() -> listener.onPostbackSuccess(clickUrl));
    }

    public void launchClickTarget(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
