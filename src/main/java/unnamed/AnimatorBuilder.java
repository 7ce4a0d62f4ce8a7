/*
 * Collects property animators for one view and plays them together as one AnimatorSet that shares
 * a single duration and an optional interpolator, calling an optional stop listener when the set
 * ends. Nothing is applied until start(), so duration, interpolator and onStop can be called in
 * any order before it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One view's animation, built property by property, then started. */
public class AnimatorBuilder {
    private final View view;
    /**
     * Each alpha or translationY call adds another animator; calling one of them twice makes two
     * animators on the same property run at once.
     */
    private final List<Animator> animators = new ArrayList<>();
    /**
     * Default of 300 ms; setDuration on the set applies it to every child animator.
     */
    private long duration = 300;
    private TimeInterpolator interpolator;
    private AnimatorStopListener stopListener;

    AnimatorBuilder(View view) {
        this.view = view;
    }

    public AnimatorBuilder alpha(float... values) {
        animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, values));
        return this;
    }

    public AnimatorBuilder translationY(float... values) {
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values));
        return this;
    }

    public AnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorBuilder interpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimatorBuilder onStop(AnimatorStopListener listener) {
        stopListener = listener;
        return this;
    }

    public AnimatorSet start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        // stopListener is read when the set ends, not when it starts, so an onStop call made after
        // start() still takes effect. onAnimationEnd also fires when the set is cancelled.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        set.start();
        // The running set is returned so the caller can cancel or inspect it.
        return set;
    }
}
