/*
 * Keeps one process-wide icon native ad. requestLoad checks the context, the lock state, whether a
 * load is in progress and whether a fresh ad is ready, then restartLoad walks the configured ad
 * items from index zero. loadNextNetwork loads only the Admob item that passes its percent roll
 * and skips the rest; a failure callback resumes the walk at the next item. On success the loaded
 * view becomes iconView, the outer listener is told, and the load time is saved so that isAdReady
 * treats older ads as not ready.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import galdevio.camera.com.adslib.nativead.NativeAdView;
import galdevio.camera.com.adslib.nativeiconad.AdmobNativeIconAdView;
import galdevio.camera.com.adslib.nativeiconad.NativeBaseIconAdView;
import galdevio.camera.com.commonlib.BaseApplication;

public class NativeIconAdManager implements NativeAdListener, IconTextListener {
    /**
     * Held weakly so this singleton does not keep the context from being collected; getContext
     * returns null once it is gone.
     */
    public WeakReference<Context> contextRef;
    public NativeBaseIconAdView iconView;
    public AdmobNativeIconAdView admobIconView;
    public NativeAdListener adListener;
    public IconTextListener iconTextListener;

    /**
     * Set by loadAdmobAd and cleared by every callback and by resetLoading, release and reloadAd;
     * while it is true, requestLoad declines.
     */
    public boolean loading = false;
    /**
     * Index of the next config item that loadNextNetwork will try; restartLoad sets it back to 0.
     */
    public int retryIndex = 0;
    public String loadedTimeKey = "AD_LOADEDTIME_ICON";

    public boolean isAdReady() {
        try {
            // A missing view, a view with no ad, or any exception all yield false.
            boolean isadready = admobIconView != null && admobIconView.hasAd();
            if (isadready && isAdExpired()) {
                isadready = false;
            }
            return isadready;
        } catch (Throwable e) {
        }
        return false;
    }

    // An ad loaded more than one minute ago counts as expired.
    public boolean isAdExpired() {
        // With no saved time the default 0 makes the age huge, so an ad that was never loaded
        // counts as expired.
        long loadedTime = PrefsHelper.getLong(BaseApplication.appContext, loadedTimeKey, 0L);
        boolean isExpured = (System.currentTimeMillis() - loadedTime) > 60 * 1000;
        return isExpured;
    }

    public void saveLoadedTime(long time) {
        PrefsHelper.putLong(BaseApplication.appContext, loadedTimeKey, time);
    }

    public final AdConfig getAdConfig() {
        try {
            AdConfig adConfig = AdConfigManager.getInstance().getFirstAdGroup();
            // When no group or item list is configured, each call builds a default group at 100
            // percent with three named items; loadNextNetwork acts only on the one whose name
            // matches Admob, ignoring case.
            if (adConfig == null || adConfig.getItems() == null) {
                adConfig = new AdConfig();
                adConfig.setPercent(100);
                ArrayList<AdConfigItem> configItems = new ArrayList<>();
                AdConfigItem configItemFacebook = new AdConfigItem();
                configItemFacebook.setName("facebook");
                configItems.add(configItemFacebook);

                AdConfigItem configItemAdmob = new AdConfigItem();
                configItemAdmob.setName("admob");
                configItems.add(configItemAdmob);


                AdConfigItem configItemApplovin = new AdConfigItem();
                configItemApplovin.setName("AppLovin");
                configItems.add(configItemApplovin);

                adConfig.setItems(configItems);
            }
            return adConfig;
        } catch (Throwable e) {
        }
        return new AdConfig();
    }

    public NativeIconAdManager() {
    }

    /**
     * INSTANCE is created when InstanceHolder is first used, normally through getInstance.
     */
    public static class InstanceHolder {
        public static NativeIconAdManager INSTANCE = new NativeIconAdManager();

        public static NativeIconAdManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static NativeIconAdManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setAdListener2(NativeAdListener nativeAdListener) {
        this.adListener = nativeAdListener;
    }

    public void setIconTextListener(IconTextListener iconTextListener) {
        this.iconTextListener = iconTextListener;
    }


    public void recordLoadTime(Context context, AdSource source) {
        long currentTime = System.currentTimeMillis();
        // One timestamp per source, because the key carries the source's string as a suffix.
        PrefsHelper.putLong(context, "nativeadicon_watchadloading_lasttime" + source.curString(), currentTime);
    }

    public String getIconTitle() {
        if (admobIconView != null) {
            if (admobIconView.getIconTitle() != null && admobIconView.getIconTitle().length() > 0) {
                return admobIconView.getIconTitle();
            }
        }
        // An empty string stands for no view or no title.
        return "";
    }

    @Override
    public void onIconTextChanged(View v, String facebookStr) {
        if (iconTextListener != null) {
            // Forwards text changes from the Admob view, which registers this manager as its icon
            // text listener.
            iconTextListener.onIconTextChanged(v, facebookStr);
        }
    }

    public FrameLayout getIconView() {
        try {
            return iconView;
        } catch (Throwable e) {
        }
        return null;
    }

    public void refreshIconView() {
        try {
            if (iconView != null) {
                iconView.populateViews();
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }

    /**
     * Returns true only when a new walk starts. The context is stored before the checks, so even a
     * declined call replaces contextRef.
     */
    public boolean requestLoad(Context context) {
        if (context == null) {
            return false;
        }
        contextRef = new WeakReference<>(context);
        if (UnlockManager.isAllLocked(context)) {
            return false;
        }
        if (loading) {
            return false;
        }
        if (isAdReady()) {
            return false;
        }
        restartLoad();
        return true;
    }

    public void resetLoading() {
        loading = false;
    }

    public final void loadAdmobAd() {
        try {
            // If the context has been collected nothing is created, loading stays false and no
            // failure reaches adListener.
            Context context = getContext();
            if (context != null) {
                admobIconView = new AdmobNativeIconAdView(context, null);
                // The results come back through this manager's onViewAdLoaded or
                // onViewAdFailedToLoad.
                admobIconView.setAdListener(this);
                admobIconView.setIconTextListener(this);
                admobIconView.resetPopulated();
                loading = true;
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
            // A failure while building the view moves on to the next config item.
            loadNextNetwork();
        }
    }

    public final void restartLoad() {
        retryIndex = 0;
        loadNextNetwork();
    }

    /**
     * Example: items facebook, admob at 30 percent and AppLovin. facebook is skipped; for admob a
     * roll of 12 loads it, while a roll of 45 recurses, skips AppLovin, reaches index 3 equal to
     * the size and reports failure to adListener.
     */
    public final void loadNextNetwork() {
        try {
            if (getAdConfig() == null || getAdConfig().getItems() == null) {
                if (adListener != null) {
                    adListener.onViewAdFailedToLoad("", null);
                }
                return;
            }
            if (retryIndex >= getAdConfig().getItems().size()) {
                if (adListener != null) {
                    adListener.onViewAdFailedToLoad("", null);
                }
                return;
            }
            AdConfigItem adGroupItem = getAdConfig().getItems().get(retryIndex);
            // Advanced before loading so that onViewAdFailedToLoad resumes at the following item.
            retryIndex++;
            Random random = new Random();
            int roll = random.nextInt(100);
            // Only Admob items are loaded here, each with its configured show rate.
            if (adGroupItem.getName().equalsIgnoreCase(AdSource.Admob.curString())) {
                if (roll < adGroupItem.getPercent()) {
                    loadAdmobAd();
                } else {
                    loadNextNetwork();
                }
            } else {
                loadNextNetwork();
            }
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }

    public void release() {
        try {
            loading = false;
            if (admobIconView != null) {
                admobIconView.destroyAd();
                admobIconView = null;
            }
            iconView = null;
            // Dropping the outer listener means later results go unreported until setAdListener2
            // is called again; retryIndex is left as it is.
            adListener = null;

        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }


    public void reloadAd() {
        try {
            loading = false;
            if (admobIconView != null) {
                // The destroyed view stays referenced, and requestLoad then decides through
                // isAdReady whether to start a new walk.
                admobIconView.destroyAd();
            }
            Context context = getContext();
            requestLoad(context);
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }

    public final Context getContext() {
        if (contextRef != null) {
            return contextRef.get();
        }
        return null;
    }


    @Override
    public void onViewAdClicked(NativeAdView nativeAdView) {
        // A click only clears the flag and starts no reload.
        loading = false;
    }

    @Override
    public void onViewAdClosed(NativeAdView nativeAdView) {
        loading = false;
        // Closing the ad triggers a new request with the last stored context.
        reloadAd();
    }

    @Override
    public void onViewAdFailedToLoad(String error, NativeAdView nativeAdView) {
        loading = false;
        loadNextNetwork();
    }

    @Override
    public void onViewAdLoaded(NativeAdView nativeAdView) {
        // getIconView and refreshIconView use this loaded view.
        iconView = (NativeBaseIconAdView) nativeAdView;
        if (adListener != null) {
            adListener.onViewAdLoaded(nativeAdView);
        }
        loading = false;
        long curtime = System.currentTimeMillis();
        // This timestamp is the one isAdExpired compares against.
        saveLoadedTime(curtime);
        if (nativeAdView instanceof AdmobNativeIconAdView) {
            recordLoadTime(BaseApplication.appContext, AdSource.Admob);
        } else {
            recordLoadTime(BaseApplication.appContext, AdSource.None);
        }

    }
}
