/*
 * Caches downscaled JPEG previews of local images and frames of videos in one directory, each
 * under a file name derived from the source path. cacheThumbnail and cacheVideoFrame first look
 * for an existing cache file and return its absolute path, so an entry once written is reused
 * without checking whether the source has changed. Thumbnails go through decodeSampledBitmap,
 * which reads the image bounds first, picks a sample size with calculateInSampleSize, doubles that
 * size after each failed decode, and rotates .jpg/.jpeg results by their EXIF orientation. Both
 * caching methods delete their cache file and return null on failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

public class AlbumImageCache {
    /**
     * Set once in the constructor, and getCacheFile places every entry directly inside it.
     */
    public File cacheDir;

    /**
     * A regular file at the cache path is removed first, because mkdirs cannot create a directory
     * where a file already stands.
     */
    public AlbumImageCache(Context context) {
        this.cacheDir = CacheUtils.getCacheDir(context);
        if (this.cacheDir.exists() && this.cacheDir.isFile()) {
            this.cacheDir.delete();
        }
        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }
    }

    /**
     * The same url always maps to the same file: the name from CacheUtils.getFileName plus
     * ".album". Thumbnails and video frames share this naming, so a path cached by one method is
     * returned as-is by the other.
     */
    public final File getCacheFile(String url) {
        return new File(this.cacheDir, CacheUtils.getFileName(url) + ".album");
    }

    /**
     * Returns null for an empty path or a path with no file. Otherwise it returns the existing
     * cache entry, or writes a new one decoded toward 360x360 and compressed as JPEG at quality
     * 80.
     */
    public String cacheThumbnail(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        File cacheFile = getCacheFile(path);
        if (cacheFile.exists()) {
            return cacheFile.getAbsolutePath();
        }
        // 360x360 is only a target, and the result can be larger: 4000x3000 gets sample size 8 and
        // decodes to 500x375.
        Bitmap thumbnail = decodeSampledBitmap(path, 360, 360);
        if (thumbnail == null) {
            return null;
        }
        // The JPEG bytes are built in memory first, so the cache file is only created once the
        // encoded data exists.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        try {
            byteArrayOutputStream.close();
            // Any failure from here on deletes the file, so a half-written entry is not later
            // returned by the exists() check.
            cacheFile.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(cacheFile)) {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.flush();
            }
            return cacheFile.getAbsolutePath();
        } catch (Throwable unused) {
            cacheFile.delete();
            return null;
        }
    }

    /**
     * Unlike cacheThumbnail, a local path is not checked for existence here; a missing file fails
     * in setDataSource and the method returns null.
     */
    public String cacheVideoFrame(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File cacheFile = getCacheFile(path);
        if (cacheFile.exists()) {
            return cacheFile.getAbsolutePath();
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            if (URLUtil.isNetworkUrl(path)) {
                // Network URLs go through the overload that takes request headers, here given an
                // empty map.
                mediaMetadataRetriever.setDataSource(path, new HashMap<>());
            } else {
                mediaMetadataRetriever.setDataSource(path);
            }
            // A null frame throws on compress and is caught, so the method returns null and the
            // empty file is removed.
            Bitmap frame = mediaMetadataRetriever.getFrameAtTime();
            cacheFile.createNewFile();
            try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                // The frame is compressed straight into the file, with no in-memory buffer as in
                // cacheThumbnail.
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return cacheFile.getAbsolutePath();
        } catch (Exception unused) {
            cacheFile.delete();
            return null;
        } finally {
            // release runs on success and on failure alike. Its own exception is swallowed so it
            // cannot replace the returned path or null.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Any other orientation value, including
     * the mirrored ones, gives 0, and so does a failure to read the file.
     */
    public static int getExifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            }
            if (orientation != ExifInterface.ORIENTATION_ROTATE_270) {
                return 0;
            }
            return 270;
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Returns 1 when the image already fits within reqWidth by reqHeight. Otherwise it returns the smaller of
     * the rounded width and height ratios. For example, 4000x3000 into 360x360 gives
     * round(11.1)=11 and round(8.3)=8, so 8.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        if (width <= reqWidth && height <= reqHeight) {
            return 1;
        }
        // Taking the smaller ratio can still give 1 for a large image: 4000x300 into 360x360 gives
        // round(11.1)=11 and round(0.83)=1, so 1.
        return Math.min(Math.round((float) width / reqWidth), Math.round((float) height / reqHeight));
    }

    /**
     * Returns null when the file does not exist or when any step outside the retry loop throws.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        File file = new File(path);
        Bitmap bitmap = null;
        if (!file.exists()) {
            return null;
        }
        try {
            BufferedInputStream bi = new BufferedInputStream(new FileInputStream(file));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This bounds-only pass fills outWidth and outHeight without decoding pixels. It
            // consumes the stream, which is why the stream is closed and a new one is opened for
            // the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bi, null, options);
            bi.close();
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            boolean success = false;
            // Each failed decode (caught as Throwable, so out-of-memory errors are included)
            // doubles the sample size, for example 8 to 16 to 32. The loop ends on the first
            // decode that does not throw, even if decodeStream returns null.
            while (!success) {
                BufferedInputStream bi2 = new BufferedInputStream(new FileInputStream(file));
                try {
                    bitmap = BitmapFactory.decodeStream(bi2, null, options);
                    success = true;
                } catch (Throwable unused) {
                    options.inSampleSize *= 2;
                }
                bi2.close();
            }
            String lowerCase = path.toLowerCase();
            // Rotation is decided only by the file extension, so a JPEG with another extension
            // keeps its raw orientation.
            if (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg")) {
                int exifRotation = getExifRotation(path);
                if (exifRotation > 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(exifRotation);
                    // The filter flag smooths the rotated pixels. If the decode returned null,
                    // this call throws and the outer catch returns null.
                    Bitmap newBtp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (newBtp != bitmap) {
                        bitmap = newBtp;
                    }
                }
            }
            return bitmap;
        } catch (Throwable unused2) {
            return null;
        }
    }
}
