/*
 * Opens files from the app's assets either as a decoded Bitmap or as UTF-8 text; both close the
 * stream through try-with-resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import galdevio.camera.com.commonlib.BaseApplication;

/** Reads the app's assets. */
public class AssetUtils {
    /**
     * Uses the application context held by BaseApplication, so no caller Context is needed. A
     * missing asset is reported and yields null, and decodeStream also returns null for bytes it
     * can't decode.
     */
    public static Bitmap getBitmap(String path) {
        try (InputStream in = BaseApplication.appContext.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            ErrorReporter.reportError(e);
            return null;
        }
    }

    public static String readAssetText(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Ends when read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            // All bytes are decoded at once, so a multi-byte character split across two buffer
            // reads stays intact.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
