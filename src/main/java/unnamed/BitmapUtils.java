/*
 * Decodes a bitmap downsampled by a power of two. A bounds-only decode reads the dimensions,
 * calculateInSampleSize picks the factor from them, and a second decode produces the pixels.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils
{
    /**
     * Bounds are read from boundsBytes but pixels from data, so both must hold the same image for
     * the chosen factor to match the decoded one.
     */
    public static Bitmap decodeSampledBitmap(byte[] boundsBytes, byte[] data, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(boundsBytes, 0, boundsBytes.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 4000x3000 image with 1000x1000 requested gives halves 2000 and 1500; at
        // factor 1, 1500 exceeds 1000, so it doubles to 2, where 1000 and 750 fit, so the result
        // is 2 and the decoded bitmap is 2000x1500.
        if (height > reqHeight || width > reqWidth)
        {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Double inSampleSize until both half dimensions fit within the
            // requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    || (halfWidth / inSampleSize) > reqWidth)
            {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
