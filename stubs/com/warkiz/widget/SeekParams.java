/*
 * Stand-in for IndicatorSeekBar's seek parameters (com.warkiz.widget.SeekParams),
 * which no registry serves: the bar and its progress.
 */
package com.warkiz.widget;

public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final float progressFloat;
    public final boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.progressFloat = progressFloat;
        this.fromUser = fromUser;
    }
}
