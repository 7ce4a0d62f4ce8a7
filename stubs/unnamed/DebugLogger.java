/*
 * Stand-in for Firebase Crashlytics' logger (under the app's name), which no registry serves here.
 */
package unnamed;

import android.util.Log;

public class DebugLogger {
    private static final DebugLogger instance = new DebugLogger();

    public static DebugLogger getInstance() {
        return instance;
    }

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }
}
