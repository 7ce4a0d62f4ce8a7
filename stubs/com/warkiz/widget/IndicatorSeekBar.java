/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget.IndicatorSeekBar), which no registry serves: a seek bar
 * over a float range [min, max] that reports the user's moves as SeekParams.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class IndicatorSeekBar extends FrameLayout {
    private static final int STEPS = 1000;
    private final SeekBar bar;
    private float min = 0;
    private float max = 100;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a plain platform SeekBar is shown here, with no indicator bubble or tick marks,
        // which the real IndicatorSeekBar draws over its track.
        bar = new SeekBar(context);
        bar.setMax(STEPS);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (fromUser && listener != null) {
                    float progress = getProgressFloat();
                    listener.onSeeking(new SeekParams(IndicatorSeekBar.this, Math.round(progress), progress, true));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setProgress(float progress) {
        float clamped = Math.max(min, Math.min(max, progress));
        bar.setProgress(Math.round((clamped - min) / (max - min) * STEPS));
    }

    public float getProgressFloat() {
        return min + (max - min) * bar.getProgress() / STEPS;
    }

    public int getProgress() {
        return Math.round(getProgressFloat());
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
