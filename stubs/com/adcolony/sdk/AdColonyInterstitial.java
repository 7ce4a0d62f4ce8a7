/*
 * Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyInterstitial), an ad network this machine cannot reach: an
 * interstitial request fills with a plain placeholder video, or is not filled when its zone id is empty;
 * closing the video after it played earns the reward.
 */
package com.adcolony.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show(Activity activity) {
        if (expired) {
            return false;
        }
        expired = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView video = new TextView(activity);
        video.setText("Sample video");
        video.setTextColor(Color.WHITE);
        video.setGravity(Gravity.CENTER);
        video.setBackgroundColor(Color.rgb(0, 150, 136));
        dialog.setContentView(video, new ViewGroup.LayoutParams(-1, -1));
        dialog.setOnDismissListener(d -> {
            listener.onRewarded(this);
            listener.onClosed(this);
        });
        dialog.show();
        listener.onOpened(this);
        return true;
    }
}
