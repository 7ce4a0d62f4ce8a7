/*
 * Rotates a set of icon-sized ad containers inside a host view and mirrors each one's caption in a
 * host text view. A bind call detaches the previous containers and fills adContainerList with a
 * local icon, an optional second local icon and, once loaded, a native icon from
 * NativeIconAdManager. Each container carries its caption string as its tag. A Timer then fires
 * every four seconds and posts a fade on the UI thread, from the container at nativeAdNum to the
 * next one. The host and the text view are held weakly, and a collected host stops the timer.
 */
package galdevio.camera.com.adslib.locads;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ErrorReporter;
import unnamed.NativeAdListener;
import unnamed.NativeIconAdManager;
import unnamed.UnlockManager;
import unnamed.ViewAnimator;

import galdevio.camera.com.adslib.nativead.NativeAdView;

public class IconAdManager {
    public FrameLayout nativeAdContainer;
    public FrameLayout localAdContainer;
    public FrameLayout localAdContainer2;

    /**
     * The host view and the caption view are weak references, so the rotation can detect a host
     * that is gone and stop, instead of keeping that host alive.
     */
    public WeakReference<ViewGroup> containerviewWeakReference = null;
    public WeakReference<TextView> textviewWeakReference = null;
    /**
     * A lazily created shared instance; instance() builds it on the first call and returns the
     * same object afterwards.
     */
    public static IconAdManager iconAdManager;
    public Timer timer;
    /**
     * Index of the container the next tick starts from; each tick advances it modulo the list
     * size, and binding a new host does not reset it.
     */
    public int nativeAdNum = 0;
    /**
     * Holds the rotation order: containers are appended in the order they are created, and only
     * while the host reference is live.
     */
    public ArrayList<FrameLayout> adContainerList = new ArrayList<>();
    public boolean isScaleTransform = true;


    public static IconAdManager instance() {
        if (iconAdManager == null) {
            iconAdManager = new IconAdManager();
        }
        return iconAdManager;
    }

    private void createLocalAdIcon(Context context) {
        try {
            // The tag carries the caption string; showAdIconViewCircle later casts it back to
            // String to fill the text view.
            localAdContainer = LocalConfig.instance().handleConfigViewForIcon(context);
            localAdContainer.setTag(LocalConfig.instance().getLocalAdTextView(context));

            if (containerviewWeakReference != null && containerviewWeakReference.get() != null) {
                adContainerList.add(localAdContainer);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(localAdContainer, lp);
            }

            // Unlike the other two containers, this one is not set invisible, and its caption is
            // written to the text view straight away.
            if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                textviewWeakReference.get().setText((String) localAdContainer.getTag());
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }

    }

