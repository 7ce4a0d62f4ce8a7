/*
 * Stand-in for org.wysaid.view.CameraGLSurfaceViewWithTexture of android-gpuimage-plus: see
 * CameraGLSurfaceView. Intensity changes are kept per config stage.
 */
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

public class CameraGLSurfaceViewWithTexture extends CameraGLSurfaceView {
    /** Intensity set for each stage index of the current config. */
    public final Map<Integer, Float> stageIntensity = new HashMap<>();

    public CameraGLSurfaceViewWithTexture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFilterWithConfig(String config) {
        stageIntensity.clear();
        super.setFilterWithConfig(config);
    }

    public void setFilterIntensity(float intensity, int index) {
        stageIntensity.put(index, intensity);
    }
}
