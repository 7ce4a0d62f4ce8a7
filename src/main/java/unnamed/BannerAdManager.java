/*
 * Shows one banner ad at a time inside a caller-supplied container, drawing from several ad
 * networks plus a local image ad described by the ad config. showBanner stores weak references to
 * the activity and container, clears earlier ads and shows the local ad. When a random draw passes
 * the config's percent, it then reuses a recent network ad or walks the config list through
 * loadNextAd. Each network load is asynchronous: its success callback sets currentAdType, reveals
 * that network's view and stamps the load time in preferences, while its failure callback calls
 * loadNextAd to try the next item. showBanner must run first, since every load needs getActivity
 * and every attach needs the stored container.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import galdevio.camera.com.commonlib.BaseApplication;

/**
 * One shared instance is reached through getInstance, which creates it on the first call without
 * any locking.
 */
public class BannerAdManager {
    /**
     * Prefix for the preference keys holding each source's last load time; the full key is this
     * prefix followed by the source's curString.
     */
    public String loadedTimePrefix = "Banner_AD_LOADEDTIME";
    /**
     * The activity and container are held only weakly, so getActivity and containerRef.get() can
     * return null once the screen is gone.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<ViewGroup> containerRef;
    public static BannerAdManager instance = null;
    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    /**
     * Source whose ad is currently shown; None while nothing has loaded in this cycle. It is set
     * only by success callbacks, the reuse branch of showBanner, resetAndLoad and destroyAds,
     * never by the local ad.
     */
    public AdSource currentAdType = AdSource.None;

