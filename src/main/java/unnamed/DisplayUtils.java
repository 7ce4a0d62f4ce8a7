/*
 * Reads screen metrics and converts between dp, sp and pixels, scaling by the context's density
 * for dp and by its scaled density for sp.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/** Screen metrics and unit conversions. */
public class DisplayUtils {
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest whole pixel: with density 2.75, 10 dp gives 27.5, which rounds to
        // 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float spToPx(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
