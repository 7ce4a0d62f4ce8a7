/*
 * Loads each photo of the image viewer with Glide and relays Glide's start, ready and failure
 * events to the viewer's callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/** Loads the photo viewer's pages through Glide. */
public class ViewerImageLoader implements ImageWatcher.Loader {
    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback callback) {
        // A CustomTarget built without a size asks Glide for the image at its original size,
        // leaving scaling to the viewer.
        Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callback.onResourceReady(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                callback.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onLoadFailed(errorDrawable);
            }

            // When Glide clears the request nothing is passed to the viewer, so it keeps the
            // drawable it last received.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