    /**
     * Makes only the given source's view visible and raises it above its siblings, hiding every
     * other source's view that exists; null views are skipped. Passing None, or a source with no
     * view here, hides them all. The Admob view is also resumed when shown.
     */
    public final void updateVisibility(AdSource currentAd) {
        try {

            if (currentAd == AdSource.Admob) {
                if (admobView != null) {
                    admobView.setVisibility(View.VISIBLE);
                    admobView.bringToFront();
                    admobView.resume();
                }
            } else {
                if (admobView != null) {
                    admobView.setVisibility(View.GONE);
                }
            }

            // The AppLovin view is fetched through the controller on each call rather than kept in
            // a field.
            View appVew = AppLovinHelper.getBannerView(appLovinController, AppLovinAdType.AppLovinBannerAd);
            if (currentAd == AdSource.AppLovin) {
                if (appVew != null) {
                    appVew.setVisibility(View.VISIBLE);
                    appVew.bringToFront();
                }
            } else {
                if (appVew != null) {
                    appVew.setVisibility(View.GONE);
                }
            }

            if (currentAd == AdSource.LocalAd) {
                if (localAdView != null) {
                    localAdView.setVisibility(View.VISIBLE);
                    localAdView.bringToFront();

                }
            } else {

                if (localAdView != null) {
                    localAdView.setVisibility(View.GONE);
                }
            }
            if (currentAd == AdSource.Adcolony) {
                if (adColonyView != null) {
                    adColonyView.setVisibility(View.VISIBLE);
                    adColonyView.bringToFront();
                }
            } else {
                if (adColonyView != null) {
                    adColonyView.setVisibility(View.GONE);
                }
            }
            if (currentAd == AdSource.UnityAD) {
                if (unityBannerView != null) {
                    unityBannerView.setVisibility(View.VISIBLE);
                    unityBannerView.bringToFront();
                }
            } else {
                if (unityBannerView != null) {
                    unityBannerView.setVisibility(View.GONE);
                }
            }

        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
    }

    /**
     * The container is unhidden first, because showBanner hides it when banners are locked and
     * this is the only place that makes it visible again.
     */
    public final void showAd(AdSource currentAd) {
        if (containerRef != null && containerRef.get() != null)
            containerRef.get().setVisibility(View.VISIBLE);
        updateVisibility(currentAd);
    }


    /**
     * Position of the next config item loadNextAd will try; only resetAndLoad sets it back to 0.
     */
    public int adConfigIndex = 0;

    /**
     * When true, showBanner loads Admob directly and skips both the percent draw and the config
     * walk. adConfigIndex is left as it is, so an Admob failure continues the walk from wherever
     * it last stood.
     */
    public boolean forceAdmob = false;


    /**
     * Unity's banner view, set by the Unity listener on load and cleared on unload or on an early
     * error.
     */
    public View unityBannerView;

    /**
     * Controller for the AppLovin banner, created once by createAppLovinController and released in
     * destroyAds.
     */
    public AppLovinBanner appLovinController;

    /**
     * A fresh listener is built for every request; the result comes back through onRequestFilled
     * or onRequestNotFilled, not from this call.
     */
    public final void loadAdColony() {
        try {
            createAdColonyListener();
            if (getActivity() != null) {
                String banner_id = PackageKeys.getSecondaryId(getActivity());
                AdLogger.log("Adcolony adslib banner start load : " + banner_id);
                AdTracker.logEvent(AdTracker.adcolonyNetwork, AdTracker.bannerType, AdTracker.startLoadEvent);
                AdColony.requestAdView(banner_id, adColonyListener, AdColonyAdSize.BANNER, new AdColonyAdOptions());

            }
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
    }


    public final void loadAdmob() {
        try {
            // createAdmobView builds the view only once, so repeated loads reuse that view and its
            // listener until destroyAds clears it.
            createAdmobView();
            if (admobView != null) {
                AdLogger.log("admob adslib banner start load ");
                AdRequest.Builder builder = new AdRequest.Builder();
                // The view is attached before loading because onAdLoaded only calls showAd, which
                // changes visibility but never adds the view to the container.
                attachView(AdSource.Admob);
                admobView.loadAd(builder.build());
                AdTracker.logEvent(AdTracker.admobNetwork, AdTracker.bannerType, AdTracker.startLoadEvent);
            }


        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
    }


    //applovin
    public final void loadAppLovin() {
        // Nothing happens without an activity; the controller is created on first use and reused
        // afterward.
        try {
            createAppLovinController();
            if (appLovinController != null) {
                if (getActivity() != null) {
                    AdLogger.log("Applovin adslib banner start load ");
                    AdTracker.logEvent(AdTracker.appLovinNetwork, AdTracker.bannerType, AdTracker.startLoadEvent);
                    // As with Admob, the view is attached before the load, because the AppLovin
                    // onAdLoaded callback only reveals it.
                    attachView(AdSource.AppLovin);
                    AppLovinHelper.loadBanner(appLovinController, getActivity());
                }
            }

        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);

        }
    }

    //load ourad
    public final void loadLocalAd(AdConfigItem item1) {

        // Without a config item there is no image or link, so nothing is created; getLocalAdConfig
        // returns null when the config lists no local ad.
        if (item1 == null) return;
        try {
            createLocalAdView();
            if (localAdView != null) {
                AdLogger.log("local adslib banner start load ");
                attachView(AdSource.LocalAd);
                // The local ad is shown at once, without waiting for its image, and stays visible
                // until a network success calls showAd for its own source. It sets neither
                // currentAdType nor a load time.
                showAd(AdSource.LocalAd);
                // Glide fetches the image only for a non-empty URL, and a click handler is set
                // only for a non-empty link; otherwise the view stays empty or ignores taps.
                if (item1.getImageUrl() != null && item1.getImageUrl().length() > 0) {
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(item1.getImageUrl()).into(localAdView);
                    }
                }
                if (item1.getClickUrl() != null && item1.getClickUrl().length() > 0) {
                    localAdView.setOnClickListener(v -> {
                        AdClickHandler.openUrl(item1.getClickUrl(), v.getContext());
                    });
                }
                AdTracker.logEvent(AdTracker.localAdNetwork, AdTracker.bannerType, AdTracker.startLoadEvent);
            }

        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
    }


    public final void loadUnityAd() {
        try {
            if (getActivity() != null) {
                AdLogger.log("UnityAd adslib banner start load");
                // The result arrives through the UnityBannerListener that initUnityListener
                // registers before this call.
                initUnityListener();
                UnityBanners.loadBanner(getActivity(), "banner");
            }
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
    }

    /**
     * Moves the chosen source's view into the container, first detaching it from any current
     * parent, since Android throws when adding a view that already has one. Any source without its
     * own branch, including None and LocalAd, takes the local ad branch. Views that do not exist
     * yet are skipped.
     */
    public final void attachView(AdSource currentAd) {
        try {

            if (currentAd == AdSource.Admob) {
                if (admobView != null) {
                    if (admobView.getParent() != null) {
                        ((ViewGroup) admobView.getParent()).removeView(admobView);
                    }
                    addToContainer(admobView);
                    admobView.resume();
                }
            } else if (currentAd == AdSource.Adcolony) {
                if (adColonyView != null) {

                    if (adColonyView.getParent() != null) {
                        ((ViewGroup) adColonyView.getParent()).removeView(adColonyView);
                    }
                    addToContainer(adColonyView);
                }
            } else if (currentAd == AdSource.UnityAD) {
                if (unityBannerView != null) {

                    if (unityBannerView.getParent() != null) {
                        ((ViewGroup) unityBannerView.getParent()).removeView(unityBannerView);
                    }
                    addToContainer(unityBannerView);
                }
            } else if (currentAd == AdSource.AppLovin) {
                View  appVew = AppLovinHelper.getBannerView(appLovinController, AppLovinAdType.AppLovinBannerAd);
                if (appVew != null) {
                    if (appVew.getParent() != null) {
                        ((ViewGroup) appVew.getParent()).removeView(appVew);
                    }
                    addToContainer(appVew);
                }
            } else {
                if (localAdView != null) {
                    // Only the local view is made clickable here; its click listener is set by
                    // loadLocalAd.
                    localAdView.setClickable(true);
                    if (localAdView.getParent() != null) {
                        ((ViewGroup) localAdView.getParent()).removeView(localAdView);
                    }
                    addToContainer(localAdView);
                }
            }


        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
    }

    /**
     * The view fills the container and is centered in it. A container that is not a FrameLayout or
     * RelativeLayout, or one that has been collected, gets nothing added.
     */
    public final void addToContainer(View view) {
        if (containerRef != null) {
            if (containerRef.get() instanceof FrameLayout) {
                FrameLayout.LayoutParams params;
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                containerRef.get().addView(view, params);
            } else if (containerRef.get() instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params;
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                containerRef.get().addView(view, params);
            }
        }
    }


    public AdColonyAdView adColonyView;
    public AdColonyAdViewListener adColonyListener;


    public final void createAdColonyListener() {

        try {
            adColonyListener = new AdColonyAdViewListener() {
                @Override
                public void onRequestFilled(AdColonyAdView ad) {

                    // The callback is moved onto the UI thread before it touches views; if the
                    // activity is gone, the result is dropped.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            AdLogger.log("Adcolony adslib banner has filled");
                            AdTracker.logEvent(AdTracker.adcolonyNetwork, AdTracker.bannerType, AdTracker.successEvent);
                            currentAdType = AdSource.Adcolony;
                            // The previous AdColony view is destroyed before the new one replaces
                            // it, because destroyAds leaves this field in place for reuse.
                            if (adColonyView != null) {
                                adColonyView.destroy();
                            }
                            adColonyView = ad;
                            attachView(AdSource.Adcolony);
                            showAd(AdSource.Adcolony);
                            saveLoadTime(currentAdType, System.currentTimeMillis());
                        });
                    }
                }

                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    super.onRequestNotFilled(zone);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            AdLogger.log("Adcolony adslib banner not filled");

                            // An unfilled request moves the walk on to the next config item.
                            loadNextAd();
                            AdTracker.logEvent(AdTracker.adcolonyNetwork, AdTracker.bannerType, AdTracker.failedEvent);
                        });

                    }
                }


