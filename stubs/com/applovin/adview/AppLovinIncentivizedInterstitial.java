/*
 * Stand-in for the AppLovin SDK's rewarded video (com.applovin.adview.AppLovinIncentivizedInterstitial),
 * an ad network this machine cannot reach: preloading fills it with a plain placeholder video; closing the
 * video after it played verifies the reward.
 */
package com.applovin.adview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinIncentivizedInterstitial {
    /** The display, reward and video callbacks of the real SDK, in one. */
    public interface Listener {
        void adDisplayed();

        void userRewardVerified();

        void adHidden();
    }

    private boolean ready;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.adReceived();
        });
    }

    public boolean isAdReadyToDisplay() {
        return ready;
    }

    public void show(Activity activity, Listener listener) {
        ready = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView video = new TextView(activity);
        video.setText("Sample video");
        video.setTextColor(Color.WHITE);
        video.setGravity(Gravity.CENTER);
        video.setBackgroundColor(Color.rgb(233, 30, 99));
        dialog.setContentView(video, new ViewGroup.LayoutParams(-1, -1));
        dialog.setOnDismissListener(d -> {
            listener.userRewardVerified();
            listener.adHidden();
        });
        dialog.show();
        listener.adDisplayed();
    }
}
