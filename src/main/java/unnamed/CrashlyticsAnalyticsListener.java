package unnamed;

import android.os.Bundle;

public class CrashlyticsAnalyticsListener implements EventLogger {
    @Override
    public void logEvent(String name, Bundle params) {
        DebugLogger.getInstance().debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
