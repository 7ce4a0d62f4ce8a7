/*
 * Registers two Glide model loaders at app startup. Firebase Storage references load as
 * InputStreams through FirebaseUI's loader, and BitmapSource models decode straight to Bitmaps
 * through a factory given this context.
 */
package area;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

import unnamed.BitmapModelLoaders;
import unnamed.BitmapSource;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

        // append places each loader after any already registered for the same model and data
        // types.
        registry.append(StorageReference.class, InputStream.class,
                new FirebaseImageLoader.Factory());

        registry.append(BitmapSource.class, Bitmap.class,
                new BitmapModelLoaders.Factory(context));
    }
}
