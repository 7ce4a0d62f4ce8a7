package unnamed;

import com.applovin.adview.AppLovinAdView;

/** One AppLovin banner: its view once attached to an activity, and its listener. */
public class AppLovinBanner {
    AppLovinAdView view;
    AppLovinBannerListener listener;

    public void setListener(AppLovinBannerListener listener) {
        this.listener = listener;
    }
}
