/*
 * A gift native ad view that inflates the AppLovin layout in its constructor; unlike the AdMob
 * variant, it keeps no reference to an inner ad view.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AdLayouts;

public class ApplovinGiftNativeAdView extends GiftNativeAdView {

    public ApplovinGiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public void setupView(){
        inflateLayout(AdLayouts.view_gift_nativead_applovin);
    }
}
