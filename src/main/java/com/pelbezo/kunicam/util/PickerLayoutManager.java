package com.pelbezo.kunicam.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SpeedScroller;

/**
 * Makes a horizontal picker. After each layout pass and each horizontal scroll, every child is
 * scaled, and optionally faded, by how far it is from the center. When scrolling stops, the
 * largest child is reported to itemSnapListener. The scale settings are public fields read on
 * every update. This no-argument constructor keeps LinearLayoutManager's default vertical
 * orientation, so scrolling only happens once the orientation is set to HORIZONTAL.
 */
public class PickerLayoutManager extends LinearLayoutManager {
    public boolean alphaEnabled;
    /**
     * Fraction of half the width over which children shrink; beyond that distance the scale stays
     * at its minimum. At 0 the range is 0, so the scale formula divides 0 by 0 and gives NaN.
     */
    public float falloffRatio;
    public PickerLayoutManager.OnItemSnapListener itemSnapListener;
    /**
     * Amount taken off the scale at full distance: 0.3 leaves edge items at 0.7. If alphaEnabled
     * is on, the same number is used as their alpha.
     */
    public float scaleFactor;

    public interface OnItemSnapListener {
        void onItemSnapped(View ownerView);
    }

    /**
     * This scroller only changes the pace, to 200 divided by the density. Unlike
     * CenterLinearManager's scroller it does not override calculateDtToFit, so it does not center
     * the target itself.
     */
    public class PickerSmoothScroller extends SpeedScroller {
        public PickerSmoothScroller(Context context) {
            super(context);
        }

        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 200.0F / displayMetrics.densityDpi;
        }

        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    // Shrinks (and optionally fades) each child by its distance from the horizontal center
    public final void updateChildScales() {
        // Only left and right edges are measured, so distance is horizontal even when the
        // orientation is vertical.
        float orientationCenter = (float) getWidth() / 2.0f;
        float falloffRange = falloffRatio * orientationCenter;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (float) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            // Example: width 1000 gives center 500, falloffRatio 0.5 gives a range of 250, and
            // scaleFactor 0.4. A child centered at 400 gets -0.4 * 100 / 250 + 1 = 0.84. A child
            // at 900 is capped at 250 away and gets 0.6.
            float scale = (-1.0f * scaleFactor) * Math.min(falloffRange, Math.abs(orientationCenter - childCenter)) / falloffRange + 1.0f;

            child.setScaleX(scale);
            child.setScaleY(scale);
            if (alphaEnabled) {
                child.setAlpha(scale);
            }
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Runs after the parent's layout so that newly placed children get their scale at once
        // instead of waiting for the first scroll.
        updateChildScales();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state reports, once the scroll has settled. The child with the largest
        // scaleY is the one nearest the center; because the test is strict, a tie keeps the
        // earlier index. With no children, getChildAt(0) returns null and the listener receives
        // that null.
        if (state == RecyclerView.SCROLL_STATE_IDLE && itemSnapListener != null) {
            float centerScale = 0f;
            int centerIndex = 0;

            for (int i = 0; i < getChildCount(); i++) {
                if (centerScale < getChildAt(i).getScaleY()) {
                    centerScale = getChildAt(i).getScaleY();
                    centerIndex = i;
                }
            }
            itemSnapListener.onItemSnapped(getChildAt(centerIndex));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            // Scales are recomputed after the parent has moved the views, so they match the new
            // positions; in vertical orientation nothing is scrolled and 0 pixels are reported as
            // consumed.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            updateChildScales();
            return scrolled;
        }
        return 0;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        PickerSmoothScroller linearSmoothScroller = new PickerSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    protected PickerLayoutManager() {
        // The null context goes straight to LinearLayoutManager, which sets up a vertical,
        // non-reversed layout.
        super(null);
    }
}
