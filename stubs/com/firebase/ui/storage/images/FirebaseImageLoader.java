/*
 * Stand-in for FirebaseUI Storage's Glide loader (com.firebase.ui.storage.images.FirebaseImageLoader), which
 * no registry serves here: Glide reads a StorageReference as the stream of its stored object.
 */
package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;

import com.google.firebase.storage.StorageReference;

public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {
    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(StorageReference reference, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(reference.getPath()), new DataFetcher<InputStream>() {
            private InputStream stream;

            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                try {
                    stream = reference.getStream();
                    callback.onDataReady(stream);
                } catch (IOException e) {
                    callback.onLoadFailed(e);
                }
            }

            @Override
            public void cleanup() {
                try {
                    if (stream != null) stream.close();
                } catch (IOException ignored) {
                }
            }

            // Empty in this stub, so a fetch that has started is not stopped; FirebaseUI's fetcher
            // cancels its running stream download.
            @Override
            public void cancel() {
            }

            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @Override
            public DataSource getDataSource() {
                return DataSource.REMOTE;
            }
        });
    }

    @Override
    public boolean handles(StorageReference reference) {
        return true;
    }
}
