/*
 * Stand-in for MaterialPreferences' plain preference row (com.yarolegovich.mp.MaterialStandardPreference),
 * which no registry serves: a title and a summary from the mp_title / mp_summary attributes.
 */
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.camerafilter.analogfilter.canoncam.R;

public class MaterialStandardPreference extends LinearLayout {
    protected final TextView titleView;
    protected final TextView summaryView;
    protected final String key;

    public MaterialStandardPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(pad, pad / 2, pad, pad / 2);
        setClickable(true);
        // Only mp_key, mp_title and mp_summary are read here; other attributes the library
        // supports, such as mp_icon, are ignored.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialPreference);
        key = a.getString(R.styleable.MaterialPreference_mp_key);
        titleView = new TextView(context);
        titleView.setText(a.getString(R.styleable.MaterialPreference_mp_title));
        titleView.setTextSize(16);
        titleView.setTextColor(0xFFEEEEEE);
        summaryView = new TextView(context);
        summaryView.setText(a.getString(R.styleable.MaterialPreference_mp_summary));
        summaryView.setTextColor(0xFF9E9E9E);
        a.recycle();
        addView(titleView);
        addView(summaryView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setSummary(CharSequence summary) {
        summaryView.setText(summary);
    }
}
