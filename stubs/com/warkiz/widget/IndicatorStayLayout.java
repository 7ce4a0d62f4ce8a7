/*
 * Stand-in for IndicatorSeekBar's layout that keeps the indicator above its bars
 * (com.warkiz.widget.IndicatorStayLayout), which no registry serves: a vertical layout.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IndicatorStayLayout extends LinearLayout {
    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
