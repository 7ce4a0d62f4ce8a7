/*
 * Copies the app's generated R.id values into constants of the ad package, so the ad code names
 * its views without reaching into the app's R class. Each constant keeps the same name as its id,
 * and none adds any behaviour.
 */
package unnamed;

import com.camerafilter.analogfilter.canoncam.R;

/** The view ids of the ad library's layouts. */
public final class AdViewIds {
    /**
     * Views of the native ad layouts: advertiser, icon, body, call to action, headline, media and
     * rating.
     */
    public static final int ad_advertiser = R.id.ad_advertiser;
    public static final int ad_app_icon = R.id.ad_app_icon;
    public static final int ad_body = R.id.ad_body;
    public static final int ad_call_to_action = R.id.ad_call_to_action;
    public static final int ad_headline = R.id.ad_headline;
    public static final int ad_icon = R.id.ad_icon;
    public static final int ad_media = R.id.ad_media;
    public static final int ad_stars = R.id.ad_stars;
    public static final int ad_unit = R.id.ad_unit;
    public static final int adloadingbar = R.id.adloadingbar;
    public static final int admobcardview = R.id.admobcardview;
    public static final int admobnativeadview = R.id.admobnativeadview;
    /**
     * Views of the purchase and unlock dialogs: the buy button, its price, and the rate and
     * watch-video choices.
     */
    public static final int apppurchasecontainer = R.id.apppurchasecontainer;
    public static final int btn_googleplay = R.id.btn_googleplay;
    public static final int button_closeads = R.id.button_closeads;
    public static final int button_unlocall = R.id.button_unlocall;
    public static final int button_unlockfilter_rateforus = R.id.button_unlockfilter_rateforus;
    public static final int button_unlockfilter_withwatchvideo = R.id.button_unlockfilter_withwatchvideo;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int filtercardview = R.id.filtercardview;
    public static final int filterdetaillistview = R.id.filterdetaillistview;
    public static final int imageview = R.id.imageview;
    public static final int native_ad_body = R.id.native_ad_body;
    public static final int native_ad_call_to_action = R.id.native_ad_call_to_action;
    public static final int native_ad_icon = R.id.native_ad_icon;
    public static final int native_ad_media_view = R.id.native_ad_media_view;
    public static final int native_ad_social_context = R.id.native_ad_social_context;
    public static final int purchasebutton = R.id.purchasebutton;
    public static final int purchasecardview = R.id.purchasecardview;
    public static final int purchaseimageview = R.id.purchaseimageview;
    public static final int purchaseprice = R.id.purchaseprice;
    public static final int purchasetextview = R.id.purchasetextview;
    public static final int rateusdetailview = R.id.rateusdetailview;
    public static final int rateustextview = R.id.rateustextview;
    public static final int text_content = R.id.text_content;
    public static final int text_title = R.id.text_title;
    public static final int textview_unlockall_price = R.id.textview_unlockall_price;
    /**
     * Close control and the detail and text views of the watch-an-ad option.
     */
    public static final int tv_close = R.id.tv_close;
    public static final int watchaddetailview = R.id.watchaddetailview;
    public static final int watchadtextview = R.id.watchadtextview;

    /**
     * Private, so this holder of constants is never instantiated.
     */
    private AdViewIds() {
    }
}
