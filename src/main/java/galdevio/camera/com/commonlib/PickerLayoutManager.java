/*
 * Horizontal picker layout manager that shrinks, and optionally fades, each item by its distance
 * from the horizontal center. Layout passes and horizontal scrolls both end in
 * applyScaleToChildren. When scrolling stops, the child with the largest scale is reported to
 * listener as the centered item. Smooth scrolls use PickerSmoothScroller for their pace.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SpeedScroller;

public class PickerLayoutManager extends LinearLayoutManager {
    /**
     * Fraction of half the width over which items shrink; items farther out stay at the smallest
     * scale.
     */
    public float centerRangeRatio;
    /**
     * Scale lost at or beyond the centerRangeRatio distance; 0.4 leaves far items at 0.6.
     */
    public float shrinkFactor;
    public boolean alphaEnabled;

    protected PickerLayoutManager() {
        super(null);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Rescale after every layout, because newly placed or reused views would otherwise keep
        // the scale from their last position.
        applyScaleToChildren();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only on idle, and only if a listener is set; ties keep the first child found, and
        // maxScale starts at 0, so only a positive scale can win.
        if (listener != null && state == RecyclerView.SCROLL_STATE_IDLE) {
            float maxScale = 0;
            int index = 0;
            for (int i = 0; i < getChildCount(); i++) {
                if (maxScale < getChildAt(i).getScaleY()) {
                    maxScale = getChildAt(i).getScaleY();
                    index = i;
                }
            }
            listener.onItemCentered(getChildAt(index));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In vertical orientation no horizontal distance is consumed and no rescaling happens.
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            // do the scrolling
            int result = super.scrollHorizontallyBy(dx, recycler, state);
            applyScaleToChildren();
            return result;
        }
        return 0;
    }

    // Shrinks (and optionally fades) children by their distance from the horizontal center
    public final void applyScaleToChildren() {
        // With width 1000, centerRangeRatio 0.5 and shrinkFactor 0.4: center 500, d0 250; a child
        // centered at 400 has d 100 and scale 1 - 0.4 × 100 / 250 = 0.84.
        float center = getWidth() / 2.f;
        float d0 = centerRangeRatio * center;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.f;
            float d = Math.min(d0, Math.abs(center - childCenter));
            float scale = 1f + ((-1 * shrinkFactor) * d / d0);
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Alpha reuses the scale value, so the 0.84 example is drawn at 84% opacity.
            if (alphaEnabled) {
                child.setAlpha(scale);
            }
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new PickerSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public class PickerSmoothScroller extends SpeedScroller {
        public PickerSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Slower than the centering manager's pace: 200 / 400 dpi gives 0.5.
            return 200f / (float) displayMetrics.densityDpi;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    public interface OnItemCenteredListener {
        void onItemCentered(View child);
    }

    /**
     * Null until assigned, in which case idle scroll states report nothing.
     */
    public OnItemCenteredListener listener;
}
