/*
 * Re-exports four view ids from the app's generated R class as named constants, so album code can
 * use them without importing R.
 */
package unnamed;

import com.camerafilter.analogfilter.canoncam.R;

/** The view ids of the album picker's bar. */
public final class AlbumIds {
    public static final int btn_camera_image = R.id.btn_camera_image;
    public static final int btn_camera_video = R.id.btn_camera_video;
    public static final int topbarcontainer = R.id.topbarcontainer;
    public static final int tv_message = R.id.tv_message;

    private AlbumIds() {
    }
}
