package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resource lookups that give null instead of throwing. */
public class ResourceUtils {
    public static Drawable getDrawable(Context context, int id) {
        try {
            return ContextCompat.getDrawable(context, id);
        } catch (Throwable e) {
            return null;
        }
    }
}
