/*
 * Stand-in for MaterialPreferences' switch row (com.yarolegovich.mp.MaterialSwitchPreference), which no
 * registry serves: a title and a switch that saves itself under its key (mp_key, default mp_default_value).
 */
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Switch;

import com.camerafilter.analogfilter.canoncam.R;
import com.yarolegovich.mp.io.MaterialPreferences;

public class MaterialSwitchPreference extends MaterialStandardPreference {
    private final Switch toggle;

    public MaterialSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialPreference);
        boolean defaultValue = Boolean.parseBoolean(a.getString(R.styleable.MaterialPreference_mp_default_value));
        a.recycle();
        toggle = new Switch(context);
        toggle.setChecked(MaterialPreferences.getStorageModule(context).getBoolean(key, defaultValue));
        toggle.setOnCheckedChangeListener((v, checked) -> MaterialPreferences.getStorageModule(context).saveBoolean(key, checked));
        // Any mp_summary is hidden in this stub, while the library's switch row shows it under the
        // title.
        summaryView.setVisibility(GONE);
        addView(toggle);
        setOnClickListener(v -> toggle.toggle());
    }

    public boolean isChecked() {
        return toggle.isChecked();
    }
}
