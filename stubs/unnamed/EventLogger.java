/*
 * Stand-in for Firebase Crashlytics' analytics event logger (under the app's name), which no registry serves here.
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
