package unnamed;

/** The ad networks, by the names the ad configs use. */
public enum AdSource {
    None("none"), Admob("admob"), Adcolony("adcolony"), UnityAD("unity"), AppLovin("AppLovin"), LocalAd("localad"),
    Facebook("facebook"), UPLTV("upltv");

    private final String name;

    AdSource(String name) {
        this.name = name;
    }

    public String curString() {
        return name;
    }
}
