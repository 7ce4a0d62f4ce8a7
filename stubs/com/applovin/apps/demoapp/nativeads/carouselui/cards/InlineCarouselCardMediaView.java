/*
 * Stand-in for the AppLovin demo app's carousel card media view
 * (com.applovin.apps.demoapp.nativeads.carouselui.cards.InlineCarouselCardMediaView), which no registry
 * serves: shows the ad's placeholder image and marks the video started on autoplay.
 */
package com.applovin.apps.demoapp.nativeads.carouselui.cards;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;

public class InlineCarouselCardMediaView extends FrameLayout {
    private AppLovinNativeAd ad;
    private InlineCarouselCardState state;

    public InlineCarouselCardMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAd(AppLovinNativeAd ad) {
        this.ad = ad;
    }

    public AppLovinNativeAd getAd() {
        return ad;
    }

    public void setCardState(InlineCarouselCardState state) {
        this.state = state;
    }

    public void setSdk(AppLovinSdk sdk) {
    }

    public void setUiHandler(Handler handler) {
    }

    public void setUpView() {
        setBackgroundColor(0xFFE91E63);
    }

    public void autoplayVideo() {
        if (state != null) {
            state.videoStarted = true;
        }
    }
}
