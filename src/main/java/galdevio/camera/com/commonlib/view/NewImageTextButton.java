/*
 * LinearLayout button that inflates an image and a label, then sizes, pads, tints and labels them
 * from XML attributes. Both constructors run bindViews first because applyAttributes writes into
 * the views that bindViews finds. Dimensions are read with getDimension, so they arrive in pixels
 * and are truncated to int; the icon defaults to 50 by 50 dp. Unlike ImageTextButton, resource
 * text wins over literal text, and the text size is converted from pixels to sp before use. After
 * construction, the setters change the icon and the label directly.
 */
package galdevio.camera.com.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ColorResources;
import unnamed.DisplayUtils;
import unnamed.ErrorReporter;
import unnamed.AdLayouts;
import unnamed.StyleableIds;
import unnamed.TintUtils;
import unnamed.ControlViewIds;

public class NewImageTextButton extends LinearLayout {

    public ImageView iconView;
    public TextView labelView;

    public NewImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindViews();

        applyAttributes(attrs);
    }

    public NewImageTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bindViews();

        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attributeSet) {

        TypedArray a = getContext().obtainStyledAttributes(attributeSet, StyleableIds.NewImageTextButton);

        // Background resource for the icon, 0 when the attribute is absent.
        int image_bg_res = a.getResourceId(StyleableIds.NewImageTextButton_NewbuttonBg, 0);
        int image_res = a.getResourceId(StyleableIds.NewImageTextButton_NewbuttonImage, 0);
        String defText = a.getString(StyleableIds.NewImageTextButton_NewbuttonText);
        int text_res = a.getResourceId(StyleableIds.NewImageTextButton_NewbuttonTextResId, 0);
        // The default text color comes from the bgcolor_gray_depth resource; the same color tints
        // the icon when tinting is on.
        int text_color = a.getColor(StyleableIds.NewImageTextButton_NewbuttonTextColor,getResources().getColor(ColorResources.bgcolor_gray_depth));
        // A dimension attribute arrives in pixels, and the fallback 12 is used as raw pixels too;
        // both go through px2sp before setTextSize.
        float text_size = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonTextSize, 12);

        // Uniform icon padding, used for every side whose own value is 0 or missing; its fallback
        // 3 means 3 px, not 3 dp.
        float pad = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImagePadding, 3);
        // Casting truncates, so 3.7 px becomes 3.
        int pad_px = (int)pad;

        // This value becomes the label's bottom padding at the end of the method; the icon's
        // bottom padding comes from pad_bottom_px below.
        float pad_text = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonTextBottomPadding,0);
        int pad_bottom = (int)pad_text;

        float pad_top = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImagePaddingTop,0);
        int pad_top_i = (int)pad_top;

        float pad_bottom_i = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImagePaddingBottom,0);
        int pad_bottom_px = (int)pad_bottom_i;


        float pad_left = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImagePaddingLeft,0);
        int pad_left_i = (int)pad_left;

        float pad_right = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImagePaddingRight,0);
        int pad_right_i = (int)pad_right;


        float margin_top = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImageMarginTop,0);
        int margin_top_i = (int)margin_top;

        float margin_bottom = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImageMarginBottom,0);
        int margin_bottom_i = (int)margin_bottom;


        float margin_left = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImageMarginLeft,0);
        int margin_left_i = (int)margin_left;

        float margin_right = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImageMarginRight,0);
        int margin_right_i = (int)margin_right;


        // The 50 dp fallback is converted to pixels first, so it has the same unit as an attribute
        // value.
        float image_w = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImageW,DisplayUtils.dpToPx(getContext(),50));
        int image_w_i= (int)image_w;

        float image_h = a.getDimension(StyleableIds.NewImageTextButton_NewbuttonImageH,DisplayUtils.dpToPx(getContext(),50));
        int image_h_i = (int)image_h;

        boolean textBold = a.getBoolean(StyleableIds.NewImageTextButton_NewbuttonTextBold,false);
        // When true, the icon is tinted with the text color so the icon and the label share one
        // color.
        boolean needRenderImage = a.getBoolean(StyleableIds.NewImageTextButton_NewbuttonNeedRenderImage,false);
        a.recycle();

        // Each side at 0 or below takes the uniform padding, so an explicit 0 gives way to a
        // nonzero uniform value. Example: uniform 6, left 0 and top 10 give padding 6, 10, 6, 6.
        if (pad_left_i <= 0)
            pad_left_i = pad_px;

        if (pad_top_i <= 0)
            pad_top_i = pad_px;

        if (pad_right_i <= 0)
            pad_right_i = pad_px;

        if (pad_bottom_px <= 0 )
            pad_bottom_px = pad_px;

        iconView.setPadding(pad_left_i, pad_top_i, pad_right_i, pad_bottom_px);

        // With no background attribute this passes 0, which removes any background.
        iconView.setBackgroundResource(image_bg_res);

        // The MATCH_PARENT sizes are replaced right away by the width and height that were read.
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearParams2.width = image_w_i;
        linearParams2.height = image_h_i;
        linearParams2.leftMargin = margin_left_i;
        linearParams2.rightMargin = margin_right_i;
        linearParams2.topMargin = margin_top_i;
        linearParams2.bottomMargin = margin_bottom_i;
        // Centres the icon within its slot in the parent LinearLayout.
        linearParams2.gravity = Gravity.CENTER;

        iconView.setLayoutParams(linearParams2);


        // Only the bold case changes the typeface, to a fixed font asset in bold style; otherwise
        // the layout's typeface stays.
        if (textBold){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/helvetica_normal.ttf");
            labelView.setTypeface(typeface, Typeface.BOLD);
        }

        labelView.setPadding(0,0,0, pad_bottom);

        if ( image_res != 0 )
        {
            // A bad image resource is reported without stopping the rest of the setup.
            try {
                iconView.setImageResource(image_res);
            }catch ( Throwable e){
                ErrorReporter.reportError(e);
            }
        }

        if (needRenderImage) {
            try {
                TintUtils.setTint(iconView, text_color);
            } catch (Throwable e) {
                ErrorReporter.reportError(e);
            }
        }

        // Resource text takes precedence; literal text is used only when no resource id was given.
        if ( text_res != 0)
            labelView.setText(text_res);
        else if ( defText != null )
            labelView.setText(defText);

        labelView.setTextColor(text_color);
        // px2sp turns the pixel size back into sp because setTextSize(float) expects sp.
        labelView.setTextSize(DisplayUtils.px2sp(getContext(),text_size));
    }

    public final void bindViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(AdLayouts.button_imagetext_new, this, true);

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
     * The color resource id is resolved to a color; the icon tint is not updated.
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
