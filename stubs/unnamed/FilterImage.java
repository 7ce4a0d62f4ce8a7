/*
 * Stand-in for an image-filter library's image (FilterImage, under the app's name), which no registry serves.
 */
package unnamed;

import android.graphics.Bitmap;

public class FilterImage {
    public final Bitmap bitmap;

    public FilterImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