                @Override
                public void onClicked(AdColonyAdView ad) {
                    super.onClicked(ad);
                    AdLogger.log("Adcolony adslib banner onClicked");
                    // Zeroing the load time marks the clicked banner as expired, so the next
                    // showBanner loads a new ad instead of reusing this one.
                    saveLoadTime(AdSource.Adcolony, 0);
                    AdTracker.logEvent(AdTracker.adcolonyNetwork, AdTracker.bannerType, AdTracker.clickEvent);
                }

                @Override
                public void onClosed(AdColonyAdView ad) {
                    super.onClosed(ad);
                    AdLogger.log("Adcolony adslib banner onClosed");
                }

                @Override
                public void onLeftApplication(AdColonyAdView ad) {
                    super.onLeftApplication(ad);
                    AdLogger.log("Adcolony adslib banner onLeftApplication");
                }

                @Override
                public void onOpened(AdColonyAdView ad) {
                    super.onOpened(ad);
                    AdLogger.log("Adcolony adslib banner onOpened");
                }
            };
        } catch (Throwable t) {
            ErrorReporter.reportError(t);
        }
    }


    /**
     * Admob banner view and its listener, built once by createAdmobView and destroyed by
     * destroyAds.
     */
    public AdView admobView;

    public final void createAdmobView() {


        try {
            Activity activity = getActivity();
            if (activity != null) {
                // The view is created only when none exists; later calls keep the existing view
                // even if the activity has changed.
                if (admobView == null) {
                    admobView = new AdView(activity);
                    String AD_UNIT_ID = PackageKeys.getBannerAdUnit(activity);
                    AdSize adSize = AdSize.BANNER;
                    admobView.setAdUnitId(AD_UNIT_ID);
                    admobView.setAdSize(adSize);
                    admobView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AdLogger.log("admob adslib banner click ");
                            AdTracker.logEvent(AdTracker.admobNetwork, AdTracker.bannerType, AdTracker.clickEvent);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    AdLogger.log("admob adslib banner failed " + loadAdError.getMessage());
                                    AdTracker.logEvent(AdTracker.admobNetwork, AdTracker.bannerType, AdTracker.failedEvent);
                                    // A failed load advances the walk to the next config item on
                                    // the UI thread.
                                    loadNextAd();
                                });
                            }

                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();

                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    AdLogger.log("admob adslib banner loaded ");
                                    AdTracker.logEvent(AdTracker.admobNetwork, AdTracker.bannerType, AdTracker.successEvent);
                                    currentAdType = AdSource.Admob;
                                    // loadAdmob already attached this view, so success only needs
                                    // to reveal it.
                                    showAd(AdSource.Admob);
                                    saveLoadTime(currentAdType, System.currentTimeMillis());
                                });
                            }


                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }
                    });
                }
            }

        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }

    }


    public final void createAppLovinController() {
        try {
            Activity activity = getActivity();
            // Built once per cycle. The listener captures this local activity rather than the weak
            // reference, and its callbacks use that activity directly.
            if (appLovinController == null) {
                if (activity != null) {
                    appLovinController = AppLovinHelper.create();
                    appLovinController.setListener(new AppLovinBannerListener() {
                        @Override
                        public void onAdFailed() {
                            activity.runOnUiThread(() -> {

                                loadNextAd();

                            });
                        }

                        @Override
                        public void onAdLoaded() {
                            activity.runOnUiThread(() -> {

                                currentAdType = AdSource.AppLovin;
                                showAd(AdSource.AppLovin);
                                saveLoadTime(currentAdType, System.currentTimeMillis());

                            });
                        }

                        @Override
                        public void onAdDisplayed() {

                        }

                        @Override
                        public void onAdHidden() {

                        }

                        @Override
                        public void onAdClicked() {
                            // As with AdColony, a click zeroes the load time so the clicked banner
                            // is not reused.
                            saveLoadTime(AdSource.AppLovin, 0);
                        }

                        @Override
                        public void onAdClosed() {

                        }
                    });
                    AppLovinHelper.attachBanner(appLovinController, activity, AppLovinAdType.AppLovinBannerAd);


                }
            }
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);

        }
    }

    public final void createLocalAdView() {
        try {
            // Created once per cycle; destroyAds drops the view so the next showBanner builds a
            // new one for the new activity.
            if (localAdView == null && getActivity() != null) {
                localAdView = new ImageView(getActivity(), null);
                localAdView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
    }


    public Activity getActivity() {
        // Null before the first showBanner, or after the activity has been collected.
        if (activityRef != null) return activityRef.get();
        return null;
    }


    // Falls back to a default source order when no config is available.
    public final AdConfig getAdConfig() {
        // The fallback config has percent 100, so the draw in showBanner always passes, and it
        // lists five names in order. Item percents are left at whatever AdConfigItem defaults to.
        // A config whose items are null is replaced whole, and any error yields a freshly
        // constructed AdConfig.
        try {
            AdConfig adConfig = AdConfigManager.getInstance().getFirstAdGroup();
            if (adConfig == null || adConfig.getItems() == null) {
                adConfig = new AdConfig();
                adConfig.setPercent(100);
                ArrayList<AdConfigItem> items1 = new ArrayList<>();

                AdConfigItem item1 = new AdConfigItem();
                item1.setName("facebook");
                items1.add(item1);

                item1 = new AdConfigItem();
                item1.setName("admob");
                items1.add(item1);

                item1 = new AdConfigItem();
                item1.setName("adcolony");
                items1.add(item1);

                item1 = new AdConfigItem();
                item1.setName("AppLovin");
                items1.add(item1);

                item1 = new AdConfigItem();
                item1.setName("localad");
                items1.add(item1);
                adConfig.setItems(items1);
            }
            return adConfig;
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
        return new AdConfig();
    }

    public final AdConfigItem getLocalAdConfig() {
        // Returns the first item whose name matches the local ad source, ignoring case. It returns
        // null if no item matches, or if the lookup throws, for example on an item with a null
        // name.
        try {
            ArrayList<AdConfigItem> items1 = getAdConfig().getItems();
            for (int i = 0; i < items1.size(); i++) {
                AdConfigItem item1 = items1.get(i);
                if (item1.getName().equalsIgnoreCase(AdSource.LocalAd.curString())) {
                    return item1;
                }
            }

        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
        return null;
    }


    // public functions
    public void showBanner(Activity activity, ViewGroup container) {
        // Order matters here: old views are cleared and destroyAds runs before the new container
        // is stored, because destroyAds empties and forgets whichever container is stored at that
        // moment.
        try {
            if (containerRef != null && containerRef.get() != null) {
                containerRef.get().removeAllViews();
            }
            activityRef = new WeakReference<>(activity);
            // destroyAds resets currentAdType to None, so the source shown last is kept for the
            // reuse test below.
            AdSource previousAdType = currentAdType;
            destroyAds();
            if (container != null) {
                containerRef = new WeakReference<>(container);
                // When everything is locked, the container is hidden and nothing loads. With a
                // null container the lock is not checked, and loads go ahead with nothing to
                // attach to.
                boolean isbannerlocked = UnlockManager.isAllLocked(activity);
                if (isbannerlocked) {
                    containerRef.get().setVisibility(View.GONE);
                    return;
                }
            }

            loadLocalAd(getLocalAdConfig());


            if (forceAdmob) {
                loadAdmob();
            } else {
                Random randomGenerator = new Random();
                // randomInt runs from 0 to 99, so a percent of 100 always continues and a percent
                // of 0 always stops. Example: with percent 30, a draw of 45 returns here and
                // leaves only the local ad.
                int randomInt = randomGenerator.nextInt(100);
                if (randomInt >= getAdConfig().getPercent()) return;
                // destroyAds has just zeroed the Admob and AppLovin times, so only Adcolony or
                // UnityAD can pass this reuse test. destroyAds keeps their view fields, so
                // attachView can move them into the new container.
                if (previousAdType != AdSource.None &&previousAdType != AdSource.LocalAd&& !isAdExpired(previousAdType)) {
                    currentAdType = previousAdType;
                    attachView(currentAdType);
                    showAd(currentAdType);
                } else {
                    resetAndLoad();
                }
            }
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }

    }

    public void destroyAds() {
        // Zeroes the stored times for Facebook, Admob, UPLTV and AppLovin so they count as
        // expired, but leaves the Adcolony, UnityAD and LocalAd times. Admob and AppLovin are
        // destroyed and dropped, while the local view is only dropped.
        AdLogger.log(" adslib banner destory ads");
        saveLoadTime(AdSource.Facebook, 0);
        saveLoadTime(AdSource.Admob, 0);
        saveLoadTime(AdSource.UPLTV, 0);
        saveLoadTime(AdSource.AppLovin, 0);
        currentAdType = AdSource.None;
        // The container is emptied and forgotten, so attaches do nothing until showBanner stores a
        // new one.
        if (containerRef != null && containerRef.get() != null) {
            containerRef.get().removeAllViews();
            containerRef = null;
        }

        if (admobView != null) {
            admobView.destroy();
            admobView = null;
        }

        if (appLovinController != null) {
            AppLovinHelper.destroy(appLovinController);
            appLovinController = null;
        }
        if (localAdView != null) {
            localAdView = null;
        }
        UnityBanners.setBannerListener(null);
        // The listener is registered again by the next Unity load.
        unityListener = null;
        UnityBanners.destroy();
    }


    public final void resetAndLoad() {
        // Restarts the walk at the first config item with no source marked as shown.
        adConfigIndex = 0;
        currentAdType = AdSource.None;
        loadNextAd();
    }


    public UnityBannerListener unityListener;
    public ImageView localAdView;

    // Walks the configured sources in order; each one is tried with its own probability.
    public final void loadNextAd() {

        try {
            // The config is fetched afresh at each step. The walk ends silently once the index
            // passes the last item, leaving whatever is shown, such as the local ad.
            AdConfig adConfig = getAdConfig();
            if (adConfig.getItems() == null) {
                return;
            }
            if (adConfigIndex >= adConfig.getItems().size()) {
                return;
            }
            AdConfigItem curr = getAdConfig().getItems().get(adConfigIndex);
            // The index advances before the source is tried, so a failure callback's loadNextAd
            // moves on to the following item. Example: with admob at 50 and adcolony at 100, and
            // draws of 70 then 12, Admob is skipped because 70 is not below 50, then AdColony
            // loads because 12 is below 100.
            adConfigIndex++;
            Random randomGenerator = new Random();
            int randomInt = randomGenerator.nextInt(100);
            if (curr.getName().equalsIgnoreCase(AdSource.Admob.curString())) {

                // A draw below the item's percent loads that source; otherwise the next item is
                // tried at once by recursion, with a new draw at each step.
                if (randomInt < curr.getPercent()) {
                    loadAdmob();
                } else {
                    loadNextAd();
                }
            } else if (curr.getName().equalsIgnoreCase(AdSource.LocalAd.curString())) {
                if (randomInt < curr.getPercent()) {
                    loadLocalAd(curr);
                } else {
                    loadNextAd();
                }
            } else if (curr.getName().equalsIgnoreCase(AdSource.Adcolony.curString())) {
                if (randomInt < curr.getPercent()) {
                    loadAdColony();
                } else {
                    loadNextAd();
                }
            } else if (curr.getName().equalsIgnoreCase(AdSource.UnityAD.curString())) {
                if (randomInt < curr.getPercent()) {
                    loadUnityAd();
                } else {
                    loadNextAd();
                }
            } else if (curr.getName().equalsIgnoreCase(AdSource.AppLovin.curString())) {
                if (randomInt < curr.getPercent()) {
                    loadAppLovin();
                } else {
                    loadNextAd();
                }
            } else {
                // Names that match none of the five compared sources are skipped.
                loadNextAd();
            }
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
    }

    // A loaded ad is reused for 30 seconds before it counts as expired.
    public final boolean isAdExpired(AdSource src) {
        // A missing key reads as 0, which is also what a click or destroyAds stores, so both count
        // as expired. Example: loaded at 100000 and checked at 125000 gives 25000, not expired; at
        // 131000 it gives 31000, expired; exactly 30000 is not yet expired.
        long loadedtime = PrefsHelper.getLong(BaseApplication.appContext, loadedTimePrefix + src.curString(), 0);
        return (System.currentTimeMillis() - loadedtime) > 30000;
    }

    public final void saveLoadTime(AdSource tp, long tm) {
        // Stores the time under the source's own key; storing 0 makes the next isAdExpired check
        // for that source report expired.
        PrefsHelper.putLong(BaseApplication.appContext, loadedTimePrefix + tp.curString(), tm);
    }

    public final void initUnityListener() {
        try {
            // The Unity listener is registered once per load cycle; destroyAds clears both the SDK
            // listener and this field.
            if (unityListener == null) {
                unityListener = new UnityBannerListener();
                UnityBanners.setBannerListener(unityListener);
                // The banner position is set together with the listener, so it too is applied only
                // once per cycle.
                UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER);

            }
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
    }

    /**
     * Receives Unity banner events and moves each one onto the UI thread; events are dropped once
     * the activity is gone.
     */
    public class UnityBannerListener implements IUnityBannerListener {

        public UnityBannerListener() {
        }

        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // The view is kept in the outer field so attachView and updateVisibility can
                    // place and toggle it.
                    unityBannerView = view;
                    AdLogger.log("unityad adslib banner loaded ");
                    AdTracker.logEvent(AdTracker.unityAdNetwork, AdTracker.bannerType, AdTracker.successEvent);
                    currentAdType = AdSource.UnityAD;
                    attachView(AdSource.UnityAD);
                    showAd(AdSource.UnityAD);
                    saveLoadTime(currentAdType, System.currentTimeMillis());
                });
            }
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // Unloading is treated as a failure: the view is forgotten and the next config
                    // item is tried.
                    unityBannerView = null;
                    AdLogger.log("unityad adslib banner failed unloaded");
                    AdTracker.logEvent(AdTracker.unityAdNetwork, AdTracker.bannerType, AdTracker.failedEvent);
                    loadNextAd();
                });
            }
        }

        @Override
        public void onUnityBannerShow(String placementId) {

        }

        @Override
        public void onUnityBannerClick(String placementId) {

        }

        @Override
        public void onUnityBannerHide(String placementId) {

        }

        @Override
        public void onUnityBannerError(String placementId) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // An error advances the walk only while no source has loaded in this cycle;
                    // after any success, including a reused ad, it is ignored. The local ad does
                    // not count here, since it leaves currentAdType at None.
                    if (currentAdType == AdSource.None) {
                        unityBannerView = null;
                        AdLogger.log("unityad adslib banner failed error");
                        AdTracker.logEvent(AdTracker.unityAdNetwork, AdTracker.bannerType, AdTracker.failedEvent);
                        loadNextAd();
                    }
                });
            }
        }
    }

}
