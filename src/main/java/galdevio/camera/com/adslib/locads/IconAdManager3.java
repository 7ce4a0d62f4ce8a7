/*
 * Puts a local icon into a host view and swaps in a native icon from NativeIconAdManager once one
 * is ready, with the host text view showing the caption of the icon in front. A bind detaches the
 * containers from the previous host, adds the local icon, and then shows the native ad or requests
 * one. The native container is added above the local icon, writes its title to the text view and
 * fades in over 200 ms, after which the local icon is set GONE. Nothing here rotates on a timer.
 */
package galdevio.camera.com.adslib.locads;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AnimatorBuilder;
import unnamed.ErrorReporter;
import unnamed.NativeAdListener;
import unnamed.NativeIconAdManager;
import unnamed.UnlockManager;
import unnamed.ViewAnimator;

import galdevio.camera.com.adslib.nativead.NativeAdView;

public class IconAdManager3 {
    public FrameLayout nativeAdContainer;
    public FrameLayout localAdContainer;

    /**
     * Host and caption view are weak references; once the host is collected, new containers are
     * built but neither listed nor added.
     */
    public WeakReference<ViewGroup> containerviewWeakReference = null;
    public WeakReference<TextView> textviewWeakReference = null;
    /**
     * A shared instance, created on the first call to instance().
     */
    public static IconAdManager3 iconAdManager;
    public ArrayList<FrameLayout> adContainerList = new ArrayList<>();


    public static IconAdManager3 instance() {
        if (iconAdManager == null) {
            iconAdManager = new IconAdManager3();
        }
        return iconAdManager;
    }

    private void createLocalAdIcon(Context context) {
        try {
            // Built from the second local config entry, the same source IconAdManager uses for its
            // second icon.
            localAdContainer = LocalConfig.instance().handleConfigViewForIcon2(context);
            localAdContainer.setTag(LocalConfig.instance().getLocalAdTextView2(context));

            if (containerviewWeakReference != null && containerviewWeakReference.get() != null) {
                adContainerList.add(localAdContainer);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(localAdContainer, lp);
            }

            if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                textviewWeakReference.get().setText((String) localAdContainer.getTag());
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }

    }


    private void createNativeAdIcon() {
        try {
            nativeAdContainer = NativeIconAdManager.getInstance().getIconView();
            // Invisible while it is attached and its caption written, then made visible just
            // before the alpha animation from 0 to 1.
            nativeAdContainer.setVisibility(View.INVISIBLE);
            nativeAdContainer.setTag(NativeIconAdManager.getInstance().getIconTitle());
            if (containerviewWeakReference != null && containerviewWeakReference.get() != null) {
                adContainerList.add(nativeAdContainer);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(nativeAdContainer, lp);
            }
            if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                textviewWeakReference.get().setText((String) nativeAdContainer.getTag());
            }

            nativeAdContainer.setVisibility(View.VISIBLE);
            AnimatorBuilder animBuilder = ViewAnimator.animate(nativeAdContainer);
            animBuilder.alpha(0f, 1f);
            animBuilder.duration(200);
            // Hiding the local icon waits for the end of the fade, so the native icon covers it
            // throughout the transition.
            animBuilder.onStop(() -> {
                        localAdContainer.setVisibility(View.GONE);
                    }
            );
            animBuilder.start();
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }

    public void handleConfigViewForCardView(ViewGroup container, final TextView textview) {
        if (container == null) {
            return;
        }
        try {
            // Walks the list backwards and removes each container from the old host before the new
            // host is bound; nativeAdContainer keeps its old value.
            for (int j = adContainerList.size() - 1; j >= 0; j--) {
                FrameLayout tmView = adContainerList.get(j);
                if (tmView.getParent() != null) {
                    ((ViewGroup) tmView.getParent()).removeView(tmView);
                }
            }

            adContainerList.clear();
            containerviewWeakReference = new WeakReference<>(container);
            textviewWeakReference = new WeakReference(textview);
            Context context = container.getContext();

            // Adding the local icon first places it below the native icon in the host's drawing
            // order.
            createLocalAdIcon(context);
            startCreateNativeAds(context);

        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }

    /**
     * Releases the shared loader and clears this manager's container references, without removing
     * any view from the host or clearing the weak references.
     */
    public void onDestroy() {
        NativeIconAdManager.getInstance().release();
        adContainerList.clear();
        nativeAdContainer = null;
        localAdContainer = null;
    }

    public void startCreateNativeAds(final Context context) {
        // In the all-locked state, the local icon stays as the only icon.
        if (UnlockManager.isAllLocked(context)) {
            return;
        }
        // The host text view becomes the headline view of an AdMob UnifiedNativeAdView; any other
        // view type is ignored.
        NativeIconAdManager.getInstance().setIconTextListener((iconAdView, titleText) -> {
            try {
                if (textviewWeakReference != null && textviewWeakReference.get() != null && iconAdView instanceof UnifiedNativeAdView) {
                    ((UnifiedNativeAdView) iconAdView).setHeadlineView(textviewWeakReference.get());
                }
            } catch (Throwable e) {
                ErrorReporter.reportError(e);
            }
        });

        // Builds the native icon immediately when an ad is ready. Otherwise it resets loading,
        // requests a load and lets onViewAdLoaded build the icon on each load callback.
        if (NativeIconAdManager.getInstance().isAdReady()) {
            createNativeAdIcon();
        } else {
            NativeIconAdManager.getInstance().resetLoading();

            NativeIconAdManager.getInstance().requestLoad(context);
            NativeIconAdManager.getInstance().setAdListener2(new NativeAdListener() {
                @Override
                public void onViewAdLoaded(NativeAdView view) {
                    createNativeAdIcon();
                }

                public PointF getViewAdSize() {
                    return null;
                }

                @Override
                public void onViewAdClicked(NativeAdView view) {
                }

                public void onViewAdOpened(NativeAdView view) {

                }

                @Override
                public void onViewAdFailedToLoad(String errorDes, NativeAdView view) {
                }

                @Override
                public void onViewAdClosed(NativeAdView view) {
                }
            });
        }
    }
}
