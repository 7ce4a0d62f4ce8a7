package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The app's image loading, over Glide: with(context) starts a request. */
public class ImageLoader {
    private final Glide glide;
    private final RequestManager manager;

    private ImageLoader(Glide glide, RequestManager manager) {
        this.glide = glide;
        this.manager = manager;
    }

    /** The loader of a Glide being set up, for its modules. */
    public static ImageLoader of(Glide glide) {
        return new ImageLoader(glide, null);
    }

    public Glide getGlide() {
        return glide;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.get(context), Glide.with(context));
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public ImageRequest asBitmap() {
        return new ImageRequest(manager.asBitmap());
    }

    public ImageRequest asGif() {
        return new ImageRequest(manager.asGif());
    }

    public ImageRequest load(Object model) {
        return new ImageRequest(manager.asDrawable()).load(model);
    }
}
