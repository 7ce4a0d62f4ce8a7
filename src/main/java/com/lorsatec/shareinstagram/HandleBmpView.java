/*
 * Shows a source bitmap fitted into the view with rounded corners, an inset border and an optional
 * drop shadow. setSrcBitmap and onLayout both compute the contain-fit scale and centering offset,
 * and setSrcBitmap also puts a repeating shader for the bitmap on paint. renderBitmap draws the
 * fitted bitmap through that shader into a fresh bitmap, and refreshBitmap shows the result at the
 * view's own width. The radius setters each change one value and re-render, so they draw the image
 * only after a source bitmap is set and the view is laid out.
 */
package com.lorsatec.shareinstagram;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ErrorReporter;
import unnamed.HandleBmpTouchListener;

public class HandleBmpView extends AppCompatImageView {

    public Context context;
    public Bitmap sourceBitmap;
    public Shader shader;
    public Paint paint;
    public Paint strokePaint;
    public float viewWidth; // view width
    public float viewHeight; // view height
    public float srcWidth; // source bitmap width
    public float srcHeight; // source bitmap height
    /**
     * Corner radius in view pixels; renderBitmap multiplies it by the output scale.
     */
    public float cornerRadius = 10.0f;
    /**
     * Inset applied to each side of the fitted rect, in view pixels.
     */
    public float borderRadius = 0.0f;
    public boolean enableShadow = true;
    /**
     * Scale and offset map source pixels to view pixels for the contain-fit; setSrcBitmap and
     * onLayout write them.
     */
    public float scale = 1.0f;
    public PointF offset = new PointF(0.0f, 0.0f);

    public Paint mShadowPaint;
    /**
     * Shadow blur width in pixels; 0 turns the shadow off.
     */
    public float mShadowRadius;

    /**
     * Set only once onLayout sees a nonzero size; renderBitmap draws nothing before that.
     */
    public boolean hasInit = false;

    /**
     * Last rendered output shown by the ImageView; null if rendering failed.
     */
    public Bitmap bitmap = null;

    public HandleBmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HandleBmpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns null for a null bitmap; renderBitmap later gives the shader the same matrix as the
     * drawn rect, so bitmap pixels line up with it.
     */
    public final Shader createShader(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    /**
     * Renders at dstWidth with the view's aspect ratio. The matrix applies the fit scale, then the
     * centering offset, then scaleRate, so view coordinates map to output pixels. Example: a
     * 400x300 view and dstWidth 800 give scaleRate 2 and height 600; a 1000x500 source fitted at
     * scale 0.4 with offset.y 50 maps to rect (0, 100, 800, 500).
     */
    public final Bitmap renderBitmap(int dstWidth) {
        int dstHeight = 0;
        try {
            float scaleRate = dstWidth / viewWidth;
            dstHeight = (int) (dstWidth * viewHeight / viewWidth);
            Bitmap ret = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(ret);
            // Before layout, or without a usable source bitmap, the result stays an empty
            // transparent bitmap.
            if (hasInit && sourceBitmap != null && !sourceBitmap.isRecycled()) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                matrix.postTranslate(offset.x, offset.y);
                matrix.postScale(scaleRate, scaleRate);

                RectF rect = new RectF(0, 0, srcWidth, srcHeight);
                matrix.mapRect(rect);

                rect.inset(borderRadius * scaleRate, borderRadius * scaleRate);

                // The OUTER blur paints only outside the shape, so insetting by the shadow radius
                // first leaves room for the blur inside the fitted area.
                if (enableShadow && mShadowRadius > 0.0f) {
                    rect.inset(mShadowRadius * scaleRate, mShadowRadius * scaleRate);
                    mShadowPaint.setMaskFilter(new BlurMaskFilter(mShadowRadius * scaleRate, BlurMaskFilter.Blur.OUTER));
                    canvas.drawRoundRect(new RectF(rect), cornerRadius * scaleRate, cornerRadius * scaleRate, mShadowPaint);
                }

                // Same matrix as the rect, so the shader samples the source bitmap exactly under
                // the fitted rect.
                shader.setLocalMatrix(matrix);
                canvas.drawRoundRect(rect, cornerRadius * scaleRate, cornerRadius * scaleRate, paint);
            }
            return ret;
        } catch (Throwable t) {
            // A zero view width gives a zero-size createBitmap, which throws; the catch reports
            // the error and returns null.
            ErrorReporter.reportError(t);
            return null;
        }
    }

