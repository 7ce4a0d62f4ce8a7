package unnamed;

/** The AppLovin ad formats the app shows. */
public enum AppLovinAdType {
    AppLovinBannerAd
}
