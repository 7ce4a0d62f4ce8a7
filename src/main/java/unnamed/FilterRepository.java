/*
 * Lists the bundled effects as BitmapSource entries, built anew on each call. The lookup list
 * begins with an unfiltered entry, and the dust, light-leak and vignette lists number their
 * entries from 1 to match their asset files.
 */
package unnamed;

import java.util.ArrayList;

/** The filters and overlays that ship as assets. */
public class FilterRepository {
    public static final FilterRepository instance = new FilterRepository();
    private static final String[] LOOKUPS = {"bw5", "c3", "c7", "c8", "f5", "h11", "h14", "m13", "p1", "p6"};

    public ArrayList<BitmapSource> getLookupList() {
        ArrayList<BitmapSource> list = new ArrayList<>();
        // The empty path marks the original image, and the filter list shows a fixed drawable for
        // it instead of loading an asset.
        list.add(new LookupFilterInfo("ORI", "ORI", ""));
        for (String name : LOOKUPS) {
            // For example, "c3" becomes an entry named C3 at filters/c3.png.
            list.add(new LookupFilterInfo(name.toUpperCase(), "LUT", "filters/" + name + ".png"));
        }
        return list;
    }

    public ArrayList<BitmapSource> getDustList() {
        ArrayList<BitmapSource> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            list.add(new DustFilterInfo("Dust " + i, "dust/dust_" + i + ".jpg"));
        }
        return list;
    }

    public ArrayList<BitmapSource> getLightLeakList() {
        ArrayList<BitmapSource> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            list.add(new LightLeakFilterInfo("Light leak " + i, "lightleak/lightleak_" + i + ".jpg"));
        }
        return list;
    }

    public ArrayList<BitmapSource> getVignetteList() {
        ArrayList<BitmapSource> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(new VignetteFilterInfo("Vignette " + i, "vignette/vignette_" + i + ".png"));
        }
        return list;
    }
}
