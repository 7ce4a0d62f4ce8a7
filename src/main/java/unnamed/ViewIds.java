/*
 * Exposes the generated view ids of the gallery screen's layout as constants with the same names.
 */
package unnamed;

import com.camerafilter.analogfilter.canoncam.R;

/** The view ids of the gallery screen. */
public final class ViewIds {
    /**
     * Each value is copied from R.id at class load, so the constant matches the id findViewById
     * needs in the layout that declares it.
     */
    public static final int adcontainer = R.id.adcontainer;
    public static final int bottomcontainer = R.id.bottomcontainer;
    public static final int btn_download = R.id.btn_download;
    public static final int btn_edit = R.id.btn_edit;
    public static final int btn_share = R.id.btn_share;
    public static final int camerabutton = R.id.camerabutton;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int deleteSelctButton = R.id.deleteSelctButton;
    public static final int imageRecyleView = R.id.imageRecyleView;
    public static final int importButton = R.id.importButton;
    public static final int layout_color_container = R.id.layout_color_container;
    public static final int selectItemButton = R.id.selectItemButton;
    public static final int settingbutton = R.id.settingbutton;

    /**
     * Private so the class only holds constants.
     */
    private ViewIds() {
    }
}
