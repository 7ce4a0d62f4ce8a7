package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Shows, hides, fades and expands views with short animations, and starts building a view's animation. */
public class ViewAnimator {
    public static AnimatorBuilder animate(View view) {
        return new AnimatorBuilder(view);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(200).setListener(null);
    }

    public static void hide(View view) {
        hide(view, 200);
    }

    public static void hide(View view, int duration) {
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        });
    }

    /** Fades the view out and leaves it invisible. */
    public static void fadeOut(View view, int duration) {
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            view.setVisibility(View.INVISIBLE);
            view.setAlpha(1f);
        });
    }

    /** Shows the view at the given height. */
    public static void expand(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
        show(view);
    }
}
