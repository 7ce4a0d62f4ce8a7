package unnamed;

import android.app.Activity;

/** A presenter: the screen it belongs to and the view it drives. */
public abstract class BasePresenter<V> {
    public final Activity context;
    public final V view;

    public BasePresenter(Activity context, V view) {
        this.context = context;
        this.view = view;
    }
}
