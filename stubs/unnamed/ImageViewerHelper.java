/*
 * Stand-in for ImageWatcher's helper (com.github.ielse.imagewatcher.ImageWatcherHelper, under the app's
 * name ImageViewerHelper, with the app's modified setters), which no registry serves: it lays an
 * ImageWatcher over the given layout and passes the app's settings on to it.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.github.ielse.imagewatcher.ImageWatcher;

import java.util.List;

/**
 * Creates an ImageWatcher, gives it the loader and adds it to the given root at full size; every
 * other method passes straight on to that watcher, and the setters return the helper for chaining.
 */
public class ImageViewerHelper {
    private final ImageWatcher watcher;

    private ImageViewerHelper(ImageWatcher watcher) {
        this.watcher = watcher;
    }

    public static ImageViewerHelper create(Activity activity, ViewGroup root, ImageWatcher.Loader loader) {
        ImageWatcher watcher = new ImageWatcher(activity);
        watcher.setLoader(loader);
        root.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageViewerHelper(watcher);
    }

    public ImageViewerHelper setStatusOffset(int offset) {
        watcher.setPadding(0, offset, 0, 0);
        return this;
    }

    public ImageViewerHelper setErrorImage(int res) {
        watcher.setErrorImageRes(res);
        return this;
    }

    public ImageViewerHelper setOnLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        watcher.setOnPictureLongPressListener(listener);
        return this;
    }

    public ImageViewerHelper addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        watcher.addOnPageChangeListener(listener);
        return this;
    }

    public ImageViewerHelper addOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        watcher.addOnStateChangedListener(listener);
        return this;
    }

    public ImageViewerHelper setUiProvider(ImageWatcher.LoadingUIProvider provider) {
        watcher.setLoadingUIProvider(provider);
        return this;
    }

    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> uris) {
        watcher.show(clicked, imageGroup, uris);
    }

    public List<Uri> uriList() {
        return watcher.getUriList();
    }

    public void removeCurrent() {
        watcher.removeCurrent();
    }

    public boolean handleBackPressed() {
        return watcher.handleBackPressed();
    }
}
