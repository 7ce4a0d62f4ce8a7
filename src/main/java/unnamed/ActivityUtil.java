/*
 * Tints a drawable in place through DrawableCompat and ignores null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Drawable helpers of the album screens. */
public class ActivityUtil {
    public static void setDrawableTint(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate comes first, so the tint does not spread to other drawables that share the
            // same constant state.
            DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color);
        }
    }
}
