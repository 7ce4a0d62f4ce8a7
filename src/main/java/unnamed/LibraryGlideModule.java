package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

/** The app's Glide module base: modules register their loaders against the app's ImageLoader. */
public abstract class LibraryGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registerComponents(context, ImageLoader.of(glide), registry);
    }

    public void registerComponents(Context context, ImageLoader imageLoader, Registry registry) {
    }
}
