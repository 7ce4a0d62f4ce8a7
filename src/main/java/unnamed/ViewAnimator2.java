package unnamed;

import android.view.View;

/** Starts building a view's animation. */
public class ViewAnimator2 {
    public static AnimatorBuilder animate(View view) {
        return new AnimatorBuilder(view);
    }
}
