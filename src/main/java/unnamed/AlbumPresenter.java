/*
 * Abstract presenter that hands the activity and AlbumView to BasePresenter and leaves subclasses
 * to react to checkable, checked-count, configuration, folder, max-count, page, select-all and
 * widget changes. It keeps no state of its own, so each handler's behaviour comes entirely from
 * the subclass.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.api.widget.Widget;

public abstract class AlbumPresenter extends BasePresenter<AlbumView> {
    public AlbumPresenter(Activity context, AlbumView view) {
        super(context, view);
    }

    public abstract void onCheckableChanged(boolean checkable);

    public abstract void onCheckedCountChanged(int count);

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onFolderChanged(AlbumFolder albumFolder);

    public abstract void onMaxCountChanged(int count);

    public abstract void onPageSelected(int position);

    public abstract void onSelectAllChanged(boolean selectAll);

    public abstract void onWidgetChanged(Widget widget, int i, boolean z, int i2);
}
