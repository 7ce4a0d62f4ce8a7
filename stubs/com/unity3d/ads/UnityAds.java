/*
 * Stand-in for Unity Ads 3.x (com.unity3d.ads.UnityAds), an ad network this machine cannot reach: a placement
 * loads a plain placeholder video, or fails when its id is empty; closing the video after it played
 * finishes it as completed.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT, SHOW_ERROR }

    private static IUnityAdsListener listener;
    private static final Set<String> ready = new HashSet<>();

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static void load(Activity activity, String placementId) {
        activity.runOnUiThread(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Invalid placement id");
                return;
            }
            ready.add(placementId);
            if (listener != null) listener.onUnityAdsReady(placementId);
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            if (listener != null) listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready");
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView video = new TextView(activity);
        video.setText("Sample video");
        video.setTextColor(Color.WHITE);
        video.setGravity(Gravity.CENTER);
        video.setBackgroundColor(Color.rgb(34, 34, 34));
        dialog.setContentView(video, new ViewGroup.LayoutParams(-1, -1));
        IUnityAdsListener current = listener;
        // Any dismissal, even one straight after opening, reports COMPLETED here, while the SDK
        // reports SKIPPED when the user skips the video.
        dialog.setOnDismissListener(d -> {
            if (current != null) current.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
        dialog.show();
        if (current != null) current.onUnityAdsStart(placementId);
    }
}
