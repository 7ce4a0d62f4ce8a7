/*
 * Re-exports thirteen view ids from the generated R class as named constants. Each value is taken
 * from R.id rather than written as a number, so it follows the resource table when ids change.
 */
package unnamed;

import com.camerafilter.analogfilter.canoncam.R;

/** The view ids of the rating dialogs and the app's small controls. */
public final class ControlViewIds {
    public static final int bottombtncontainer = R.id.bottombtncontainer;
    public static final int bottomrategooglecontainer = R.id.bottomrategooglecontainer;
    public static final int btn_googleplay = R.id.btn_googleplay;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int imageview = R.id.imageview;
    public static final int lomomasklistview2 = R.id.lomomasklistview2;
    public static final int masktypebutton = R.id.masktypebutton;
    public static final int ratingBar = R.id.ratingBar;
    public static final int text_content = R.id.text_content;
    public static final int textview = R.id.textview;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_close = R.id.tv_close;
    public static final int tv_confirm = R.id.tv_confirm;

    /**
     * Only static members exist, so the private constructor keeps the class from being
     * instantiated.
     */
    private ControlViewIds() {
    }
}
