package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Writes photos: bitmaps to files, copies into the public pictures folder, media scans. */
public class ImageSaver {
    public interface ImageSaveCallback {
        void onSaved(boolean success, String path);
    }

    /** Saves each bitmap as a jpg to the path at the same index, then reports the last path. */
    public static void saveBitmaps(Context context, ArrayList<Bitmap> bitmaps, ArrayList<String> paths, ImageSaveCallback callback) {
        boolean success = true;
        String last = null;
        for (int i = 0; i < bitmaps.size(); i++) {
            last = paths.get(i);
            try (OutputStream out = new FileOutputStream(last)) {
                bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (Throwable e) {
                ErrorReporter.reportError(e);
                success = false;
            }
        }
        if (callback != null) {
            callback.onSaved(success, last);
        }
    }

    /** A file of the given name in the app's folder of the public pictures folder. */
    public static File getSaveImageFile(Context context, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(com.camerafilter.analogfilter.canoncam.R.string.app_name));
        dir.mkdirs();
        return new File(dir, name);
    }

    /** A new, unused file in the public pictures folder. */
    public static File getOutputFile(Context context) {
        long stamp = System.currentTimeMillis();
        File file = getSaveImageFile(context, "IMG_" + stamp + ".jpg");
        for (int n = 1; file.exists(); n++) {
            file = getSaveImageFile(context, "IMG_" + stamp + "_" + n + ".jpg");
        }
        return file;
    }

    public static void copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }

    public static void notifyMediaScanner(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
