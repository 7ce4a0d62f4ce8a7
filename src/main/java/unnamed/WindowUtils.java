/*
 * Makes the activity's content extend under a transparent status bar.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Draws the activity under a transparent status bar. */
public class WindowUtils {
    public static void makeTransparent(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The new flags are OR-ed into the existing ones, so flags set elsewhere survive;
        // LAYOUT_STABLE keeps insets steady when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
