/*
 * Renders an AppLovin native ad inside a card. populateViews fills the title, description and
 * call-to-action text, loads the icon from its URL and sets up the carousel media view, then
 * starts video autoplay. It also sends an impression postback and logs the result on the UI
 * thread. Both the button and the media view then open the ad's click target. Because
 * super.populateViews runs first, populated is set even when nativeAd is null. In that case the
 * first dereference throws inside the try, the error is reported and no views are filled.
 */
package galdevio.camera.com.adslib.nativead;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.applovin.apps.demoapp.nativeads.carouselui.cards.InlineCarouselCardMediaView;
import com.applovin.apps.demoapp.nativeads.carouselui.cards.InlineCarouselCardState;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import unnamed.AdColors;
import unnamed.AdViewIds;
import unnamed.AdLayouts;
import unnamed.ErrorReporter;
import unnamed.AdTracker;

public class ApplovinNativeAdView extends NativeAdView {
    public AppLovinNativeAd nativeAd;

    public ApplovinNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        inflateLayout(AdLayouts.view_nativead_applovin);
    }

    /**
     * Reports whether an ad object is currently assigned.
     */
    public boolean hasAd() {
        try {
            return nativeAd != null;
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
        return false;
    }

    @Override
    public void populateViews() {
        // Setting populated first means notifyLoaded will not retry, even if the binding below
        // fails.
        super.populateViews();
        try {
            CardView cardView = inflatedView.findViewById(AdViewIds.ad_unit);
            ImageView iconImageView = inflatedView.findViewById(AdViewIds.native_ad_icon);
            TextView headlineTextView = inflatedView.findViewById(AdViewIds.native_ad_social_context);
            TextView bodyTextView = inflatedView.findViewById(AdViewIds.native_ad_body);
            Button actionButton = inflatedView.findViewById(AdViewIds.native_ad_call_to_action);
            if (useDefaultColors) {
                // These are fully opaque white and black ARGB literals for the card and headline,
                // while the body text uses a color resource.
                cardView.setCardBackgroundColor(0xffffffff);
                headlineTextView.setTextColor(0xff000000);
                bodyTextView.setTextColor(getResources().getColor(AdColors.colorGray));
            }
            try {
                // A nonzero custom color overrides the default card color; a failure is reported
                // but the rest of the binding continues.
                if (cardBackgroundColor != 0)
                    cardView.setCardBackgroundColor(cardBackgroundColor);
            } catch (Throwable e) {
                ErrorReporter.reportError(e);
            }
            // Render ad elements
            bodyTextView.setText(nativeAd.getDescriptionText());
            headlineTextView.setText(nativeAd.getTitle());
            actionButton.setVisibility(View.VISIBLE);
            // When the ad supplies no call-to-action text, the button falls back to the fixed
            // label "Visit".
            if (nativeAd.getCtaText() != null) {
                actionButton.setText(nativeAd.getCtaText());
            } else
                actionButton.setText("Visit");
            // The icon is fetched from its URL with a size of 140 dp converted to pixels, for
            // example 280 px on a screen with density 2.0.
            AppLovinSdkUtils.safePopulateImageView(iconImageView, Uri.parse(nativeAd.getIconUrl()), AppLovinSdkUtils.dpToPx(getContext(), 140));

            // This lookup goes through the view itself rather than inflatedView, which resolves
            // the same tree because the layout was inflated into this view.
            InlineCarouselCardMediaView mediaView = findViewById(AdViewIds.native_ad_media_view);
            mediaView.setAd(nativeAd);
            mediaView.setCardState(new InlineCarouselCardState());
            mediaView.setSdk(AppLovinSdk.getInstance(getContext()));
            // The handler is tied to the main looper, so the media view's UI work is posted to the
            // main thread whichever thread populates.
            mediaView.setUiHandler(new Handler(Looper.getMainLooper()));
            // Setup runs only after the ad, state, SDK and handler are set, and autoplay runs only
            // after setup.
            mediaView.setUpView();
            mediaView.autoplayVideo();

            // An impression is sent on every populateViews call, so repopulating after
            // resetPopulated sends another postback.
            nativeAd.trackImpression(new AppLovinPostbackListener() {
                @Override
                public void onPostbackFailure(String url, int errorCode) {
                    // Each postback result is moved onto the UI thread before it is logged,
                    // whichever thread the SDK calls back on.
                    AppLovinSdkUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdTracker.logEvent(AdTracker.appLovinNetwork, AdTracker.nativeAdType, "Post failed");
                        }
                    });
                }

                @Override
                public void onPostbackSuccess(String url) {
                    AppLovinSdkUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdTracker.logEvent(AdTracker.appLovinNetwork, AdTracker.nativeAdType, "Post success");
                        }
                    });
                }
            });


            // nativeAd is read at click time, so a click opens whatever ad is assigned then and
            // does nothing if the field has been cleared.
            actionButton.setOnClickListener(view -> {
                if (hasAd() && nativeAd != null) {
                    AdTracker.logEvent(AdTracker.appLovinNetwork, AdTracker.nativeAdType, AdTracker.clickEvent);
                    nativeAd.launchClickTarget(getContext());
                }
            });
            mediaView.setOnClickListener(view -> {
                if (hasAd() && nativeAd != null) {
                    AdTracker.logEvent(AdTracker.appLovinNetwork, AdTracker.nativeAdType, AdTracker.clickEvent);
                    nativeAd.launchClickTarget(getContext());
                }
            });

        } catch (Throwable e) {
            ErrorReporter.reportError(e);
        }
    }


}
