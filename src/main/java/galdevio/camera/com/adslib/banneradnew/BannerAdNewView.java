/*
 * Shows one banner ad inside a FrameLayout by trying ad networks one after another from a
 * configured list: AdMob, AdColony, Unity Ads, AppLovin and a local image ad. loadBanner starts
 * the chain, and loadNextAd takes the entry at index, either starting that network or skipping to
 * the next entry by percentage. Failure callbacks call loadNextAd again, some only while
 * currentSource is still None. A load callback sets currentSource, calls setSourceVisibility so
 * only that network's view is visible, and stores a load time in preferences. Callbacks reach the
 * UI thread through the Activity context, so the view must be created with an Activity; destroyAds
 * releases the network objects so the create methods build fresh ones on the next load.
 */
package galdevio.camera.com.adslib.banneradnew;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

import java.util.ArrayList;
import java.util.Random;

import unnamed.AdConfig;
import unnamed.AdConfigItem;
import unnamed.AdConfigManager;
import unnamed.AdClickHandler;
import unnamed.AdLogger;
import unnamed.AppLovinAdType;
import unnamed.AdSource;
import unnamed.AdTracker;
import unnamed.AppLovinBanner;
import unnamed.AppLovinBannerListener;
import unnamed.AppLovinHelper;
import unnamed.ErrorReporter;
import unnamed.PackageKeys;
import unnamed.PrefsHelper;

import galdevio.camera.com.commonlib.BaseApplication;

public class BannerAdNewView extends FrameLayout {
	/**
	 * Registered with UnityBanners as its listener; while it is non-null createUnityBanner skips
	 * registration, and destroyAds sets it back to null.
	 */
	public UnityBannerListener unityListener;
	public View unityBannerView;
	public AdView adView;
	public AppLovinBanner appLovinBanner;
	public ImageView localAdView;
	public AdColonyAdView adColonyView;
	public AdColonyAdViewListener adColonyListener;
	/**
	 * Source whose ad is currently shown; it stays None until a network reports a load, and
	 * resetAndLoad and destroyAds set it back to None. Several failure callbacks only advance the
	 * chain while it is still None.
	 */
	public AdSource currentSource = AdSource.None;
	/**
	 * Position in the configured source list of the next entry loadNextAd will try; it moves up by
	 * one per entry, whether that entry loads or is skipped, and only resetAndLoad sets it back to
	 * 0.
	 */
	public int index = 0;
	/**
	 * When true, loadBanner goes straight to AppLovin and ignores the configured list; it is still
	 * false during the constructor's call to loadBanner, because initializers run after super()
	 * and before the constructor body.
	 */
	public boolean preferAppLovin = false;
	/**
	 * Prefix of the preference keys; saveLoadedTime appends the source's curString() to it, giving
	 * one stored time per source.
	 */
	public String loadedTimeKey = "Banner_AD_LOADEDTIME";

	/**
	 * Receives Unity banner events; each handler that changes state runs its work on the UI thread
	 * through the Activity context, where the view fields and child views are touched.
	 */
	public class UnityBannerListener implements IUnityBannerListener {

		@Override
		public void onUnityBannerLoaded(String placementId, View view) {
			((Activity) getContext()).runOnUiThread(() -> {
                unityBannerView = view;
                AdLogger.log("unityad adslib newbannerad loaded ");
                AdTracker.logEvent(AdTracker.unityAdNetwork, AdTracker.bannerType, AdTracker.successEvent);

                currentSource = AdSource.UnityAD;
                // The Unity view only exists once this callback hands it over, so it is attached
                // here and then made the only visible child.
                addSourceView(AdSource.UnityAD);
                setSourceVisibility(AdSource.UnityAD);
                saveLoadedTime(currentSource, System.currentTimeMillis());
            });
		}

		@Override
		public void onUnityBannerUnloaded(String placementId) {
            ((Activity) getContext()).runOnUiThread(() -> {
                unityBannerView = null;
                AdLogger.log("unityad adslib newbannerad failed unloaded");
                AdTracker.logEvent(AdTracker.unityAdNetwork, AdTracker.bannerType, AdTracker.failedEvent);
                // An unload advances the chain whatever currentSource holds, unlike the error
                // handler below.
                loadNextAd();
            });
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
			((Activity) getContext()).runOnUiThread(() -> {
                // only fall through to the next source while nothing is shown yet
                if (currentSource == AdSource.None) {
                    unityBannerView = null;
                    AdLogger.log("unityad adslib newbannerad failed error");
                    AdTracker.logEvent(AdTracker.unityAdNetwork, AdTracker.bannerType, AdTracker.failedEvent);
                    loadNextAd();
                }
            });
		}
	}

