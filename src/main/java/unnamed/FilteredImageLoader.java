/*
 * Loads bitmaps into ImageViews through a process-wide singleton that keeps an LRU memory cache
 * and a single background thread. Both load methods first clear the view and show a cache hit at
 * once. On a miss they decode or filter the image on the worker thread, store the result, and post
 * it back to the UI thread through the view's Activity. File loads are keyed by the effects string
 * followed by the path, bitmap loads by the effects string alone, and both kinds share one cache.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.wysaid.nativePort.CGENativeLibrary;

public class FilteredImageLoader
{

    public static FilteredImageLoader instance;
    /**
     * One thread means queued loads run one at a time, in the order they were submitted.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(1);
    public LruCache<String, Bitmap> memoryCache;

    public static FilteredImageLoader getInstance()
    {
        if (instance == null)
        {
            instance = new FilteredImageLoader();
        }
        return instance;
    }

    public FilteredImageLoader()
    {

        // One eighth of the VM's maximum heap, in bytes; sizeOf below also counts bytes (height
        // times row bytes), so a 256 MB heap allows about 32 MB of bitmaps.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        memoryCache = new LruCache<String, Bitmap>(cacheSize)
        {
            @Override
            public int sizeOf(String key, Bitmap bitmap)
            {
                return bitmap.getHeight() * bitmap.getRowBytes();
            }
        };
    }

    public static void cacheBitmap(FilteredImageLoader loader, String key, Bitmap bitmap)
    {
        loader.putBitmap(key, bitmap);
    }

    /**
     * Null bitmaps are skipped, because LruCache.put throws on a null value.
     */
    public final void putBitmap(String key, Bitmap bitmap)
    {
        if (bitmap != null)
        {
            if (getCachedBitmap(key) != null)
            {
                memoryCache.remove(key);
            }
            memoryCache.put(key, bitmap);
        }
    }

    public final Bitmap getCachedBitmap(String key)
    {
        return memoryCache.get(key);
    }

    /**
     * Any exception from evictAll is swallowed, so the caller never sees a failure here.
     */
    public void clearCache()
    {
        try
        {
            memoryCache.evictAll();
        }
        catch (Throwable e) { }
    }

    public void loadFromFile(String source, String effects, final ImageView imageView, final boolean applyFilter)
    {
        // Clearing the view first means it shows nothing until the cached or newly decoded bitmap
        // is set.
        imageView.setImageResource(0);
        final File file = new File(source);
        // Example: effects "X" and source "/a.jpg" give the key "X/a.jpg".
        final String cacheKey = effects + source;
        final Bitmap bitmap = getCachedBitmap(cacheKey);
        if (bitmap == null)
        {
            executor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // A missing file produces no bitmap and no UI callback, so the view stays
                        // cleared.
                        if (file.exists())
                        {
                            // The result is cached before it is shown, so later calls with the
                            // same key skip decoding.
                            Bitmap decoded = AlbumImageCache.decodeSampledBitmap(source, 300, 300);
                            if (applyFilter)
                            {
                                decoded = ImageTransforms.transform(CGENativeLibrary.cgeFilterImage_MultipleEffects(decoded, effects, 1));
                            }
                            putBitmap(cacheKey, decoded);
                            // The posted runnable needs a final reference, hence this copy. The
                            // view's context is cast to Activity to reach runOnUiThread; a context
                            // of another type throws inside the try and is only printed.
                            final Bitmap finalBitmap = decoded;
                            ((Activity) imageView.getContext()).runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    imageView.setImageBitmap(finalBitmap);
                                }
                            });
                        }
                    }
                    catch (Throwable e)
                    {
                        // Any failure, including OutOfMemoryError, is printed, and the view is
                        // left cleared.
                        e.printStackTrace();
                    }
                }
            });
        }
        else
        {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void loadFilteredBitmap(final Bitmap bitmap, final String effects, final ImageView imageView, final boolean applyTransform)
    {
        imageView.setImageResource(0);
        final Bitmap cachedBitmap = getCachedBitmap(effects);
        if (cachedBitmap == null)
        {
            executor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        Bitmap processed = bitmap;
                        // An empty effects string skips the native filter and passes the input
                        // bitmap through unchanged.
                        if (effects.length() > 0)
                        {
                            processed = CGENativeLibrary.cgeFilterImage_MultipleEffects(processed, effects, 1);
                        }
                        // The transform runs after filtering, on the filtered result.
                        if (applyTransform)
                        {
                            processed = ImageTransforms.transform(processed);
                        }
                        // Stored under effects through the static helper, the same key the lookup
                        // above used.
                        cacheBitmap(FilteredImageLoader.this, effects, processed);
                        final Bitmap finalBitmap = processed;
                        ((Activity) imageView.getContext()).runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                imageView.setImageBitmap(finalBitmap);
                            }
                        });
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
        else
        {
            imageView.setImageBitmap(cachedBitmap);
        }
    }

}
