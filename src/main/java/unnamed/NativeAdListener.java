/*
 * Lifecycle callbacks for a native ad view; each gets that view, and a load failure also gets an
 * error string.
 */
package unnamed;

import galdevio.camera.com.adslib.nativead.NativeAdView;

/** What a native ad view reports. */
public interface NativeAdListener {
    void onViewAdLoaded(NativeAdView view);

    void onViewAdClicked(NativeAdView view);

    void onViewAdClosed(NativeAdView view);

    void onViewAdFailedToLoad(String error, NativeAdView view);
}
