/*
 * An ImageView whose background tint follows its selected state: selected paints the background in
 * selectedColor, otherwise in normalColor.
 */
package com.lorsatec.shareinstagram;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageView_Color extends AppCompatImageView {

    /**
     * Opaque ARGB colors; a change takes effect on the next setSelected call.
     */
    public int selectedColor = 0xff007aff;
    public int normalColor = 0xffffffff;

    public ImageView_Color(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView_Color(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A view with no background gets null from getBackground; the catch lets the selection
        // change still complete.
        try {
            if (selected) {
                // SRC_IN keeps the background's shape and alpha but replaces its color; mutate
                // gives this view its own drawable state, so the tint does not reach other views
                // sharing the drawable.
                this.getBackground().mutate().setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            } else {
                this.getBackground().mutate().setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
            }
        } catch (Exception e) {

        }
    }


}
