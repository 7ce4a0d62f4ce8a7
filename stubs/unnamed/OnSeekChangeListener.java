/*
 * Stand-in for IndicatorSeekBar's listener (com.warkiz.widget.OnSeekChangeListener, under the app's name),
 * which no registry serves.
 */
package unnamed;

import com.warkiz.widget.IndicatorSeekBar;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
