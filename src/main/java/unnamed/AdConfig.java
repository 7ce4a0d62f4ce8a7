package unnamed;

import java.util.ArrayList;

/** A group of ad sources for one waterfall, and the percent chance that the group runs at all. */
public class AdConfig {
    private int percent = 100;
    private ArrayList<AdConfigItem> items = new ArrayList<>();

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public ArrayList<AdConfigItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<AdConfigItem> items) {
        this.items = items;
    }
}
