/*
 * Builds a compound button by inflating a layout holding an image and a text view into this
 * LinearLayout, then styling both from XML attributes. Each constructor runs initViews first,
 * which fills the imageView and textView fields, and then applyAttributes, which reads those
 * fields, so that order must stay. After construction the setters and getters let callers change
 * the image, text and text color at run time.
 */
package com.lorsatec.comlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DisplayUtils;
import unnamed.ErrorReporter;
import unnamed.TintUtils;
import unnamed.R;

/**
 * 一组排版   图片和文字的控件
 */
public class NewImageTextButton extends LinearLayout {
	public ImageView imageView;
	public TextView textView; 
	/**
	 * Both constructors take an AttributeSet and follow the same inflate-then-style order.
	 */
	public NewImageTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		applyAttributes(attrs);
	}
	
	public NewImageTextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
		applyAttributes(attrs);
	}
	
	public final void applyAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NewImageTextButton);
		int imageRes = a.getResourceId(R.styleable.NewImageTextButton_NewbuttonImage, 0);
		String text = a.getString(R.styleable.NewImageTextButton_NewbuttonText);
		int defaultTextColor = getResources().getColor(R.color.bgcolor_gray_depth);
		int textcolor = a.getColor(R.styleable.NewImageTextButton_NewbuttonTextColor, defaultTextColor);
		// getDimension returns pixels, so an absent attribute yields 12 px; the value is turned
		// into sp at the end because setTextSize expects sp.
		float textsize = a.getDimension(R.styleable.NewImageTextButton_NewbuttonTextSize, 12);
		int textresid = a.getResourceId(R.styleable.NewImageTextButton_NewbuttonTextResId, 0);
		int padding = (int) a.getDimension(R.styleable.NewImageTextButton_NewbuttonImagePadding, 3);
		int textPaddingbottom = (int) a.getDimension(R.styleable.NewImageTextButton_NewbuttonTextBottomPadding, 0);
		int imgPadTop = (int) a.getDimension(R.styleable.NewImageTextButton_NewbuttonImagePaddingTop, 0);
		int imgPadBottom = (int) a.getDimension(R.styleable.NewImageTextButton_NewbuttonImagePaddingBottom, 0);
		int imgPadLeft = (int) a.getDimension(R.styleable.NewImageTextButton_NewbuttonImagePaddingLeft, 0);
		int imgPadRight = (int) a.getDimension(R.styleable.NewImageTextButton_NewbuttonImagePaddingRight, 0);
		// Width and height default to 50 dp in pixels and replace the FILL_PARENT placeholders of
		// the layout params below.
		int imgW = (int) a.getDimension(R.styleable.NewImageTextButton_NewbuttonImageW, DisplayUtils.dpToPx(getContext(), 50));
		int imgH = (int) a.getDimension(R.styleable.NewImageTextButton_NewbuttonImageH, DisplayUtils.dpToPx(getContext(), 50));
		boolean bold = a.getBoolean(R.styleable.NewImageTextButton_NewbuttonTextBold, false);
		boolean needrenderimg = a.getBoolean(R.styleable.NewImageTextButton_NewbuttonNeedRenderImage, false);
		// A side-specific padding wins only when it is above zero; otherwise the shared padding, 3
		// px by default, is used. For example, left 0 and top 8 give left 3 and top 8.
		imageView.setPadding(imgPadLeft <= 0 ? padding : imgPadLeft, 
				(imgPadTop <= 0 ? padding : imgPadTop), 
				(imgPadRight <= 0 ? padding : imgPadRight), 
				(imgPadBottom <= 0 ? padding : imgPadBottom));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 
				LinearLayout.LayoutParams.FILL_PARENT);
		layoutParams.width = imgW;
		layoutParams.height = imgH;
		layoutParams.gravity = Gravity.CENTER;
		imageView.setLayoutParams(layoutParams);
		
		textView.setPadding(0, 0, 0, textPaddingbottom);
		// Every attribute is already copied into locals, so the TypedArray can be recycled before
		// the views change.
		a.recycle();
		if(imageRes != 0){
			try {
				imageView.setImageResource(imageRes);
			} catch (Throwable t) {
				ErrorReporter.reportError(t);
			}
		}
		// With tinting on, the image takes the same color as the text, so both follow
		// NewbuttonTextColor.
		if (needrenderimg) {
			try {
				TintUtils.setTint(imageView, textcolor);
			} catch(Throwable t) {
				ErrorReporter.reportError(t);
			}
		}
		// A string resource id takes priority over literal text; with neither, the text from the
		// inflated layout is kept.
		if(textresid != 0){
			textView.setText(textresid);
		}else if(text != null){
			textView.setText(text);
		}
		textView.setTextColor(textcolor);
		textView.setTextSize(DisplayUtils.px2sp(getContext(), textsize));
	}
	
	public final void initViews() {
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = mInflater.inflate(R.layout.button_imagetext_new, this, true);
		imageView = v.findViewById(R.id.imageview);
		textView = v.findViewById(R.id.textview);
	}

	public ImageView getImageView() {
		return imageView;
	}
	
	public TextView getTextView() {
		return textView;
	}
	
	public void setButtonBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
	
	public void setButtonBitmapResid(int  resid) {
		imageView.setImageResource(resid);		
	}
	
	/**
	 * Takes a color resource id, not a color value, and resolves it through the resources.
	 */
	public void setButtonColorId(int colorId){
		int color = getContext().getResources().getColor(colorId);
		textView.setTextColor(color);
	}
	
	public void setButtonText(String text) {
		textView.setText(text);
	}
	
	public void setButtonTextId(int textId) {
		textView.setText(textId);
	}
}
