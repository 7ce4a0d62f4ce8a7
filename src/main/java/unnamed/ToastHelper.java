/*
 * Shows a short toast on the activity's UI thread, so callers on other threads can use it too.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** Short messages on the screen's thread. */
public class ToastHelper {
    /**
     * One shared instance; the class keeps no state, so callers all reach the same object.
     */
    public static final ToastHelper INSTANCE = new ToastHelper();

    public void show(Activity activity, String message) {
        // runOnUiThread runs the toast at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
