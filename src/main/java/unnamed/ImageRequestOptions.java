package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/** Glide request options under the app's names: scale type is the priority, cache strategy the disk cache. */
public class ImageRequestOptions extends BaseRequestOptions<ImageRequestOptions> {
    public ImageRequestOptions scaleType(Priority priority) {
        return priority(priority);
    }

    public ImageRequestOptions scale(Priority priority) {
        return priority(priority);
    }

    public ImageRequestOptions cacheStrategy(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    public Object build() {
        return this;
    }
}
