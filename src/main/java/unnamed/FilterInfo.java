package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** A filter effect backed by an image asset: its name and the asset's path. */
public class FilterInfo implements BitmapSource {
    public String infoContent;
    public String path;

    public FilterInfo(String infoContent, String path) {
        this.infoContent = infoContent;
        this.path = path;
    }

    @Override
    public Bitmap loadBitmap(Context context) {
        return AssetUtils.getBitmap(path);
    }
}
