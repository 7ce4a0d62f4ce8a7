/*
 * Seek bar preset with the library's thumb drawable, a 12 dp thumb, a 2 dp line and two fixed gray
 * colors, all applied right after the parent constructor.
 */
package com.pelbezo.kunicam.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import org.wysaid.library.R;

import galdevio.camera.com.commonlib.TwoLineSeekBar;

public class NormalTwoLineSeekBar extends TwoLineSeekBar {
    public NormalTwoLineSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setThumbBmp(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_seekbar_thumb));
        // Sizes pass through dpToPx so they keep the same physical size on every screen density.
        setThumbSize(dpToPx(12.0f));
        setLineWidth(dpToPx(2.0f));
        setBaseLineColor("#aaaaaa");
        setLineColor("#2c2c2c");
    }
}
