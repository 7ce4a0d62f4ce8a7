/*
 * Wraps a single AlertDialog that is built once in the constructor; show, isShowing and dismiss
 * all forward to it. The constructor and show are package-private, so elsewhere the dialog comes
 * from PermissionDialogFactory.create, which has already shown it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Tells the user that the camera and storage permissions are needed and leads to the app's settings. */
public class PermissionDialog {
    private final AlertDialog dialog;

    PermissionDialog(Activity activity) {
        // Cancel has no listener and only closes the dialog. The positive button closes it and
        // opens this app's details page in system settings.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(com.camerafilter.analogfilter.canoncam.R.string.permission_title)
                .setMessage(com.camerafilter.analogfilter.canoncam.R.string.permission_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(com.camerafilter.analogfilter.canoncam.R.string.permission_open,
                        (d, which) -> PermissionDialogFactory.openAppPermissionSettings(activity))
                .create();
    }

    void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
