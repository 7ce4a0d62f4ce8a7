package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** An item that can draw its own preview bitmap (a filter's image asset). */
public interface BitmapSource {
    Bitmap loadBitmap(Context context);
}
