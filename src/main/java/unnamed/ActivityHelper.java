package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Screen chores shared by the activities: bar style, rating state and feedback. */
public class ActivityHelper {
    public static final ActivityHelper INSTANCE = new ActivityHelper();

    /** Light (dark icons) or dark status bar for the screen. */
    public void configureStatusBar(Activity activity, boolean light) {
        StatusBarStyler.setLightStatusBar(activity, light);
    }

    /** Redraws the screen's window, after its content changed underneath it. */
    public void refresh(Activity activity) {
        activity.getWindow().getDecorView().invalidate();
    }

    public void markRated(Context context) {
        PrefsHelper.putBoolean(context, "app_rated", true);
    }

    public boolean isRated(Context context) {
        return PrefsHelper.getBoolean(context, "app_rated", false);
    }

    /** An email to the maker about the app. */
    public void openFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + AppInfoUtils.getAppName(activity));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
