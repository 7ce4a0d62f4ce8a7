package unnamed;

import galdevio.camera.com.adslib.giftad.GiftNativeAdView;

/** Told when the user closes a gift ad. */
public interface GiftAdListener {
    void onAdClosed(GiftNativeAdView view);
}
