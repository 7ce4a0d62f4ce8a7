/*
 * Gathers the generated styleable arrays and attribute indices for the app's custom views under
 * one class, so view code can read its XML attributes without naming the generated R class
 * directly.
 */
package unnamed;

import com.camerafilter.analogfilter.canoncam.R;

/** The attributes of the app's custom views. */
public final class StyleableIds {
    /**
     * Each int[] field is an attribute set that a view passes to obtainStyledAttributes, and the
     * TypedArray it gets back is ordered like this array.
     */
    public static final int[] FontTextView = R.styleable.FontTextView;
    /**
     * Each int field below is an index into the array named by its prefix, and must be used only
     * with the TypedArray read from that same array, since the same position means different
     * attributes in different sets.
     */
    public static final int FontTextView_assetFontPath = R.styleable.FontTextView_assetFontPath;
    /**
     * Attribute set for the image-and-text button; the indices that follow, up to the next array,
     * locate its image, padding, text, colour, size and height attributes.
     */
    public static final int[] ImageTextButton = R.styleable.ImageTextButton;
    public static final int ImageTextButton_buttonImage = R.styleable.ImageTextButton_buttonImage;
    public static final int ImageTextButton_buttonImagePadding = R.styleable.ImageTextButton_buttonImagePadding;
    public static final int ImageTextButton_buttonText = R.styleable.ImageTextButton_buttonText;
    public static final int ImageTextButton_buttonTextColor = R.styleable.ImageTextButton_buttonTextColor;
    /**
     * A string resource id attribute, kept apart from the plain text attribute so a layout can
     * give either one.
     */
    public static final int ImageTextButton_buttonTextResId = R.styleable.ImageTextButton_buttonTextResId;
    public static final int ImageTextButton_buttonTextSize = R.styleable.ImageTextButton_buttonTextSize;
    public static final int ImageTextButton_buttonTextViewHeight = R.styleable.ImageTextButton_buttonTextViewHeight;
    /**
     * Separate attribute set from the one above, so its indices do not line up with those of the
     * image-and-text button even where the attribute names look alike.
     */
    public static final int[] NewImageTextButton = R.styleable.NewImageTextButton;
    /**
     * The fields below carry the generated names exactly as R declares them, including their
     * capital letters; renaming one here does not rename the attribute in the layouts.
     */
    public static final int NewImageTextButton_NewbuttonBg = R.styleable.NewImageTextButton_NewbuttonBg;
    public static final int NewImageTextButton_NewbuttonImage = R.styleable.NewImageTextButton_NewbuttonImage;
    /**
     * The image width and height attributes sit at separate indices, so a view reading one of them
     * leaves the other at whatever default it passes to the TypedArray getter.
     */
    public static final int NewImageTextButton_NewbuttonImageH = R.styleable.NewImageTextButton_NewbuttonImageH;
    public static final int NewImageTextButton_NewbuttonImageMarginBottom = R.styleable.NewImageTextButton_NewbuttonImageMarginBottom;
    public static final int NewImageTextButton_NewbuttonImageMarginLeft = R.styleable.NewImageTextButton_NewbuttonImageMarginLeft;
    public static final int NewImageTextButton_NewbuttonImageMarginRight = R.styleable.NewImageTextButton_NewbuttonImageMarginRight;
    public static final int NewImageTextButton_NewbuttonImageMarginTop = R.styleable.NewImageTextButton_NewbuttonImageMarginTop;
    public static final int NewImageTextButton_NewbuttonImagePadding = R.styleable.NewImageTextButton_NewbuttonImagePadding;
    /**
     * The four side paddings have their own indices alongside the single padding index, so a view
     * can read a shared value and per-side ones from the same TypedArray.
     */
    public static final int NewImageTextButton_NewbuttonImagePaddingBottom = R.styleable.NewImageTextButton_NewbuttonImagePaddingBottom;
    public static final int NewImageTextButton_NewbuttonImagePaddingLeft = R.styleable.NewImageTextButton_NewbuttonImagePaddingLeft;
    public static final int NewImageTextButton_NewbuttonImagePaddingRight = R.styleable.NewImageTextButton_NewbuttonImagePaddingRight;
    public static final int NewImageTextButton_NewbuttonImagePaddingTop = R.styleable.NewImageTextButton_NewbuttonImagePaddingTop;
    public static final int NewImageTextButton_NewbuttonImageW = R.styleable.NewImageTextButton_NewbuttonImageW;
    /**
     * A boolean attribute, read with getBoolean against this index.
     */
    public static final int NewImageTextButton_NewbuttonNeedRenderImage = R.styleable.NewImageTextButton_NewbuttonNeedRenderImage;
    public static final int NewImageTextButton_NewbuttonText = R.styleable.NewImageTextButton_NewbuttonText;
    public static final int NewImageTextButton_NewbuttonTextBold = R.styleable.NewImageTextButton_NewbuttonTextBold;
    public static final int NewImageTextButton_NewbuttonTextBottomPadding = R.styleable.NewImageTextButton_NewbuttonTextBottomPadding;
    public static final int NewImageTextButton_NewbuttonTextColor = R.styleable.NewImageTextButton_NewbuttonTextColor;
    public static final int NewImageTextButton_NewbuttonTextResId = R.styleable.NewImageTextButton_NewbuttonTextResId;
    public static final int NewImageTextButton_NewbuttonTextSize = R.styleable.NewImageTextButton_NewbuttonTextSize;
    /**
     * Attribute set for the purchase detail row; its five indices cover the image, a filter flag,
     * text, text colour and a text id.
     */
    public static final int[] PurchaseDetailItemView = R.styleable.PurchaseDetailItemView;
    public static final int PurchaseDetailItemView_purchaseImage = R.styleable.PurchaseDetailItemView_purchaseImage;
    public static final int PurchaseDetailItemView_purchaseIsFilter = R.styleable.PurchaseDetailItemView_purchaseIsFilter;
    public static final int PurchaseDetailItemView_purchaseText = R.styleable.PurchaseDetailItemView_purchaseText;
    public static final int PurchaseDetailItemView_purchaseTextColor = R.styleable.PurchaseDetailItemView_purchaseTextColor;
    public static final int PurchaseDetailItemView_purchaseTextId = R.styleable.PurchaseDetailItemView_purchaseTextId;

    /**
     * Private so the class is only a holder of constants and is never instantiated.
     */
    private StyleableIds() {
    }
}
