/*
 * Stand-in for the ImageWatcher photo viewer (com.github.ielse.imagewatcher.ImageWatcher), which no
 * registry serves: a full-screen pager over a list of image URIs, loaded through the app's Loader, with
 * the library's state, page and long-press callbacks.
 */
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback callback);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView imageView, Uri uri, int position);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher watcher, ImageView view, int index, Uri uri, float percent, int alpha);

        void onStateChanged(ImageWatcher watcher, int index, Uri uri, int actionTag);
    }

    private final ViewPager pager;
    private final List<Uri> uris = new ArrayList<>();
    private final List<OnStateChangedListener> stateListeners = new ArrayList<>();
    private Loader loader;
    private LoadingUIProvider uiProvider;
    private OnPictureLongPressListener longPressListener;
    private int errorImageRes;
    private boolean showing;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(-1, -1));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return uris.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(getContext());
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(image, new LayoutParams(-1, -1));
                View loading = uiProvider == null ? null : uiProvider.initialView(getContext());
                if (loading != null) {
                    page.addView(loading);
                }
                Uri uri = uris.get(position);
                image.setOnLongClickListener(v -> {
                    if (longPressListener != null) longPressListener.onPictureLongPress(image, uri, position);
                    return true;
                });
                if (loader != null) {
                    loader.load(getContext(), uri, new LoadCallback() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            if (loading != null) uiProvider.stop(loading);
                            image.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            if (loading != null) uiProvider.start(loading);
                            image.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (loading != null) uiProvider.stop(loading);
                            if (errorDrawable != null) {
                                image.setImageDrawable(errorDrawable);
                            } else if (errorImageRes != 0) {
                                image.setImageResource(errorImageRes);
                            }
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setLoadingUIProvider(LoadingUIProvider provider) {
        uiProvider = provider;
    }

    public void setErrorImageRes(int res) {
        errorImageRes = res;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        longPressListener = listener;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void addOnStateChangedListener(OnStateChangedListener listener) {
        stateListeners.add(listener);
    }

    /** Opens the viewer on the clicked image's page. */
    public boolean show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        if (urlList == null || urlList.isEmpty()) {
            return false;
        }
        List<Uri> list = new ArrayList<>(urlList);
        uris.clear();
        uris.addAll(list);
        pager.getAdapter().notifyDataSetChanged();
        int index = imageGroup != null && imageGroup.size() > 0 ? imageGroup.keyAt(imageGroup.indexOfValue(clicked) < 0 ? 0 : imageGroup.indexOfValue(clicked)) : 0;
        index = Math.max(0, Math.min(index, uris.size() - 1));
        pager.setCurrentItem(index, false);
        // Appears at once, unlike the ImageWatcher library, which animates the viewer out of the
        // clicked thumbnail and reports progress through onStateChangeUpdate. This stub sends a
        // single update at percent 1 and alpha 255.
        setVisibility(VISIBLE);
        bringToFront();
        showing = true;
        for (OnStateChangedListener l : stateListeners) {
            l.onStateChangeUpdate(this, clicked, index, uris.get(index), 1f, 255);
            l.onStateChanged(this, index, uris.get(index), STATE_ENTER_DISPLAYING);
        }
        return true;
    }

    public List<Uri> getUriList() {
        return uris;
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    /** Drops the shown image; the pager moves on after the caller's turn, and the viewer closes when none is left. */
    public void removeCurrent() {
        if (uris.isEmpty()) {
            return;
        }
        uris.remove(pager.getCurrentItem());
        post(() -> {
            pager.getAdapter().notifyDataSetChanged();
            if (uris.isEmpty()) {
                dismiss();
            }
        });
    }

    public boolean isShowing() {
        return showing;
    }

    /** Back closes the viewer when it shows. */
    public boolean handleBackPressed() {
        if (!showing) {
            return false;
        }
        dismiss();
        return true;
    }

    private void dismiss() {
        int index = pager.getCurrentItem();
        Uri uri = index < uris.size() ? uris.get(index) : null;
        showing = false;
        // Hides at once and sends only the STATE_EXIT_HIDING change. The library first animates
        // back toward the thumbnail, with onStateChangeUpdate calls along the way.
        setVisibility(GONE);
        for (OnStateChangedListener l : stateListeners) {
            l.onStateChanged(this, index, uri, STATE_EXIT_HIDING);
        }
    }
}
