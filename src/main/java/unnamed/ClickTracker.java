package unnamed;

import android.content.Context;

/** Counts the user's taps on the app's buttons. */
public class ClickTracker {
    public static void track(Context context) {
        PrefsHelper.putLong(context, "click_count", PrefsHelper.getLong(context, "click_count", 0) + 1);
    }
}
