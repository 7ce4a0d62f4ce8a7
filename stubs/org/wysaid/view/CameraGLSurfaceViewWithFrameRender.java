/*
 * Stand-in for the app's CGE camera view with frame rendering (org.wysaid.view, not in the public
 * library): see CameraGLSurfaceView. The argument slot of a shared stage is accepted and the value
 * kept for the stage.
 */
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

public class CameraGLSurfaceViewWithFrameRender extends CameraGLSurfaceViewWithTexture {
    public CameraGLSurfaceViewWithFrameRender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilterIntensity(float intensity, int index, int slot) {
        setFilterIntensity(intensity, index);
    }

    public void setFilterIntensity(float intensity, int index, int slot, boolean extra) {
        setFilterIntensity(intensity, index);
    }
}
