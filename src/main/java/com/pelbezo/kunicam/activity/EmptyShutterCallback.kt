/*
 * A camera shutter callback whose onShutter does nothing.
 */
package com.pelbezo.kunicam.activity

import android.hardware.Camera

object EmptyShutterCallback : Camera.ShutterCallback {
    override fun onShutter() {}
}
