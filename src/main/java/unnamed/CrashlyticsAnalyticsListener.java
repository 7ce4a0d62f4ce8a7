/*
 * Analytics event sink that drops every event, ignoring name and params, and only writes a debug
 * message saying Firebase Analytics is absent.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public class CrashlyticsAnalyticsListener implements AnalyticsEventLogger {
    @Override
    public void logEvent(String name, Bundle params) {
        DebugLogger.getInstance().debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
