/*
 * FrameLayout button that inflates a layout holding an image and a label, fills them from XML
 * attributes, and lets callers change them later through setters. Both constructors run bindViews
 * before applyAttributes because the attributes are written into the views that bindViews looks
 * up.
 */
package galdevio.camera.com.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DisplayUtils;
import unnamed.AdLayouts;
import unnamed.StyleableIds;
import unnamed.ControlViewIds;

public class ImageTextButton extends FrameLayout {
    public ImageView iconView;
    public TextView labelView;

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindViews();

        applyAttributes(attrs);
    }

    public ImageTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bindViews();

        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attributeSet) {

        TypedArray a = getContext().obtainStyledAttributes(attributeSet, StyleableIds.ImageTextButton);

        // Defaults when attributes are absent: no image, opaque black text, size 12, and 5 dp of
        // icon padding on every side.
        int image_res = a.getResourceId(StyleableIds.ImageTextButton_buttonImage, 0);
        String defText = a.getString(StyleableIds.ImageTextButton_buttonText);
        int text_res = a.getResourceId(StyleableIds.ImageTextButton_buttonTextResId, 0);
        int text_color = a.getColor(StyleableIds.ImageTextButton_buttonTextColor, 0xff000000);
        // Passed straight to setTextSize, which treats the number as sp.
        int text_size = a.getInteger(StyleableIds.ImageTextButton_buttonTextSize, 12);
        float pad = a.getFloat(StyleableIds.ImageTextButton_buttonImagePadding, 5);
        // Padding is given in dp and converted, so the default 5 becomes the pixel value of 5 dp.
        int pad_px = DisplayUtils.dpToPx(getContext(),pad);
        iconView.setPadding(pad_px,pad_px,pad_px,pad_px);
        // Label height in dp; 0 keeps the height from the inflated layout.
        float textviewH = a.getFloat(StyleableIds.ImageTextButton_buttonTextViewHeight,0);
        a.recycle();

        // Only resource ids above 0 are applied, so 0 means not set.
        if ( image_res > 0 )
            iconView.setImageResource(image_res);

        if ( text_res > 0)
            labelView.setText(text_res);

        // Literal text is applied after resource text, so when both are given the literal text is
        // what shows.
        if ( defText != null )
            labelView.setText(defText);

        labelView.setTextColor(text_color);

        labelView.setTextSize(text_size);

        if (textviewH != 0) {
            // Full-width params whose height is the dp value converted to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = DisplayUtils.dpToPx(getContext(),textviewH);
            labelView.setLayoutParams(params);
        }

    }

    public final void bindViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with attachToRoot true, so the views become children of this button and are
        // found through the returned root.
        View v = inflater.inflate(AdLayouts.button_imagetext, this, true);

        iconView = v.findViewById(ControlViewIds.imageview);
        labelView = v.findViewById(ControlViewIds.textview);
    }

    public ImageView getImageView() {
        return iconView;
    }

    public TextView getTextView() {
        return labelView;
    }

    public void setButtonText(String text) {
        labelView.setText(text);
    }

    public void setButtonTextId(int id) {
        labelView.setText(id);
    }

    /**
     * Takes a color resource id, which is resolved to a color before use.
     */
    public void setButtonColorId(int colorId) {
        int color = getContext().getResources().getColor(colorId);
        labelView.setTextColor(color);
    }

    public void setButtonBitmap(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    public void setButtonBitmapResid(int resId) {
        iconView.setImageResource(resId);
    }
}
