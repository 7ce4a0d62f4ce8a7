/*
 * Stand-in for the AppLovin SDK's banner view (com.applovin.adview.AppLovinAdView), an ad network this
 * machine cannot reach: loading fills it with a plain placeholder ad.
 */
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdView extends FrameLayout {
    private AppLovinAdLoadListener listener;

    public AppLovinAdView(Context context) {
        super(context);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Always fills and never calls failedToReceiveAd, unlike the AppLovin SDK, whose loads can
     * fail.
     */
    public void loadNextAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("Sample ad");
            ad.setTextColor(Color.WHITE);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.rgb(233, 30, 99));
            addView(ad, new LayoutParams(-1, -1));
            if (listener != null) {
                listener.adReceived();
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
