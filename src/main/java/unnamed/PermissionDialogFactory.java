/*
 * Static helpers: one builds and shows the permission dialog, and two send the user to this app's
 * system settings pages, found by its package name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The permission dialog, and the system settings pages the app sends the user to. */
public class PermissionDialogFactory {
    /**
     * Returns the dialog already showing, so the caller keeps it only to check or dismiss it.
     */
    public static PermissionDialog create(Activity activity) {
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.show();
        return dialog;
    }

    public static void openAppPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void openNotificationSettings(Activity activity) {
        // EXTRA_APP_PACKAGE tells the notification settings screen which app's page to open.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
