/*
 * Draws a grey track across the whole range and a white fill up to the thumb, and turns touches
 * into stepped values within the range. Setters store their value and invalidate. setValueRange
 * and setValue snap and clamp silently, without calling the listener. Touches notify it: started
 * on down, changed on each new snapped value, stopped on up or cancel. The track is inset by half
 * a thumb at each end, so the thumb stays inside the padding.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar of two lines: the base line over the whole range and the value line up to the thumb.
 * The value moves in steps inside [min, max]; the listener hears each change.
 */
public class TwoLineSeekBar extends View {
    /**
     * Both changed and stopped receive the current value together with max, so a listener can work
     * out a fraction.
     */
    public interface OnSeekChangeListener {
        void onSeekChanged(TwoLineSeekBar seekBar, float value, float max);

        void onSeekStarted(TwoLineSeekBar seekBar);

        void onSeekStopped(TwoLineSeekBar seekBar, float value, float max);
    }

    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap thumb;
    private float thumbSize;
    private float min = 0;
    private float max = 1;
    /**
     * A step of 0 or less turns snapping off, and the value moves freely between min and max.
     */
    private float step = 0;
    private float value = 0;
    private OnSeekChangeListener listener;

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults: a 16dp thumb and 2dp lines for both paints.
        thumbSize = dpToPx(16);
        setLineWidth(dpToPx(2));
        basePaint.setColor(Color.GRAY);
        linePaint.setColor(Color.WHITE);
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setThumbBmp(Bitmap bitmap) {
        thumb = bitmap;
        invalidate();
    }

    public void setThumbSize(float size) {
        thumbSize = size;
        invalidate();
    }

    public void setLineWidth(float width) {
        basePaint.setStrokeWidth(width);
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBaseLineColor(String color) {
        basePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setLineColor(String color) {
        linePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setValueRange(float min, float max, float defaultValue, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        // min, max and step are stored first, so the default is snapped and clamped against the
        // new range.
        value = clamp(defaultValue);
        invalidate();
    }

    public void setValue(float value) {
        // Does not notify the listener; only touches do.
        this.value = clamp(value);
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setOnSeekChangeListenerNew(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** The value snapped to the step and kept in range. */
    private float clamp(float v) {
        if (step > 0) {
            // Example: min 0, step 0.25, v 0.6 gives round(2.4) = 2, so the result is 0.5.
            v = min + Math.round((v - min) / step) * step;
        }
        // Clamping comes after snapping, so a snap past either end still lands on min or max.
        return Math.max(min, Math.min(max, v));
    }

    private float left() {
        return getPaddingLeft() + thumbSize / 2;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbSize / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        // Example: left 20, right 220, range 0 to 1 and value 0.25 place the thumb at x = 70.
        float x = left() + (right() - left()) * (value - min) / (max - min);
        canvas.drawLine(left(), y, right(), y, basePaint);
        canvas.drawLine(left(), y, x, y, linePaint);
        if (thumb != null) {
            canvas.drawBitmap(thumb, null, new RectF(x - thumbSize / 2, y - thumbSize / 2, x + thumbSize / 2, y + thumbSize / 2), null);
        } else {
            canvas.drawCircle(x, y, thumbSize / 2, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Math.max(1, ...) keeps the division defined when the view is no wider than the thumb.
        float v = clamp(min + (max - min) * (event.getX() - left()) / Math.max(1, right() - left()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onSeekStarted(this);
                // fall through: the press moves the thumb too
            case MotionEvent.ACTION_MOVE:
                // Only a changed snapped value redraws and notifies, so moves within one step stay
                // silent.
                if (v != value) {
                    value = v;
                    invalidate();
                    if (listener != null) listener.onSeekChanged(this, value, max);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onSeekStopped(this, value, max);
                return true;
            default:
                // Other actions fall back to View's own handling.
                return super.onTouchEvent(event);
        }
    }
}
