/*
 * Stand-in for the modified MaterialPreferences' row with an arrow on its right
 * (com.yarolegovich.mp.MaterialRightIconPreference), which no registry serves.
 */
package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialRightIconPreference extends MaterialStandardPreference {
    public MaterialRightIconPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        summaryView.setText("›");
    }
}
