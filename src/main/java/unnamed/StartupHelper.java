package unnamed;

import android.app.Activity;

/** Start-of-session bookkeeping: counts the app's starts. */
public class StartupHelper {
    public static void init(Activity activity) {
        PrefsHelper.putLong(activity, "app_open_count", PrefsHelper.getLong(activity, "app_open_count", 0) + 1);
    }
}
