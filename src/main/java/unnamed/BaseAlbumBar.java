package unnamed;

import android.app.Activity;

import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.mvp.BaseView;

/** The album library's view for a bar of camera buttons shown while the album is empty. */
public abstract class BaseAlbumBar extends BaseView<AlbumBarHost> {
    public BaseAlbumBar(Activity activity, AlbumBarHost host) {
        super(activity, host);
    }

    public abstract void setupViews(Widget widget);

    public abstract void setMessage(int message);

    public abstract void setImageButtonVisible(boolean show);

    public abstract void setVideoButtonVisible(boolean show);
}
