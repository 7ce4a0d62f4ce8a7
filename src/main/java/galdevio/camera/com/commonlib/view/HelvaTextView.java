/*
 * TextView that loads one fixed font file from the app assets at construction and applies it; if
 * loading fails, the error is reported and the default typeface stays.
 */
package galdevio.camera.com.commonlib.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ErrorReporter;

public class HelvaTextView extends TextView {
    public HelvaTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        applyFont();
    }

    public HelvaTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        applyFont();
    }

    public final void applyFont() {

        try{
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/helvetica_normal.ttf");
            setTypeface(typeface);
        }catch ( Throwable e){
           ErrorReporter.reportError(e);
        }

    }
}
