package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's disk cache strategies under the app's names. */
public final class CacheStrategy {
    public static final DiskCacheStrategy ALL = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy LIGHT = DiskCacheStrategy.RESOURCE;
    public static final DiskCacheStrategy ORIGIN = DiskCacheStrategy.DATA;

    private CacheStrategy() {
    }
}
