/*
 * Stand-in for the CGE camera preview (org.wysaid.view.CameraGLSurfaceView of android-gpuimage-plus,
 * with the app's additions setPreferPictureSize, setIsSquarePicture and setUserChangePictureOriention):
 * no camera or GL here. It draws a plain generated frame, keeps the filter config it was given,
 * reports creation on resume and takes pictures as generated frames of the preferred picture size.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import org.wysaid.camera.CameraInstance;

public class CameraGLSurfaceView extends GLSurfaceView {
    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bitmap);
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    protected String filterConfig = "";
    protected boolean backForward = true;
    protected String flashMode = "off";
    protected int pictureWidth = 480;
    protected int pictureHeight = 640;
    protected int maxPreviewWidth;
    protected int maxPreviewHeight;
    protected int recordWidth;
    protected int recordHeight;
    protected boolean fitFullView;
    private OnCreateCallback onCreateCallback;
    private final Paint paint = new Paint();

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
        invalidate();
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
    }

    public void setMaxPreviewSize(int w, int h) {
        maxPreviewWidth = w;
        maxPreviewHeight = h;
    }

    public void presetRecordingSize(int w, int h) {
        recordWidth = w;
        recordHeight = h;
    }

    public void setPreferPictureSize(int w, int h) {
        pictureWidth = w;
        pictureHeight = h;
    }

    public void presetCameraForward(boolean isBackForward) {
        backForward = isBackForward;
    }

    public boolean isCameraBackForward() {
        return backForward;
    }

    public void switchCamera() {
        backForward = !backForward;
        invalidate();
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void setIsSquarePicture(boolean square, int size) {
    }

    public void setUserChangePictureOriention(int front, int back) {
    }

    public boolean setFlashLightMode(String mode) {
        // Every mode is accepted and true is returned; the library's view returns false for a mode
        // the camera does not support.
        flashMode = mode;
        return true;
    }

    public String getFlashLightMode() {
        return flashMode;
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    public void focusAtPoint(float x, float y, Camera.AutoFocusCallback callback) {
        // Focus always succeeds at once here, with a null camera and the point ignored; the
        // library's view focuses the device camera and reports its result.
        post(() -> callback.onAutoFocus(true, null));
    }

    /** A generated frame: a vertical grey ramp, lighter for the front camera. */
    protected Bitmap generateFrame(int w, int h) {
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Paint p = new Paint();
        int base = backForward ? 60 : 110;
        for (int y = 0; y < h; y += 8) {
            int v = base + 80 * y / Math.max(1, h);
            p.setColor(Color.rgb(v, v, v + 10));
            canvas.drawRect(0, y, w, y + 8, p);
        }
        return frame;
    }

    public void takePicture(TakePictureCallback callback, Camera.ShutterCallback shutter, String config,
                            float intensity, boolean isFrontMirror) {
        if (shutter != null) {
            shutter.onShutter();
        }
        // The picture is a plain generated frame of the preferred size, delivered at once, with
        // config, intensity and isFrontMirror ignored; the library's view applies the filter
        // config to the captured photo.
        callback.takePictureOK(generateFrame(pictureWidth, pictureHeight));
    }

    public void release(ReleaseOKCallback callback) {
        if (callback != null) {
            callback.releaseOK();
        }
    }

    @Override
    public void onResume() {
        CameraInstance.getInstance().startPreview();
        if (onCreateCallback != null) {
            post(onCreateCallback::createOver);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() > 0 && getHeight() > 0) {
            canvas.drawBitmap(generateFrame(getWidth(), getHeight()), 0, 0, paint);
        }
    }
}