    private void createLocalAdIcon2(Context context) {
        try {
            localAdContainer2 = LocalConfig.instance().handleConfigViewForIcon2(context);
            localAdContainer2.setTag(LocalConfig.instance().getLocalAdTextView2(context));
            // Starts invisible so the first local icon shows until the rotation brings this one
            // forward.
            localAdContainer2.setVisibility(View.INVISIBLE);

            if (containerviewWeakReference != null && containerviewWeakReference.get() != null) {
                adContainerList.add(localAdContainer2);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(localAdContainer2, lp);
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }

    }

    private void createNativeAdIcon() {
        try {
            nativeAdContainer = NativeIconAdManager.getInstance().getIconView();
            // Starts invisible and waits for its turn in the rotation; its tag holds the title
            // current at creation and is read again when the rotation reaches it.
            nativeAdContainer.setVisibility(View.INVISIBLE);
            nativeAdContainer.setTag(NativeIconAdManager.getInstance().getIconTitle());
            if (containerviewWeakReference != null && containerviewWeakReference.get() != null) {
                adContainerList.add(nativeAdContainer);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(nativeAdContainer, lp);
            }
            // Only triggers refreshIconView when a caption view exists; the caption text itself is
            // set later by the rotation.
            if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                NativeIconAdManager.getInstance().refreshIconView();
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }

    }

    public void handleConfigViewForCardView(ViewGroup container, final TextView textview) {
        if (container == null) {
            return;
        }
        try {
            // Detaches every container from the previous host. The list and the native container
            // are then cleared, so the new host starts empty and takes the next native ad.
            for (int j = adContainerList.size() - 1; j >= 0; j--) {
                FrameLayout tmView = adContainerList.get(j);
                if (tmView.getParent() != null) {
                    ((ViewGroup) tmView.getParent()).removeView(tmView);
                }
            }

            adContainerList.clear();
            nativeAdContainer = null;
            containerviewWeakReference = new WeakReference<>(container);
            textviewWeakReference = new WeakReference(textview);
            Context context = container.getContext();

            // Containers are added in the order local, second local (skipped when UnlockManager
            // reports all locked), then native, which fixes the rotation order; the first tick
            // runs 500 ms later.
            createLocalAdIcon(context);
            if (!UnlockManager.isAllLocked(context)) {
                createLocalAdIcon2(context);
            }
            startCreateNativeAds(context);

            startOpenTimeTask(context, 500);

        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }


    /**
     * Rebinds like handleConfigViewForCardView, but starts no timer and never adds the second
     * local icon. The local icon is added only while no native ad is ready, so with a ready ad the
     * list holds just the native container.
     */
    public void handleConfigViewForCardViewNotOpenTimer(ViewGroup container, final TextView textview) {
        if (container == null) {
            return;
        }
        try {
            for (int j = adContainerList.size() - 1; j >= 0; j--) {
                FrameLayout tmView = adContainerList.get(j);
                if (tmView.getParent() != null) {
                    ((ViewGroup) tmView.getParent()).removeView(tmView);
                }
            }

            adContainerList.clear();
            nativeAdContainer = null;
            containerviewWeakReference = new WeakReference<>(container);
            textviewWeakReference = new WeakReference(textview);

            if (!NativeIconAdManager.getInstance().isAdReady()) {
                createLocalAdIcon(container.getContext());
            }
            startCreateNativeAds(container.getContext());

        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }

    /**
     * Cancels any running timer first, so at most one rotation is scheduled; when everything is
     * locked, no timer is started. Ticks run on the Timer thread, first after delayMSeconds and
     * then every 4000 ms, and each tick reads nativeAdNum at the moment it fires.
     */
    public void startOpenTimeTask(final Context context, int delayMSeconds) {
        cancelTimer();
        if (UnlockManager.isAllLocked(context)) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                showAdIconViewCircle(context, nativeAdNum);
            }
        }, delayMSeconds, 1000 * 4);
    }


    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Stops the rotation, releases the shared native icon loader and detaches each container from
     * any parent it still has; errors are reported, not thrown.
     */
    public void onDestroy() {
        try {
            cancelTimer();
            NativeIconAdManager.getInstance().release();
            adContainerList.clear();
            if (nativeAdContainer != null && nativeAdContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                nativeAdContainer = null;
            }
            if (localAdContainer != null && localAdContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) localAdContainer.getParent()).removeView(localAdContainer);
                localAdContainer = null;
            }
            if (localAdContainer2 != null && localAdContainer2.getParent() instanceof ViewGroup) {
                ((ViewGroup) localAdContainer2.getParent()).removeView(localAdContainer2);
                localAdContainer2 = null;
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }

    }

    /**
     * Does nothing when UnlockManager reports everything locked, so no native container is added
     * in that state.
     */
    public void startCreateNativeAds(final Context context) {
        if (UnlockManager.isAllLocked(context)) {
            return;
        }
        // The listener binds the host text view as the headline view of an AdMob
        // UnifiedNativeAdView; other view types are ignored.
        NativeIconAdManager.getInstance().setIconTextListener((iconAdView, titleText) -> {
            try {
                if (textviewWeakReference != null && textviewWeakReference.get() != null && iconAdView instanceof UnifiedNativeAdView) {
                    ((UnifiedNativeAdView) iconAdView).setHeadlineView(textviewWeakReference.get());
                }
            } catch (Throwable e) {
                ErrorReporter.reportError(e);
            }
        });

        // A ready ad is shown at once; otherwise loading is reset, a new load is requested, and a
        // listener is registered to build the icon when the ad arrives.
        if (NativeIconAdManager.getInstance().isAdReady()) {
            createNativeAdIcon();
        } else {
            NativeIconAdManager.getInstance().resetLoading();

            NativeIconAdManager.getInstance().requestLoad(context);
            NativeIconAdManager.getInstance().setAdListener2(new NativeAdListener() {
                @Override
                public void onViewAdLoaded(NativeAdView view) {
                    // The null check keeps a second load from adding another native container to
                    // the same host; rebinding sets the field back to null.
                    if (nativeAdContainer == null) {
                        createNativeAdIcon();
                    }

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



    private void showAdIconViewCircle(final Context context, int index) {
        // The context must be an Activity, because the tick runs on the Timer thread and needs
        // runOnUiThread to touch views.
        Activity activity = (Activity) context;
        activity.runOnUiThread(() -> {
            try {
                // A collected or unset host ends the rotation by cancelling the timer.
                if (containerviewWeakReference == null || containerviewWeakReference.get() == null) {
                    cancelTimer();
                    return;
                }
                TextView textview = null;

                if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                    textview = textviewWeakReference.get();
                }
                // The swap is skipped when the index is out of range, which can happen after a
                // rebind shrinks the list. Example with three containers: index 2 gives nextIndex
                // (2+1)%3 = 0, so the first container fades in over the third, and the third is
                // set GONE when the 200 ms fade stops.
                if (index < adContainerList.size()) {
                    int nextIndex = (index + 1) % adContainerList.size();

                    FrameLayout currentView = adContainerList.get(index);
                    FrameLayout nextView = adContainerList.get(nextIndex);

                    if (currentView != null && nextView != null) {
                        nextView.setVisibility(View.VISIBLE);
                        currentView.setVisibility(View.VISIBLE);
                        // Both views are made visible and the next one is raised, so the fade-in
                        // covers the current one until that one is hidden.
                        nextView.bringToFront();
                        ViewAnimator.animate(nextView).alpha(0f, 1f).duration(200).onStop(() -> currentView.setVisibility(View.GONE)).start();
                        if (textview != null) {
                            // The native caption is read again each time the native container
                            // comes up, so a title that changed after creation is the one shown.
                            if(nextView == nativeAdContainer) {
                                nativeAdContainer.setTag(NativeIconAdManager.getInstance().getIconTitle());
                            }
                            textview.setText((String) nextView.getTag());
                        }
                    }
                }

                // Advances even when no swap happened: with nativeAdNum at 2 and a list of one, no
                // swap runs and the index becomes (2+1)%1 = 0.
                if (adContainerList != null && adContainerList.size() > 0)
                    nativeAdNum = (nativeAdNum + 1) % adContainerList.size();
            } catch (Throwable e) {
                ErrorReporter.reportError(e);
                ErrorReporter.reportError(e);
            }
        });
    }


}
