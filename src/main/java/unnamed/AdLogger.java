package unnamed;

import android.util.Log;

/** The ad library's debug log. */
public class AdLogger {
    public static void log(String message) {
        Log.d("adslib", message);
    }
}
