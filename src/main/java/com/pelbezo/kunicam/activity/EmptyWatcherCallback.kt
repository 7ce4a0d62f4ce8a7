/*
 * A viewer long-press listener that ignores every press; the gallery's image viewer uses it.
 */
package com.pelbezo.kunicam.activity

import android.net.Uri
import android.widget.ImageView

import com.github.ielse.imagewatcher.ImageWatcher

object EmptyWatcherCallback : ImageWatcher.OnPictureLongPressListener {
    override fun onPictureLongPress(imageView: ImageView?, uri: Uri?, position: Int) {}
}
