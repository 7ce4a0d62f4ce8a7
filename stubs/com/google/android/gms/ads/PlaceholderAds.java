/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.PlaceholderAds), an ad network this machine cannot reach.
 * See PlaceholderAds: requests fill with a plain placeholder ad, or fail as invalid when the unit id is empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** What the stand-in SDK serves: a title and a solid image, delivered on the main thread like the real SDK. */
public final class PlaceholderAds {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final String TITLE = "Sample ad";

    private PlaceholderAds() {
    }

    public static boolean isValid(String unitId) {
        return unitId != null && !unitId.isEmpty();
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static Drawable image() {
        return new ColorDrawable(Color.rgb(66, 133, 244));
    }

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText(TITLE);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackground(image());
        return view;
    }
}
