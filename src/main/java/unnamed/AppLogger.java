package unnamed;

import android.util.Log;

/** The app's log: errors go to the system log under their tag. */
public class AppLogger {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
