package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/** Tints an image view's image in one colour. */
public class TintUtils {
    public static void setTint(ImageView imageView, int color) {
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }
}
