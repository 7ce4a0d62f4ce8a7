/*
 * Results of a permission request: all granted, or the denied ones.
 */
package unnamed;

import java.util.List;

public interface PermissionCallback {
    void onAllGranted();

    void onDenied(List<String> deniedPermissions);
}
