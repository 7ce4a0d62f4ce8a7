/*
 * Custom view that draws a three-by-three grid over the rectangle passed to setDrawBounds, using
 * two vertical and two horizontal lines; nothing is drawn until bounds are set.
 */
package galdevio.camera.com.commonlib.gridview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DisplayUtils;

public class GridLines extends View {
    public Paint gridPaint;
    public RectF drawBounds;

    public GridLines(Context context, AttributeSet attr) {
        super(context, attr);

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1.0f));
        // ARGB color with alpha 0x99, a partly transparent white.
        gridPaint.setColor(0x99ffffff);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawBounds != null) {

            // Each step is a third of the bounds: a rectangle from left 0 to right 300 gives
            // step_x 100 and vertical lines at x 100 and 200.
            float step_x = drawBounds.width() / 3.0f;
            float step_y = drawBounds.height() / 3.0f;

            for (int i = 1; i < 3; i++) {
                canvas.drawLine(step_x * i + drawBounds.left, drawBounds.top, step_x * i + drawBounds.left, drawBounds.bottom, gridPaint);
                canvas.drawLine(drawBounds.left, step_y * i + drawBounds.top, drawBounds.right, step_y * i + drawBounds.top, gridPaint);
            }
        }
    }

    public void setDrawBounds(RectF bounds) {
        // Copies the rectangle so later changes to the caller's object do not move the grid, then
        // requests a redraw.
        drawBounds = new RectF(bounds);
        invalidate();
    }
}
