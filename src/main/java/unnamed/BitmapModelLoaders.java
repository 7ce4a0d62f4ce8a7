/*
 * Lets Glide load any BitmapSource. The factory builds a ModelLoader that keys each load by the
 * source object, and its fetcher calls loadBitmap with the factory's Context and hands the bitmap,
 * or a failure, to Glide's callback. Glide only uses this path once the factory is registered for
 * BitmapSource to Bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/** Glide loads a BitmapSource by asking it for its bitmap. */
public class BitmapModelLoaders {
    public static class Factory implements ModelLoaderFactory<BitmapSource, Bitmap> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<BitmapSource, Bitmap> build(MultiModelLoaderFactory factory) {
            return new ModelLoader<BitmapSource, Bitmap>() {
                @Override
                public LoadData<Bitmap> buildLoadData(BitmapSource source, int width, int height, Options options) {
                    // ObjectKey builds the cache key from the source's equals and hashCode, so two
                    // sources that compare equal share cached results.
                    return new LoadData<>(new ObjectKey(source), new DataFetcher<Bitmap>() {
                        @Override
                        public void loadData(Priority priority, DataCallback<? super Bitmap> callback) {
                            // loadBitmap runs synchronously on whatever thread Glide calls
                            // loadData from.
                            Bitmap bitmap = source.loadBitmap(context);
                            if (bitmap == null) {
                                // A null bitmap becomes a load failure whose message includes the
                                // source's toString.
                                callback.onLoadFailed(new IllegalStateException("no bitmap from " + source));
                            } else {
                                callback.onDataReady(bitmap);
                            }
                        }

                        // The fetcher opens no stream, so there is nothing to release; cancel
                        // cannot stop a loadBitmap call that has already started.
                        @Override
                        public void cleanup() {
                        }

                        @Override
                        public void cancel() {
                        }

                        @Override
                        public Class<Bitmap> getDataClass() {
                            return Bitmap.class;
                        }

                        @Override
                        public DataSource getDataSource() {
                            // LOCAL tells Glide the data came from the device rather than from the
                            // network or its own cache.
                            return DataSource.LOCAL;
                        }
                    });
                }

                @Override
                public boolean handles(BitmapSource source) {
                    // Every BitmapSource is accepted, so each one goes through this loader.
                    return true;
                }
            };
        }

        @Override
        public void teardown() {
        }
    }
}
