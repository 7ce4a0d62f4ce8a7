/*
 * Stand-in for Android-Image-Cropper's view (com.theartofdev.edmodo.cropper.CropImageView), which no
 * registry serves: it rotates and flips its bitmap and crops the largest centred window of the aspect ratio.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

public class CropImageView extends View {
    /** Told when an image set by URI is ready. */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** Told when a crop is done. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** A crop's result. */
    public static class CropResult {
        public final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;
    private final Paint frame = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3);
        frame.setColor(Color.WHITE);
    }

    /**
     * The listener is dropped in this stub, so it is never called; the library's view calls it
     * once an image set by URI has loaded.
     */
    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
    }

    /**
     * This listener is dropped too; the library's view calls it when an asynchronous crop
     * finishes.
     */
    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        fixedAspectRatio = true;
        invalidate();
    }

    public void rotateImage(int degrees) {
        transform(degrees, 1, 1);
    }

    public void flipImageHorizontally() {
        transform(0, -1, 1);
    }

    public void flipImageVertically() {
        transform(0, 1, -1);
    }

    private void transform(int degrees, float sx, float sy) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        invalidate();
    }

    /** The crop window in image pixels. */
    public Rect getCropRect() {
        // Unlike the library's view, where the user drags the window, this window is fixed,
        // centred and as large as the ratio allows: a 400x300 bitmap at 1:1 gives ch 400, which is
        // cut to 300 with cw 300, so the rect runs from 50,0 to 350,300.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (!fixedAspectRatio || aspectX <= 0 || aspectY <= 0) {
            return new Rect(0, 0, w, h);
        }
        int cw = w, ch = w * aspectY / aspectX;
        if (ch > h) {
            ch = h;
            cw = h * aspectX / aspectY;
        }
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = getCropRect();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2, top = (getHeight() - bitmap.getHeight() * scale) / 2;
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawRect(new RectF(getCropRect()), frame);
        canvas.restore();
    }
}
