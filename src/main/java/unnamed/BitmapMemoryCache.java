package unnamed;

import android.util.LruCache;

/** An LRU memory cache of bitmaps, sized by its sizeOf. */
public class BitmapMemoryCache<K, V> extends LruCache<K, V> {
    public BitmapMemoryCache(int maxSize) {
        super(maxSize);
    }
}
