/*
 * Stand-in for the native CGE filter library (org.wysaid.nativePort.CGENativeLibrary): there is no
 * native renderer here. It hands the bitmap back unchanged and records the config it was given.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    /** The last effect config handed to the renderer. */
    public static volatile String lastConfig;

    public static Bitmap cgeFilterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        lastConfig = config;
        return bitmap;
    }
}
