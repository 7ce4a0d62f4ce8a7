package unnamed;

/** The ad groups of the remote ad config (GlobalAdsJson), read with Gson. */
public class AdsConfigModel {
    private AdConfig firstAdGroup = new AdConfig();
    private AdConfig secondAdGroup = new AdConfig();
    private AdConfig thirdAdGroup = new AdConfig();
    private AdConfig fourthAdGroup = new AdConfig();

    public AdConfig getFirstAdGroup() {
        return firstAdGroup;
    }

    public AdConfig getSecondAdGroup() {
        return secondAdGroup;
    }

    public AdConfig getThirdAdGroup() {
        return thirdAdGroup;
    }

    public AdConfig getFourthAdGroup() {
        return fourthAdGroup;
    }
}
