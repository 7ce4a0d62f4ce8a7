/*
 * Stand-in for the AppLovin SDK's helpers (com.applovin.sdk.AppLovinSdkUtils), an ad network this machine
 * cannot reach: an image from an address (a placeholder here, as nothing can be fetched), units and the
 * main thread.
 */
package com.applovin.sdk;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class AppLovinSdkUtils {
    public static void safePopulateImageView(ImageView imageView, Uri uri, int maxSize) {
        imageView.setImageDrawable(new ColorDrawable(0xFFE91E63));
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
