/*
 * Clips this layout and its children to a rounded rect by drawing into an offscreen layer.
 * onMeasure records the size, and draw fills the shape, draws the children, then erases the
 * corners. setCurColor changes the fill and repaints, while the radius and the clear paint are set
 * once in init.
 */
package com.lorsatec.updatealert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.DisplayUtils;

/**
 * Paints a filled rounded rect in color behind its children, then clears the corners outside it, so
 * the children are cut to the same rounded shape. Defaults are opaque black and a 4dp radius.
 */
public class RoundedCornerLayout extends FrameLayout {
    /**
     * Size from the last measure specs; draw uses it as the bounds of both the layer and the
     * shape.
     */
    public float viewWidth;
    public float viewHeight;
    public int color;
    public float cornerRadius;
    /**
     * CLEAR mode erases whatever it covers in the current layer to transparent.
     */
    public Paint clearPaint;

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();
        // Default radius of 4dp converted to pixels.
        cornerRadius = DisplayUtils.dpToPx(getContext(), 4.0f);

        new Paint(Paint.ANTI_ALIAS_FLAG);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.color = 0xff000000;
        // ViewGroups default to not drawing themselves, so this makes sure the overridden draw
        // runs.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // The offscreen layer keeps the CLEAR pass to this view's pixels, so the corners show
        // whatever lies beneath instead of being punched through it.
        int layer = canvas.saveLayer(viewRect, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, paint);
        // Children draw over the filled shape inside the same layer.
        super.draw(canvas);
        Path corners = new Path();
        // An even-odd fill of the full rect plus the rounded rect covers only the four corner
        // areas outside the curve.
        corners.setFillType(Path.FillType.EVEN_ODD);
        corners.addRect(viewRect, Path.Direction.CW);
        corners.addRoundRect(viewRect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(corners, clearPaint);
        // Composites the layer back, with the corners now transparent.
        canvas.restoreToCount(layer);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes rather than the measured width and height.
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * invalidate repaints the rounded rect in the new color.
     */
    public void setCurColor(int color) {
        this.color = color;
        invalidate();
    }
}
