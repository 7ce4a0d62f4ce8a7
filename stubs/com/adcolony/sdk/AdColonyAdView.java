/*
 * Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyAdView), an ad network this machine cannot reach: a
 * banner request fills with a plain placeholder ad, or is not filled when its zone id is empty.
 */
package com.adcolony.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdColonyAdView extends FrameLayout {
    private final String zoneId;

    AdColonyAdView(Context context, String zoneId, AdColonyAdViewListener listener) {
        super(context);
        this.zoneId = zoneId;
        TextView ad = new TextView(context);
        ad.setText("Sample ad");
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0, 150, 136));
        addView(ad, new LayoutParams(-1, -1));
        setOnClickListener(v -> listener.onClicked(this));
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean destroy() {
        removeAllViews();
        return true;
    }
}
