/*
 * Overlays a rule-of-thirds grid on a rectangle given through setDrawBounds. Until bounds are set,
 * onDraw draws nothing beyond what the base View draws.
 */
package com.pelbezo.kunicam.view.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DisplayUtils;

public class GridLines extends View {
    public Paint linePaint;
    public RectF bounds;

    public GridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1.f));
        // Color is ARGB: white with alpha 0x99, that is 153 of 255, or about 60 percent.
        linePaint.setColor(0x99ffffff);
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bounds != null) {
            final float rowHeight = bounds.height() / 3f;
            final float columnWidth = bounds.width() / 3f;
            // Only i = 1 and 2 are drawn, giving two vertical and two horizontal lines; for bounds
            // 0 to 300 wide, the vertical lines fall at x = 100 and 200.
            for (int i = 1; i < 3; i++) {
                final float x = columnWidth * i;
                canvas.drawLine(bounds.left + x, bounds.top, bounds.left + x, bounds.bottom, linePaint);

                final float y = rowHeight * i;
                canvas.drawLine(bounds.left, bounds.top + y, bounds.right, bounds.top + y, linePaint);
            }
        }
    }

    public void setDrawBounds(RectF bounds) {
        // The rectangle is copied, so later changes to the caller's RectF do not move the grid.
        // invalidate schedules a redraw with the new bounds.
        this.bounds = new RectF(bounds);
        invalidate();
    }
}
