package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

/** Transitions of bitmap requests. */
public final class ImageTransition {
    public static BitmapTransitionOptions crossFade() {
        return BitmapTransitionOptions.withCrossFade();
    }

    private ImageTransition() {
    }
}
