/*
 * Holds fixed int identifiers as public static final fields, with no methods and no instance
 * state. Every value is distinct. Fields in the first block are constant expressions, while the
 * four assigned in the static initializer are read from this class at run time.
 */
package unnamed;

public final class ViewIdResources
{
    /**
     * As constant expressions, these values are fixed into each reading class when that class is
     * compiled, so a change here reaches another class only after it is recompiled; they may also
     * be used as switch case labels.
     */
    public static final int action_bar = 2131296307;
    public static final int action_bar_activity_content = 2131296308;
    public static final int action_bar_container = 2131296309;
    public static final int action_bar_root = 2131296310;
    public static final int action_bar_spinner = 2131296311;
    public static final int action_bar_subtitle = 2131296312;
    public static final int action_bar_title = 2131296313;
    public static final int action_container = 2131296314;
    public static final int action_context_bar = 2131296315;
    public static final int action_divider = 2131296316;
    public static final int action_image = 2131296317;
    public static final int action_menu_divider = 2131296318;
    public static final int action_menu_presenter = 2131296319;
    public static final int action_mode_bar = 2131296320;
    public static final int action_mode_bar_stub = 2131296321;
    public static final int action_mode_close_button = 2131296322;
    public static final int action_text = 2131296323;
    public static final int actions = 2131296324;
    public static final int activity_chooser_view_content = 2131296325;
    public static final int add = 2131296346;
    public static final int alertTitle = 2131296364;
    public static final int async = 2131296386;
    public static final int blocking = 2131296405;
    public static final int bottom = 2131296406;
    public static final int buttonPanel = 2131296426;
    public static final int center = 2131296446;
    public static final int centerCrop = 2131296447;
    public static final int centerInside = 2131296448;
    public static final int checkbox = 2131296459;
    public static final int chronometer = 2131296463;
    public static final int content = 2131296477;
    public static final int contentPanel = 2131296478;
    public static final int crop_image_menu_crop = 2131296483;
    public static final int crop_image_menu_flip = 2131296484;
    public static final int crop_image_menu_flip_horizontally = 2131296485;
    public static final int crop_image_menu_flip_vertically = 2131296486;
    public static final int crop_image_menu_rotate_left = 2131296487;
    public static final int crop_image_menu_rotate_right = 2131296488;
    public static final int custom = 2131296491;
    public static final int customPanel = 2131296492;
    public static final int decor_content_parent = 2131296498;
    public static final int default_activity_button = 2131296499;
    public static final int edit_query = 2131296520;
    public static final int end = 2131296523;
    public static final int expand_activities_button = 2131296530;
    public static final int expanded_menu = 2131296531;
    public static final int fitCenter = 2131296549;
    public static final int forever = 2131296563;
    public static final int group_divider = 2131296574;
    public static final int home = 2131296583;
    public static final int icon = 2131296591;
    public static final int icon_group = 2131296592;
    public static final int image = 2131296598;
    public static final int info = 2131296612;
    public static final int italic = 2131296620;
    public static final int left = 2131296634;
    public static final int line1 = 2131296636;
    public static final int line3 = 2131296637;
    public static final int listMode = 2131296647;
    public static final int list_item = 2131296649;
    public static final int message = 2131296687;
    public static final int multiply = 2131296737;
    public static final int none = 2131296762;
    public static final int normal = 2131296763;
    public static final int notification_background = 2131296767;
    public static final int notification_main_column = 2131296768;
    public static final int notification_main_column_container = 2131296769;
    public static final int off = 2131296770;
    public static final int on = 2131296771;
    public static final int onTouch = 2131296774;
    public static final int oval = 2131296779;
    public static final int parentPanel = 2131296786;
    public static final int progress_circular = 2131296804;
    public static final int progress_horizontal = 2131296805;
    public static final int radio = 2131296811;
    public static final int rectangle = 2131296823;
    public static final int right = 2131296834;
    public static final int right_icon = 2131296835;
    public static final int right_side = 2131296836;
    public static final int screen = 2131296849;
    public static final int scrollIndicatorDown = 2131296851;
    public static final int scrollIndicatorUp = 2131296852;
    public static final int scrollView = 2131296853;
    public static final int search_badge = 2131296857;
    public static final int search_bar = 2131296858;
    public static final int search_button = 2131296859;
    public static final int search_close_btn = 2131296860;
    public static final int search_edit_frame = 2131296861;
    public static final int search_go_btn = 2131296862;
    public static final int search_mag_icon = 2131296863;
    public static final int search_plate = 2131296864;
    public static final int search_src_text = 2131296865;
    public static final int search_voice_btn = 2131296866;
    public static final int select_dialog_listview = 2131296870;
    public static final int shortcut = 2131296900;
    public static final int spacer = 2131296917;
    public static final int split_action_bar = 2131296918;
    public static final int src_atop = 2131296922;
    public static final int src_in = 2131296923;
    public static final int src_over = 2131296924;
    public static final int start = 2131296926;
    public static final int submenuarrow = 2131296941;
    public static final int submit_area = 2131296942;
    public static final int tabMode = 2131296947;
    public static final int tag_transition_group = 2131296953;
    public static final int tag_unhandled_key_event_manager = 2131296954;
    public static final int tag_unhandled_key_listeners = 2131296955;
    public static final int text = 2131296961;
    public static final int text2 = 2131296962;
    public static final int textSpacerNoButtons = 2131296964;
    public static final int textSpacerNoTitle = 2131296965;
    public static final int time = 2131296978;
    public static final int title = 2131296982;
    public static final int titleDividerNoCustom = 2131296983;
    public static final int title_template = 2131296987;
    public static final int top = 2131296989;
    public static final int topPanel = 2131296990;
    public static final int uniform = 2131297014;
    public static final int up = 2131297017;
    public static final int wrap_content = 2131297037;

    /**
     * Blank finals assigned exactly once in the static block below; since they are not constant
     * expressions, they cannot serve as case labels, and readers always see the value held by this
     * class.
     */
    public static final int cropImageView, CropOverlayView, CropProgressBar, ImageView_image;

    /**
     * Runs once, when the class is initialized; reading one of the constant-expression fields
     * above does not trigger this, but reading one of these four does.
     */
    static
    {
        cropImageView = 2131296482;

        // These three values are smaller than every constant in the first block.
        CropOverlayView     = 2131296262;
        CropProgressBar     = 2131296263;
        ImageView_image     = 2131296266;
    }

}
