/*
 * Holds shared network, ad-type and event name strings and sends one-parameter events to Firebase
 * Analytics, reporting any failure instead of throwing it.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import galdevio.camera.com.commonlib.BaseApplication;

public class AdTracker {
    /**
     * Public and non-final, so any caller can reassign these names.
     */
    public static String appLovinNetwork = "AppLovin",
            uplTvNetwork = "UPLTV",
            facebookNetwork = "Facebook",
            admobNetwork = "Admob",
            localAdNetwork = "LocalAd",
            adcolonyNetwork = "Adcolony",
            unityAdNetwork = "UnityAd",
            bannerType = "Banner",
            screenAdType = "ScreenAd",
            nativeAdType = "NativeAd",
            adwardType = "Adward",
            startLoadEvent = "StartLoad",
            successEvent = "Success",
            failedEvent = "Failed",
            displayedEvent = "Displayed",
            clickEvent = "Click",
            videoShowFinishEvent = "VideoShowFinish";
    public static void logEvent(
            String eventName, String keyString, String valueString) {
        try {
            Bundle params = new Bundle();
            params.putString(keyString, valueString);

            // Uses the application context, so it can be called without an Activity.
            FirebaseAnalytics.getInstance(BaseApplication.appContext).logEvent(eventName, params);
        } catch (Throwable e) {
            // logEvent never throws to its caller; a failed event is reported and dropped.
            ErrorReporter.reportError(e);
        }
    }
}
