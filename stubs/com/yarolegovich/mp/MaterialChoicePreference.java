/*
 * Stand-in for MaterialPreferences' choice row (com.yarolegovich.mp.MaterialChoicePreference), which no
 * registry serves: shows the stored value of its key (mp_key, default mp_default_value) and lets the user
 * pick another from mp_entry_values in a list dialog, saving it under the key.
 */
package com.yarolegovich.mp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.camerafilter.analogfilter.canoncam.R;
import com.yarolegovich.mp.io.MaterialPreferences;

import java.util.Arrays;

public class MaterialChoicePreference extends MaterialStandardPreference {
    private final CharSequence[] entries;

    public MaterialChoicePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialPreference);
        String defaultValue = a.getString(R.styleable.MaterialPreference_mp_default_value);
        entries = a.getTextArray(R.styleable.MaterialPreference_mp_entry_values);
        a.recycle();
        summaryView.setText(MaterialPreferences.getStorageModule(context).getString(key, defaultValue));
        setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setSingleChoiceItems(entries, Arrays.asList(entries).indexOf(summaryView.getText().toString()), (dialog, which) -> {
                    String value = entries[which].toString();
                    MaterialPreferences.getStorageModule(context).saveString(key, value);
                    summaryView.setText(value);
                    dialog.dismiss();
                })
                .show());
    }

    public String getValue() {
        return summaryView.getText().toString();
    }
}
