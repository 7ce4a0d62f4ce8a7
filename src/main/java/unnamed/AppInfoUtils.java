/*
 * Reads the app's display label and package name from a Context.
 */
package unnamed;

import android.content.Context;

/** The app's name and package. */
public class AppInfoUtils {
    public static String getAppName(Context context) {
        // loadLabel falls back to the package name when the app has no label.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
