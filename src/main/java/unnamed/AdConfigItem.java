package unnamed;

/** One ad source in a waterfall: the network's name, the percent chance it is tried, and a house ad's image and link. */
public class AdConfigItem {
    private String name = "";
    private int percent = 100;
    private String imageUrl = "";
    private String clickUrl = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPercent() {
        return percent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
