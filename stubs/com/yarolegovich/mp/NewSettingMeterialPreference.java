/*
 * Stand-in for the modified MaterialPreferences' row with a value on its right
 * (com.yarolegovich.mp.NewSettingMeterialPreference), which no registry serves.
 */
package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;

public class NewSettingMeterialPreference extends MaterialStandardPreference {
    public NewSettingMeterialPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightValue(String value) {
        summaryView.setText(value);
    }

    public CharSequence getRightValue() {
        return summaryView.getText();
    }
}
