/*
 * Stand-in for Firebase Crashlytics' analytics event logger
 * (com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger), which no registry serves here.
 */
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
