/*
 * TextView that reads an asset font path from its assetFontPath XML attribute at construction and
 * applies that typeface; any error is reported and the default typeface stays.
 */
package galdevio.camera.com.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ErrorReporter;
import unnamed.StringHelper;
import unnamed.StyleableIds;

public class FontTextView extends TextView {
    public FontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        applyFont(attributeSet);
    }

    public FontTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        applyFont(attributeSet);
    }

    public final void applyFont(AttributeSet attributeSet) {

        try {

            TypedArray a = getContext().obtainStyledAttributes(attributeSet, StyleableIds.FontTextView);

            // Read before recycle, because the typed array cannot be used after it is recycled.
            String fontPath = a.getString(StyleableIds.FontTextView_assetFontPath);
            a.recycle();

            // When StringHelper.isEmpty is true for the path, the typeface is left unchanged.
            if (!StringHelper.isEmpty(fontPath)) {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
                setTypeface(typeface);
            }
        }catch ( Throwable e){
            ErrorReporter.reportError(e);
        }
    }
}
