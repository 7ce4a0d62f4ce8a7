/*
 * Stand-in for the CGE camera wrapper (org.wysaid.camera.CameraInstance of android-gpuimage-plus):
 * this machine has no camera device. It keeps the state the app sets; the frames come from
 * CameraGLSurfaceView's stand-in.
 */
package org.wysaid.camera;

public class CameraInstance {
    private static CameraInstance instance;
    private boolean previewing = true;
    private String focusMode = "continuous-picture";

    public static synchronized CameraInstance getInstance() {
        if (instance == null) {
            instance = new CameraInstance();
        }
        return instance;
    }

    public void stopCamera() {
        previewing = false;
    }

    public void startPreview() {
        previewing = true;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void setFocusMode(String mode) {
        focusMode = mode;
    }

    public String getFocusMode() {
        return focusMode;
    }
}
