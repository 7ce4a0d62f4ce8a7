/*
 * Wraps a GLSurfaceView so that rendering is handed to one GPUImage instance. Images, filters and
 * scale type set here are forwarded to that instance. When ratio is nonzero, the view measures
 * itself to the largest width-to-height box that fits the given space.
 */
package gpuimage.circlefocus;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ImageProcessingView extends GLSurfaceView {
    public GPUImage imageProcessor;
    public GPUImageFilter filter;
    /**
     * Width divided by height. Zero means normal measurement.
     */
    public float ratio = 0;

    public ImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImageProcessor();
    }

    public final void initImageProcessor() {
        this.imageProcessor = new GPUImage(this.getContext());
        imageProcessor.setGLSurfaceView(this);
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public GPUImage getImageProcessor() {
        return imageProcessor;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
            int measureHeight = MeasureSpec.getSize(heightMeasureSpec);

            int width;
            int height;
            // For example, with 1080x1920 available and ratio 0.75, 1080/0.75 = 1440 < 1920,
            // giving 1080x1440. With ratio 0.5, 2160 ≥ 1920, giving round(1920*0.5) = 960 by 1920.
            if (measureWidth / ratio < measureHeight) {
                width = measureWidth;
                height = Math.round(measureWidth / ratio);
            } else {
                width = Math.round(measureHeight * ratio);
                height = measureHeight;
            }

            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            );
        }
    }

    public void setFilter(final GPUImageFilter filter) {
        // The field is kept so that getFilter returns what was last set.
        this.filter = filter;
        imageProcessor.setFilter(filter);
        // Asks for a redraw so the new filter shows on the current image.
        requestRender();
    }

    public void setImage(final Bitmap bitmap) {
        this.imageProcessor.setImage(bitmap);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;

        requestLayout();
        // Changing the ratio relayouts the view and drops the current image, so callers must set
        // an image again afterwards.
        imageProcessor.deleteImage();
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        imageProcessor.setScaleType(scaleType);

    }

    public void setImage(final Uri uri) {
        this.imageProcessor.setImage(uri);
    }

    public void setImage(final File file) {
        this.imageProcessor.setImage(file);
    }
}
