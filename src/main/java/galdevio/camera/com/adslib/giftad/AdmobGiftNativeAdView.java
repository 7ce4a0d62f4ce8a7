/*
 * A gift native ad view whose constructor inflates the AdMob layout and keeps the
 * UnifiedNativeAdView found in it in adView, so an ad can be bound right after construction.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.AdLayouts;
import unnamed.AdViewIds;

public class AdmobGiftNativeAdView extends GiftNativeAdView {

    public UnifiedNativeAdView adView;
    public AdmobGiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public void setupView(){
        inflateLayout(AdLayouts.view_gift_nativead_admob);
        adView = findViewById(AdViewIds.admobnativeadview);
    }
}
