/*
 * Stand-in for the CGE image view (org.wysaid.view.ImageGLSurfaceView of android-gpuimage-plus):
 * no GL here. It shows the image it was given and keeps the filter config; the result bitmap is that
 * image handed back through the renderer stand-in (CGENativeLibrary), unchanged.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Stores the bitmap and config and draws the bitmap with Canvas, scaled to fit and centred, where
 * the library renders filters through OpenGL; intensities are only recorded.
 */
public class ImageGLSurfaceView extends GLSurfaceView {
    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    protected Bitmap image;
    protected String filterConfig = "";
    /** Intensity set for each stage index of the current config. */
    public final Map<Integer, Float> stageIntensity = new HashMap<>();

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
        stageIntensity.clear();
        invalidate();
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFilterIntensityForIndex(float intensity, int index, boolean update) {
        stageIntensity.put(index, intensity);
    }

    public void setFilterIntensityForIndexNew(float intensity, int index, int slot) {
        stageIntensity.put(index, intensity);
    }

    public void setFilterIntensityForIndexNew(float intensity, int index, int slot, boolean extra) {
        stageIntensity.put(index, intensity);
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(image == null ? null
                : CGENativeLibrary.cgeFilterImage_MultipleEffects(image.copy(Bitmap.Config.ARGB_8888, true), filterConfig, 1.0f));
    }

    /**
     * Empty, unlike GLSurfaceView, which resumes and pauses its render thread here.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        float w = image.getWidth() * scale, h = image.getHeight() * scale;
        float left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        canvas.drawBitmap(image, new Rect(0, 0, image.getWidth(), image.getHeight()), new RectF(left, top, left + w, top + h), null);
    }
}
