/*
 * Callbacks for a banner's life; only the last two have empty defaults, so implementers must
 * supply the other five.
 */
package unnamed;

/** What an AppLovin banner reports. */
public interface AppLovinBannerListener {
    void onAdFailed();

    void onAdLoaded();

    void onAdDisplayed();

    void onAdHidden();

    void onAdClicked();

    default void onAdClosed() {
    }

    default void onAdExpanded() {
    }
}
