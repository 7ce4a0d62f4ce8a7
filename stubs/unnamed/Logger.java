/*
 * Stand-in for an analytics SDK's internal (its log, under the app's name), which no registry serves.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
