package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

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
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            ErrorReporter.reportError(e);
            return null;
        }
    }
}
