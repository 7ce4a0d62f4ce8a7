package unnamed;

import android.graphics.Bitmap;

/** Thumbnail shapes: the centred square of a bitmap. */
public class ImageTransforms {
    public static Bitmap transform(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }
}
