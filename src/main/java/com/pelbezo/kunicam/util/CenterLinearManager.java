/*
 * LinearLayoutManager whose smooth scroll brings the target item to the center of the RecyclerView
 * instead of stopping it at an edge. Each smoothScrollToPosition call builds a fresh
 * CenterSmoothScroller, which sets both the pace and the final offset.
 */
package com.pelbezo.kunicam.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SpeedScroller;

public class CenterLinearManager extends LinearLayoutManager {
    public static class CenterSmoothScroller extends SpeedScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The time per pixel is 150 divided by the screen density, which works out to 150 per
            // inch of travel at any density; at 480 dpi each pixel gets 0.3125, so 1000 pixels
            // take about 312.
            return 150f / displayMetrics.densityDpi;
        }

        // Scrolls so that the view's center lines up with the center of the box
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: a view spanning 100 to 300 (center 200) in a box spanning 0 to 1000 (center
            // 500) gives -(200 - 500) = 300. snapPreference is ignored, and the integer halving
            // rounds down for odd sizes.
            return (-(((viewStart + ((viewEnd - viewStart) / 2)) - (boxStart + ((boxEnd - boxStart) / 2)))));
        }

        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller linearSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        // The target must be set before startSmoothScroll, since the scroller uses it to find the
        // view it has to center.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public CenterLinearManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CenterLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
