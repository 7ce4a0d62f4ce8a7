/*
 * An immutable value holding a ratio's label, two drawable ids and its width and height parts.
 * getDefaultRatios builds a fresh list on each call, so callers may change it freely.
 */
package unnamed;

import com.camerafilter.analogfilter.canoncam.R;

import java.util.ArrayList;

/** A crop aspect ratio, with its label and icons; 0:0 is a free crop. */
public class RatioItem {
    public final String name;
    public final int icon;
    public final int iconSel;
    public final int aspectX;
    public final int aspectY;

    public RatioItem(String name, int icon, int iconSel, int aspectX, int aspectY) {
        this.name = name;
        this.icon = icon;
        this.iconSel = iconSel;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public static ArrayList<RatioItem> getDefaultRatios() {
        ArrayList<RatioItem> ratios = new ArrayList<>();
        // Square, then portrait and landscape of each pair. Each pair becomes an item such as
        // "3:4" with aspectX 3 and aspectY 4, and all of them share the ratio_free icons.
        int[][] sizes = {{1, 1}, {2, 3}, {3, 2}, {3, 4}, {4, 3}, {9, 16}, {16, 9}};
        for (int[] size : sizes) {
            ratios.add(new RatioItem(size[0] + ":" + size[1], R.drawable.ratio_free, R.drawable.ratio_free_sel, size[0], size[1]));
        }
        return ratios;
    }
}