    public final void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();

        mShadowPaint = new Paint();
        mShadowRadius = 0.0f;
        // Starting filter only; renderBitmap replaces it with an OUTER blur sized to the current
        // shadow radius.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(40f, BlurMaskFilter.Blur.SOLID);
        mShadowPaint.setMaskFilter(blurMaskFilter);
        mShadowPaint.setColor(Color.BLACK);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        HandleBmpTouchListener touchListener = new HandleBmpTouchListener();
        setOnTouchListener(touchListener);
    }

    public void refreshBitmap() {
        // Renders at the view's width, so scaleRate is 1 and the output matches the view pixel for
        // pixel.
        bitmap = renderBitmap((int) viewWidth);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setImageBitmap(bitmap);
    }

    public Bitmap getSrcBitmap() {
        return sourceBitmap;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stored here so renderBitmap and the fit use the laid-out size.
        viewHeight = bottom - top;
        viewWidth = right - left;

        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        hasInit = true;

        float viewAspect = viewWidth / viewHeight;

        if (sourceBitmap != null) {
            float srcAspect = srcWidth / srcHeight;

            // Contain-fit: a relatively wider source fills the width and is centered vertically,
            // otherwise it fills the height and is centered horizontally. Example: a 400x300 view
            // and a 1000x500 source give aspect 2 >= 1.33, scale 0.4 and offset.y (300 - 200) / 2
            // = 50.
            if (srcAspect >= viewAspect) {
                scale = viewWidth / srcWidth;
                offset.x = 0;
                offset.y = (viewHeight - (srcHeight * scale)) / 2;
            } else {
                scale = viewHeight / srcHeight;
                offset.y = 0;
                offset.x = (viewWidth - (srcWidth * scale)) / 2;
            }
        }

    }

    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        refreshBitmap();
    }

    public void setCornerRadius(float fr) {
        this.cornerRadius = fr;
        refreshBitmap();
    }

    public void setShadowRadius(float progress) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mShadowPaint = new Paint();
        // Maps progress to pixels, reaching 6dp at 100. Example: density 3 and progress 50 give 6
        // * 3 * 50 / 100 = 9 pixels. The fresh Paint keeps the default black color, and
        // renderBitmap sets its blur.
        mShadowRadius = 6 * dm.density * progress / 100;
        refreshBitmap();
    }

    /**
     * bitmap must be non-null. Once the view has a size the fit is computed here for the new bitmap;
     * nothing is rendered until refreshBitmap or a setter runs.
     */
    public void setSrcBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;

        srcHeight = this.sourceBitmap.getHeight();
        srcWidth = this.sourceBitmap.getWidth();
        // Before layout these are 0, so the fit is skipped here and onLayout computes it instead.
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (viewWidth != 0 && viewHeight != 0) {
            float viewAspect = viewWidth / viewHeight;

            if (sourceBitmap != null) {
                float srcAspect = srcWidth / srcHeight;


                if (srcAspect >= viewAspect) {
                    scale = viewWidth / srcWidth;
                    offset.x = 0;
                    offset.y = (viewHeight - (srcHeight * scale)) / 2;
                } else {
                    scale = viewHeight / srcHeight;
                    offset.y = 0;
                    offset.x = (viewWidth - (srcWidth * scale)) / 2;
                }
            }
        }

        // The shader wraps the new bitmap; the previous rendered output stays on screen until
        // refreshBitmap runs.
        shader = createShader(bitmap);
        paint.setShader(shader);
    }

}
