package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** Colours the system bars and picks light or dark status icons. */
public class StatusBarStyler {
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    /** Dark icons for a light status bar when light is true, light icons otherwise; true once applied. */
    public static boolean setLightStatusBar(Activity activity, boolean light) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
