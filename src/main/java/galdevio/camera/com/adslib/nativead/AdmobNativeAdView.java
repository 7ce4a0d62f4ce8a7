/*
 * Binds a Google Mobile Ads unified native ad to a card layout that is inflated when the view is
 * built. The caller assigns nativeAd and then calls populateViews, either directly or through
 * notifyLoaded. populateViews looks up the child views and applies default or custom colors. It
 * then registers each asset view with the UnifiedNativeAdView container, fills those views from
 * the ad and hands the ad to the container last. Any throwable raised while binding goes to the
 * error reporter instead of propagating to the caller.
 */
package galdevio.camera.com.adslib.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.AdColors;
import unnamed.AdViewIds;
import unnamed.AdLayouts;
import unnamed.ErrorReporter;

public class AdmobNativeAdView extends NativeAdView {
    /**
     * Must be set before populateViews; while it is null, populateViews does nothing.
     */
    public UnifiedNativeAd nativeAd;

    public AdmobNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation happens here, so every id looked up in populateViews already exists once
        // construction ends.
        initView();
    }

    public void initView() {
        inflateLayout(AdLayouts.view_nativead_admob);
    }

    @Override
    public void populateViews() {
        // Returning before super.populateViews leaves populated false, so a later notifyLoaded
        // will try to populate again.
        if (nativeAd == null) return;
        try {
            super.populateViews();
            UnifiedNativeAdView adView = findViewById(AdViewIds.admobnativeadview);

            MediaView mediaView = findViewById(AdViewIds.ad_media);

            // The media is center-cropped to fill its bounds rather than letterboxed.
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            adView.setMediaView(mediaView);

            TextView headlineView = findViewById(AdViewIds.ad_headline);
            TextView adtypeView = findViewById(AdViewIds.ad_advertiser);
            TextView bodyView = findViewById(AdViewIds.ad_body);
            CardView cv = findViewById(AdViewIds.admobcardview);
            // Default colors are applied first, so a nonzero cardBackgroundColor set below takes
            // precedence for the card.
            if (useDefaultColors) {
                headlineView.setTextColor(getResources().getColor(AdColors.black));
                adtypeView.setTextColor(getResources().getColor(AdColors.black));
                bodyView.setTextColor(getResources().getColor(AdColors.colorGray));
                cv.setCardBackgroundColor(getResources().getColor(AdColors.white));
            }
            try {
                // Zero means "no custom color", so a fully transparent zero color cannot be chosen
                // as an override; a failure here is swallowed so the rest of the binding still
                // runs.
                if (cardBackgroundColor != 0)
                    cv.setCardBackgroundColor(cardBackgroundColor);
            } catch (Throwable e) {
            }

            // Asset views are registered on the container here, before the ad is handed over at
            // the end of the method.
            adView.setHeadlineView(headlineView);
            adView.setBodyView(bodyView);
            adView.setCallToActionView(findViewById(AdViewIds.ad_call_to_action));
            adView.setIconView(findViewById(AdViewIds.ad_app_icon));
            adView.setStarRatingView(findViewById(AdViewIds.ad_stars));
            adView.setAdvertiserView(adtypeView);

            if (adView.getHeadlineView() != null)
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            if (adView.getBodyView() != null) {
                // A missing optional text asset becomes INVISIBLE, which keeps its layout space so
                // the card does not shift.
                if (nativeAd.getBody() == null)
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
            }

            if (adView.getCallToActionView() != null) {
                if (nativeAd.getCallToAction() == null)
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
            }
            if (adView.getIconView() != null) {
                // Unlike the other assets, a missing icon uses GONE, which collapses its space in
                // the layout.
                if (nativeAd.getIcon() == null) adView.getIconView().setVisibility(GONE);
                else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getStarRatingView() != null) {
                // The star rating is a boxed Double; it is converted to float for RatingBar.
                if (nativeAd.getStarRating() == null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
                else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getAdvertiserView() != null) {
                if (nativeAd.getAdvertiser() == null) adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
            }
            // Done last, after every asset view has been registered and filled.
            adView.setNativeAd(nativeAd);
        } catch (Throwable e) {
            // Any failure, such as a missing view id or a wrong cast, is reported here instead of
            // crashing the host screen.
            ErrorReporter.reportError(e);
        }
    }

}
