/*
 * Loads a Google unified native ad and shows it as one icon with a title. resetPopulated clears
 * the populated flag and starts a request, creating the AdLoader lazily once and reusing it
 * afterwards. The load callback destroys any previous ad and stores the new one. It then calls
 * notifyLoaded, which runs populateViews before the listener, and records the load time.
 * populateViews prefers the first large image, falls back to the icon and publishes a
 * headline-or-body title through updateIconText. Loader events reach the listener through the
 * static forward helpers.
 */
package galdevio.camera.com.adslib.nativeiconad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.AdLogger;
import unnamed.PackageKeys;
import unnamed.AdViewIds;
import unnamed.AdLayouts;
import unnamed.ErrorReporter;
import unnamed.AdTracker;

import galdevio.camera.com.adslib.nativead.NativeAdView;

public class AdmobNativeIconAdView extends NativeBaseIconAdView {
    public AdLoader adLoader;
    public UnifiedNativeAd nativeAd;

    /**
     * The container is looked up once, right after inflation, and reused for every ad.
     */
    public UnifiedNativeAdView adView;

    public AdmobNativeIconAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public void initView() {
        inflateLayout(AdLayouts.view_nativead_admob_icon);
        adView = findViewById(AdViewIds.admobnativeadview);
    }

    public boolean hasAd() {
        boolean result = false;
        try {
            result = nativeAd != null;
        } catch (Throwable e) {
        }
        return result;
    }

    @Override
    public void populateViews(){
        // With no ad there is nothing to bind, and populated stays false.
        if (nativeAd==null) return;
        super.populateViews();
        try{
            ImageView iconView = findViewById(AdViewIds.ad_icon);
            // The first large image wins and is registered as the image view; only without images
            // is the icon used. With neither, no asset view is registered.
            if (nativeAd.getImages() != null && nativeAd.getImages().size() > 0) {
                adView.setImageView(iconView);
                ((ImageView)adView.getImageView()).setImageDrawable(nativeAd.getImages().get(0).getDrawable());
                adView.getImageView().setVisibility(View.VISIBLE);
            }
            else
            if (nativeAd.getIcon()!=null){
                adView.setIconView(iconView);
                ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            String iTitle = "";
            // The title is the headline if non-empty, otherwise the body if non-empty, otherwise
            // "". For example, headline "" and body "Try it" gives "Try it".
            if (nativeAd.getHeadline()!=null && nativeAd.getHeadline().length()>0)
                iTitle = nativeAd.getHeadline();
            else
                if (nativeAd.getBody()!=null && nativeAd.getBody().length()>0)
                    iTitle = nativeAd.getBody();
            // The container view is passed on to the title listener together with the chosen text.
            updateIconText(adView,iTitle);

            adView.setNativeAd(nativeAd);
        }
        catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

    @Override
    public void resetPopulated() {
        // Clearing the flag first makes the next load's notifyLoaded populate the views again.
        super.resetPopulated();
        try {
            AdTracker.logEvent(AdTracker.admobNetwork,AdTracker.nativeAdType,AdTracker.startLoadEvent);
            // The loader is built only on the first call; later calls reuse it and just issue
            // another request.
            if (adLoader==null){
                AdLoader.Builder builder = new AdLoader.Builder(getContext(), PackageKeys.getNativeAdUnit(getContext()));
                builder.forUnifiedNativeAd(unifiedNativeAd -> {
                    // The previous ad is destroyed before it is replaced, so only one loaded ad is
                    // held at a time.
                    if (nativeAd != null)
                        nativeAd.destroy();
                    nativeAd = unifiedNativeAd;
                    AdLogger.log( "admob icon nativead loaded" );
                    AdTracker.logEvent(AdTracker.admobNetwork,AdTracker.nativeAdType,AdTracker.successEvent);
                    // Because populated was cleared, this call runs populateViews before the
                    // listener hears of the load; the load time is saved afterwards.
                    notifyLoaded(AdmobNativeIconAdView.this);
                    saveLoadTime();
                });
                // Video assets start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();
                builder.withNativeAdOptions(adOptions);
                adLoader =
                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            AdTracker.logEvent(AdTracker.failedEvent,AdTracker.nativeAdType,AdTracker.failedEvent);
                            // The integer error code is passed on as a string.
                            forwardFailedToLoad(AdmobNativeIconAdView.this,""+errorCode,AdmobNativeIconAdView.this);
                            AdLogger.log( "admob icon nativead error :" + errorCode );
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            forwardClicked(AdmobNativeIconAdView.this,AdmobNativeIconAdView.this);
                            AdLogger.log( "admob icon nativead clicked :");
                            AdTracker.logEvent(AdTracker.admobNetwork,AdTracker.nativeAdType,AdTracker.clickEvent);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            forwardClosed(AdmobNativeIconAdView.this,AdmobNativeIconAdView.this);
                        }
                    }).build();

            }
            AdRequest.Builder reqBuilder = new AdRequest.Builder();
            // A new request goes out on every call, including when the loader already existed.
            adLoader.loadAd(reqBuilder.build());
        }
        catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }

    /**
     * These static helpers only forward to the view's own notify methods.
     */
    public static void forwardClosed(AdmobNativeIconAdView mNativeAdView, NativeAdView mAdView) {
        mNativeAdView.notifyClosed(mAdView);
    }
    public static void forwardFailedToLoad(AdmobNativeIconAdView mNativeAdView, String err, NativeAdView mAdView) {
        mNativeAdView.notifyFailedToLoad(err,mAdView);
    }
    public static void forwardClicked(AdmobNativeIconAdView mNativeAdView,NativeAdView mAdView) {
        mNativeAdView.notifyClicked(mAdView);
    }

    /**
     * After this runs, hasAd returns false and populateViews becomes a no-op until another ad
     * loads.
     */
    public void destroyAd() {
        try{
            if (nativeAd!=null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        }
        catch (Throwable e){
            ErrorReporter.reportError(e);
        }
    }
}