    /**
     * Loading starts as soon as the view is inflated, so the context passed here must be an
     * Activity for the casts in the load and callback paths.
     */
    public BannerAdNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBanner();
    }

    /**
     * Returns the first ad group from AdConfigManager, or a fallback group with percent 100
     * listing facebook, admob, adcolony, AppLovin and localad when none exists. A new fallback
     * object is built on every call, and any Throwable yields an empty AdConfig.
     */
    private AdConfig getAdItemModel()
    {
        try {
            AdConfig unityItem = AdConfigManager.getInstance().getFirstAdGroup();

            // A group with no item list counts as missing, so the fallback replaces it entirely.
            if (unityItem == null || unityItem.getItems() == null){
                unityItem = new AdConfig();
                unityItem.setPercent(100);

                ArrayList<AdConfigItem> sourceItem = new ArrayList<>();

                AdConfigItem fbItem=new AdConfigItem();
                fbItem.setName("facebook");
                sourceItem.add(fbItem);

                AdConfigItem admobItem=new AdConfigItem();
                admobItem.setName("admob");
                sourceItem.add(admobItem);

                AdConfigItem adcolonyItem=new AdConfigItem();
                adcolonyItem.setName("adcolony");
                sourceItem.add(adcolonyItem);

                AdConfigItem appLovinItem = new AdConfigItem();
                appLovinItem.setName("AppLovin");
                sourceItem.add(appLovinItem);

                AdConfigItem localAd = new AdConfigItem();
                localAd.setName("localad");
                sourceItem.add(localAd);

                unityItem.setItems(sourceItem);
            }

            return unityItem;
        }catch (Throwable e){
            ErrorReporter.reportError(e);
            return new AdConfig();
        }
    }

    /**
     * Finds the entry whose name matches AdSource.LocalAd.curString() ignoring case; it returns
     * null when there is none or the lookup throws, and loadLocalAd then does nothing.
     */
    private AdConfigItem getLocalAdModel(){
	    try {
	        AdConfig adConfig = getAdItemModel();
	        ArrayList<AdConfigItem> items = adConfig.getItems();
	        for(int i=0;i<items.size();i++){
	            AdConfigItem item = items.get(i);
	            if(item.getName().equalsIgnoreCase(AdSource.LocalAd.curString())){
	                return item;
                }
            }
        }catch (Throwable e){
	        ErrorReporter.reportError(e);
        }
	    return null;
    }

    /**
     * Shows the local image ad at once as the visible child, so something is on screen while
     * networks load, and a later network load hides it through setSourceVisibility. currentSource
     * is not changed, so the chain still treats the slot as empty. The image and the click handler
     * are each set only when their URL is non-empty.
     */
    public final void loadLocalAd(AdConfigItem adItem){
	    if(adItem == null) {
            return;
        }
        try {
            // The ImageView is created and attached once; later calls reuse it and only reload the
            // image and click target.
            createLocalAdView();
            if (localAdView != null) {
                AdLogger.log("local adslib newbannerad start load " );
                setSourceVisibility(AdSource.LocalAd);
                if (adItem.getImageUrl() != null && adItem.getImageUrl().length() > 0) {
                    Glide.with(getContext()).load(adItem.getImageUrl()).into(localAdView);
                }

                if (adItem.getClickUrl() != null && adItem.getClickUrl().length() > 0) {

                    localAdView.setOnClickListener(v -> AdClickHandler.openUrl(adItem.getClickUrl(), v.getContext()));
                }
                AdTracker.logEvent(AdTracker.localAdNetwork, AdTracker.bannerType, AdTracker.startLoadEvent);
            }
        }catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

    /**
     * Creates the AppLovin banner on first use, which also attaches its view, then asks
     * AppLovinHelper to load it; the result arrives through the listener set in
     * createAppLovinBanner.
     */
    public final void loadAppLovin(){
        try {
            createAppLovinBanner();
            if (appLovinBanner != null) {
                AdLogger.log("Applovin adslib newbannerad start load " );
                AdTracker.logEvent(AdTracker.appLovinNetwork, AdTracker.bannerType, AdTracker.startLoadEvent);
                AppLovinHelper.loadBanner(appLovinBanner, (Activity)getContext());
            }
        } catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

	public final void loadUnityAd() {
		try {
			AdLogger.log("UnityAd adslib newbannerad start load");
			createUnityBanner();
			// Results for this request arrive in UnityBannerListener, which attaches the view on
			// success.
			UnityBanners.loadBanner((Activity) getContext(), "banner");
		} catch (Throwable e) {
			ErrorReporter.reportError(e);
		}
	}

	/**
	 * Attaches the view of the given source as a full-size centred child, and also resumes AdMob;
	 * any source not matched here, including LocalAd and None, falls to the local image branch.
	 */
	public final void addSourceView(AdSource source){
        try {
            if(source == AdSource.Admob){
                if (adView != null ) {
                    addViewToLayout(adView);
                    adView.resume();
                }
            }else if(source == AdSource.Adcolony){
                if(adColonyView != null) {
                    addViewToLayout(adColonyView);
                }
            }else if(source == AdSource.UnityAD){
                if (unityBannerView != null) {
                    addViewToLayout(unityBannerView);
                }
            }else if(source == AdSource.AppLovin) {
                View adView = AppLovinHelper.getBannerView(appLovinBanner, AppLovinAdType.AppLovinBannerAd);
                if(adView!=null) {
                    addViewToLayout(adView);
                }
            }else {
                if(localAdView != null) {
                    localAdView.setClickable(true);
                    addViewToLayout(localAdView);
                }
            }
        }catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

	/**
	 * The child fills the banner frame and is centred; a failing addView is reported instead of
	 * thrown.
	 */
	public final void addViewToLayout(View view) {
		try {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			layoutParams.gravity = Gravity.CENTER;
			addView(view, layoutParams);
		} catch (Throwable e) {
			ErrorReporter.reportError(e);
		}
	}

	/**
	 * Builds the AppLovin banner only once; its listener posts load and failure results to the UI
	 * thread. The view is attached right after attachBanner, before any load, so
	 * setSourceVisibility can later show or hide it.
	 */
	public final void createAppLovinBanner(){
	    try {
            if(appLovinBanner == null) {
                appLovinBanner=AppLovinHelper.create();

                appLovinBanner.setListener(new AppLovinBannerListener() {
                    @Override
                    public void onAdFailed() {
                        ((Activity)getContext()).runOnUiThread(() -> {
                            AdLogger.log("applovin adslib newbannerad failed");
                            loadNextAd();
                        });
                    }

                    @Override
                    public void onAdLoaded() {
                        ((Activity)getContext()).runOnUiThread(() -> {
                            AdLogger.log("applovin adslib newbannerad loaded");
                            // AppLovin is not re-added to the layout on load, because
                            // createAppLovinBanner already attached its view.
                            currentSource = AdSource.AppLovin;
                            setSourceVisibility(AdSource.AppLovin);
                            saveLoadedTime(currentSource, System.currentTimeMillis());
                        });
                    }

                    @Override
                    public void onAdDisplayed() {}

                    @Override
                    public void onAdHidden() {}

                    @Override
                    public void onAdClicked() {
                        AdLogger.log("applovin adslib newbannerad click");
                        // Banner Ad on click loaded time
                        saveLoadedTime(AdSource.AppLovin, 0);
                    }

                    @Override
                    public void onAdExpanded() {

                    }
                });

                AppLovinHelper.attachBanner(appLovinBanner, (Activity)getContext(), AppLovinAdType.AppLovinBannerAd);
                addSourceView(AdSource.AppLovin);
            }
        }catch (Throwable e){
	        ErrorReporter.reportError(e);
        }
    }

	/**
	 * The listener is registered with UnityBanners only when none is held, and the top-centre
	 * position is requested at the same time.
	 */
	public final void createUnityBanner() {
		try {
			// The listener is global to UnityBanners and is set once per load cycle of this view.
			if (unityListener == null) {
				unityListener = new UnityBannerListener();
				UnityBanners.setBannerListener(unityListener);
				UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER);
			}
		} catch (Throwable e) {
			ErrorReporter.reportError(e);
		}
	}

	/**
	 * Creates the local ImageView lazily and attaches it; FIT_CENTER keeps the whole image visible
	 * inside the frame with its aspect ratio.
	 */
	public final void createLocalAdView() {
		try {
			if (localAdView == null) {
				localAdView = new ImageView(getContext(), null);
				localAdView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				addSourceView(AdSource.LocalAd);
			}
		} catch (Throwable e) {
			ErrorReporter.reportError(e);
		}
	}

    /**
     * A new listener is built on every loadAdColony call. On fill it takes the AdColony view from
     * the callback and attaches and shows it; a not-filled result always advances the chain,
     * whatever currentSource holds.
     */
    public final void createAdColonyListener(){
        try {
            adColonyListener = new AdColonyAdViewListener() {
                @Override
                public void onRequestFilled(AdColonyAdView ad) {
                    ((Activity) getContext()).runOnUiThread(() -> {
                        AdLogger.log("Adcolony adslib newbannerad has filled" );
                        AdTracker.logEvent(AdTracker.adcolonyNetwork, AdTracker.bannerType, AdTracker.successEvent);
                        currentSource = AdSource.Adcolony;
                        // The AdColony view exists only once the request is filled, so it is
                        // stored and attached here rather than at creation.
                        adColonyView = ad;
                        addSourceView(AdSource.Adcolony);
                        setSourceVisibility(AdSource.Adcolony);
                        saveLoadedTime(currentSource, System.currentTimeMillis());
                    });
                }

                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    super.onRequestNotFilled(zone);
                    ((Activity) getContext()).runOnUiThread(() -> {
                        AdLogger.log("Adcolony adslib newbannerad not filled");
                        loadNextAd();
                        AdTracker.logEvent(AdTracker.adcolonyNetwork, AdTracker.bannerType, AdTracker.failedEvent);
                    });
                }

                @Override
                public void onClicked(AdColonyAdView ad) {
                    super.onClicked(ad);
                    AdLogger.log("Adcolony adslib newbannerad onClicked");
                    // A click stores 0 as the AdColony load time, as the AppLovin click does.
                    saveLoadedTime(AdSource.Adcolony, 0);
                    AdTracker.logEvent(AdTracker.adcolonyNetwork, AdTracker.bannerType, AdTracker.clickEvent);
                }

                @Override
                public void onLeftApplication(AdColonyAdView ad) {
                    super.onLeftApplication(ad);
                    AdLogger.log("Adcolony adslib newbannerad onLeftApplication");
                }

                @Override
                public void onOpened(AdColonyAdView ad) {
                    super.onOpened(ad);
                    AdLogger.log("Adcolony adslib newbannerad onOpened");
                }

                @Override
                public void onClosed(AdColonyAdView ad) {
                    super.onClosed(ad);
                    AdLogger.log("Adcolony adslib newbannerad onClosed");
                }
            };
        }catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

	/**
	 * Creates the AdMob view once, with the unit id from PackageKeys and the standard BANNER size,
	 * and attaches it immediately so later loads only need loadAd.
	 */
	public final void createAdMobView() {
		try {
			if (adView == null) {
				adView = new AdView(getContext());
				String adUnitId = PackageKeys.getBannerAdUnit(getContext());
				AdSize adSize = AdSize.BANNER;
				adView.setAdUnitId(adUnitId);
				adView.setAdSize(adSize);
				adView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
                        ((Activity) getContext()).runOnUiThread(() -> {
                            AdLogger.log("admob adslib newbannerad loaded ");
                            AdTracker.logEvent(AdTracker.admobNetwork, AdTracker.bannerType,
                                    AdTracker.successEvent);
                            currentSource = AdSource.Admob;
                            setSourceVisibility(AdSource.Admob);
                            saveLoadedTime(currentSource,
                                    System.currentTimeMillis());
                        });
					}

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        AdLogger.log("admob adslib newbannerad onAdOpened");
                    }

					@Override
					public void onAdClicked() {
						super.onAdClicked();
						AdLogger.log("admob adslib newbannerad click ");
						AdTracker.logEvent(AdTracker.admobNetwork, AdTracker.bannerType,
								AdTracker.clickEvent);
					}

					@Override
					public void onAdLeftApplication() {
						super.onAdLeftApplication();
					}

					@Override
					public void onAdFailedToLoad(LoadAdError error) {
						super.onAdFailedToLoad(error);
                        ((Activity) getContext()).runOnUiThread(() -> {
                            AdLogger.log("admob adslib newbannerad failed " + error.getMessage());
                            AdTracker.logEvent(AdTracker.admobNetwork, AdTracker.bannerType, AdTracker.failedEvent);
                            // A failed load moves on to the next configured source while nothing
                            // is shown yet. The AdView stays attached but is hidden by
                            // setSourceVisibility.
                            if (currentSource == AdSource.None) {
                                loadNextAd();
                            }
                        });
					}

					@Override
					public void onAdImpression() {
						super.onAdImpression();
					}
				});

                addSourceView(AdSource.Admob);
			}
		} catch (Throwable e) {
			ErrorReporter.reportError(e);
		}
	}

    /**
     * Makes the given source's view visible and brings it to the front, and sets each of the other
     * existing source views to GONE, so at most one ad shows; passing None hides them all. For
     * example, after loadLocalAd shows the image, an AdMob load calls this with Admob, which hides
     * the image and resumes the AdView.
     */
    public final void setSourceVisibility(AdSource source){
        try {
            // Admob
            if (source == AdSource.Admob) {
                if (adView != null) {
                    adView.setVisibility(VISIBLE);
                    adView.bringToFront();
                    adView.resume();
                }
            } else {
                if (adView != null) {
                    adView.setVisibility(GONE);
                }
            }

            // Applovin
            View appLovinView = AppLovinHelper.getBannerView(appLovinBanner, AppLovinAdType.AppLovinBannerAd);
            if(source == AdSource.AppLovin ) {
                if(appLovinView != null) {
                    appLovinView.setVisibility(VISIBLE);
                    appLovinView.bringToFront();
                }
            } else {
                if(appLovinView != null) {
                    appLovinView.setVisibility(GONE);
                }
            }

            // Local
            if(source == AdSource.LocalAd){
                if(localAdView != null) {
                    localAdView.setVisibility(VISIBLE);
                    localAdView.bringToFront();
                }
            }else {
                if (localAdView != null) {
                    localAdView.setVisibility(GONE);
                }
            }

            // adcolony

            if( source == AdSource.Adcolony){
                if(adColonyView != null) {
                    adColonyView.setVisibility(VISIBLE);
                    adColonyView.bringToFront();
                }
            }else {
                if(adColonyView != null) {
                    adColonyView.setVisibility(GONE);
                }
            }

            // unity
            if(source == AdSource.UnityAD){
                if(unityBannerView != null) {
                    unityBannerView.setVisibility(VISIBLE);
                    unityBannerView.bringToFront();
                }
            }else {
                if(unityBannerView != null) {
                    unityBannerView.setVisibility(GONE);
                }
            }

        }catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

	/**
	 * Requests an AdColony banner for the zone id from PackageKeys.getSecondaryId with a fresh
	 * listener; the view arrives later in onRequestFilled.
	 */
	public final void loadAdColony(){
        try {
            createAdColonyListener();

            String Banner_ID = PackageKeys.getSecondaryId(getContext());
            AdLogger.log("Adcolony adslib newbannerad start load : " + Banner_ID);
            AdTracker.logEvent(AdTracker.adcolonyNetwork, AdTracker.bannerType, AdTracker.startLoadEvent);
            AdColony.requestAdView(Banner_ID, adColonyListener,AdColonyAdSize.BANNER, new AdColonyAdOptions());
        }catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

	/**
	 * Makes sure the AdMob view exists and is attached, then sends a default ad request; the
	 * outcome arrives in the AdListener set up in createAdMobView.
	 */
	public final void loadAdMob() {
		try {
			createAdMobView();
			if (adView != null) {
				AdLogger.log("admob adslib newbannerad start load ");
				AdRequest.Builder builder = new AdRequest.Builder();
				adView.loadAd(builder.build());
				AdTracker.logEvent(AdTracker.admobNetwork, AdTracker.bannerType,
						AdTracker.startLoadEvent);
			}
        } catch (Throwable e) {
			ErrorReporter.reportError(e);
		}
	}

	// Tries the configured sources in order; each one is picked with its own probability
	public final void loadNextAd(){
        // Each call consumes one entry at index and either starts that network or recurses to the
        // next entry, so one chain walks the list at most once. The roll is 0 to 99 and an entry
        // loads when roll < percent. With percent 30, rolls 0 to 29 load (30 in 100) and a roll of
        // 45 skips; percent 100 always loads and 0 never does. Names matching no branch are
        // skipped.
        try {
            getAdItemModel();
            ArrayList<AdConfigItem> module_array = getAdItemModel().getItems();
            if (module_array == null) {
                return;
            }

            // Once every entry has been tried the chain ends with no new request, leaving whatever
            // view is currently visible.
            if(index >= getAdItemModel().getItems().size()){
                return;
            }

            AdConfigItem configItem = getAdItemModel().getItems().get(index);
            // Advanced before the network call, so a failure callback that re-enters loadNextAd
            // picks the next entry instead of retrying this one.
            index ++;

            int random = new Random().nextInt(100);
            if (configItem.getName().equalsIgnoreCase(AdSource.Admob.curString())) {
                if(random < configItem.getPercent()) {
                    loadAdMob();
                }else{
                    loadNextAd();
                }
            } else if (configItem.getName().equalsIgnoreCase(AdSource.LocalAd.curString())) {
                if(random < configItem.getPercent()) {
                   loadLocalAd(configItem);
                }else{
                    loadNextAd();
                }
            } else if (configItem.getName().equalsIgnoreCase(AdSource.Adcolony.curString())) {
                if(random < configItem.getPercent()){
                    loadAdColony();
                }else{
                    loadNextAd();
                }
            } else if (configItem.getName().equalsIgnoreCase(AdSource.UnityAD.curString())) {
                if(random < configItem.getPercent()) {
                    loadUnityAd();
                } else{
                    loadNextAd();
                }
            } else if (configItem.getName().equalsIgnoreCase(AdSource.AppLovin.curString())){
                if(random < configItem.getPercent()) {
                    loadAppLovin();
                } else {
                    loadNextAd();
                }
            } else{
                loadNextAd();
            }
        }catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

    /**
     * Restarts the chain from the first configured entry and marks nothing as shown, so failure
     * callbacks guarded on None will advance again.
     */
    public final void resetAndLoad(){
	    index = 0;
	    currentSource = AdSource.None;
	    loadNextAd();
    }

	/**
	 * Shows the local ad first when one is configured. It then either loads only AppLovin when
	 * preferAppLovin is set, or rolls once against the group's percent before starting the chain.
	 * Example: with a group percent of 60 and a roll of 75, no network is requested and only the
	 * local image remains.
	 */
	public void loadBanner() {
		try {
            loadLocalAd(getLocalAdModel());
            if(preferAppLovin){
                loadAppLovin();
                return;
            }

        	int random = new Random().nextInt(100);
            if( random >= getAdItemModel().getPercent()){
                return;
            }

			resetAndLoad();
        } catch (Throwable e) {
			ErrorReporter.reportError(e);
		}
	}

	/**
	 * Only the AdMob view is paused; the other networks are not told.
	 */
	public void pauseAds() {
        try {
            if (adView != null) {
                adView.pause();
            }
        }catch (Throwable e)
        {
            ErrorReporter.reportError(e);
        }
	}

	/**
	 * Only the AdMob view is resumed here.
	 */
	public void resumeAds() {
        try {
            if (adView != null) {
                adView.resume();
            }
        }catch (Throwable e)
        {
            ErrorReporter.reportError(e);
        }
	}

	/**
	 * Stores 0 as the load time for Facebook, AdMob and UPLTV and clears currentSource. It
	 * destroys and nulls the AdMob, AppLovin and AdColony objects so their create methods build
	 * new ones on the next load. index is left as it is; resetAndLoad sets it back to 0.
	 */
	public void destroyAds() {
        try {
            AdLogger.log(" adslib newbannerad destory ads");
            saveLoadedTime(AdSource.Facebook, 0);
            saveLoadedTime(AdSource.Admob, 0);
            saveLoadedTime(AdSource.UPLTV, 0);
            currentSource = AdSource.None;
            if (adView != null) {
                adView.destroy();
                adView = null;
            }

            if (appLovinBanner != null) {
                AppLovinHelper.destroy(appLovinBanner);
                appLovinBanner =null;
            }

            if (adColonyView != null) {
                adColonyView.destroy();
                adColonyView = null;
            }

            if (localAdView != null) {
                // Only the reference is dropped; the next createLocalAdView makes and attaches a
                // new ImageView.
                localAdView = null;
            }

            // The Unity listener is cleared before destroy, so no further callbacks reach this
            // view; the next load registers it again.
            UnityBanners.setBannerListener(null);
            unityListener = null;
            UnityBanners.destroy();
        }catch (Throwable e){
	        ErrorReporter.reportError(e);
        }
	}

	/**
	 * Writes time under loadedTimeKey plus e.curString() through PrefsHelper, using
	 * BaseApplication.appContext instead of the view's context; 0 is written on clicks and on
	 * destroy.
	 */
	public final void saveLoadedTime(AdSource e, long time) {
		PrefsHelper.putLong(BaseApplication.appContext,
				loadedTimeKey + e.curString(), time);
	}
}
