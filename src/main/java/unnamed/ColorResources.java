/*
 * Maps color names to fixed int constants that other code reads by name; there are no methods, no
 * mutable state and no call order to keep. The values are distinct ten-digit integers from
 * 2131099648 to 2131099987, and they rise in the character order of the field names, with some
 * numbers skipped. Each field is a public static final int set from a literal, which makes it a
 * compile-time constant: javac copies the number into every class that reads it, so a value
 * changed here has no effect on those classes until they are recompiled too.
 */
package unnamed;

/**
 * Declared final, so no subclass can exist; Java still supplies a public no-argument constructor
 * because none is written, but an instance would hold nothing, since every field is static and is
 * read through the class name.
 */
public final class ColorResources {
    /**
     * Holds the smallest value in the table. The seven fields of this leading-underscore group
     * take 2131099648 through 2131099654 with no gaps, and they come first because an underscore
     * sorts before any lowercase letter.
     */
    public static final int _xpopup_content_color = 2131099648;
    public static final int _xpopup_dark_color = 2131099649;
    public static final int _xpopup_light_color = 2131099650;
    public static final int _xpopup_list_dark_divider = 2131099651;
    public static final int _xpopup_list_divider = 2131099652;
    public static final int _xpopup_title_color = 2131099653;
    public static final int _xpopup_white_color = 2131099654;
    /**
     * Each name here and below that ends in _material_dark has a partner ending in _material_light
     * whose value is exactly one higher, because the two names agree up to that suffix and no
     * other name sorts between them. For example, this line has 2131099655 and the next has
     * 2131099656, and the switch_thumb_normal pair further down holds 2131099969 and 2131099970.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099655;
    public static final int abc_background_cache_hint_selector_material_light = 2131099656;
    public static final int abc_btn_colored_borderless_text_material = 2131099657;
    public static final int abc_btn_colored_text_material = 2131099658;
    public static final int abc_color_highlight_material = 2131099659;
    public static final int abc_hint_foreground_material_dark = 2131099660;
    public static final int abc_hint_foreground_material_light = 2131099661;
    public static final int abc_input_method_navigation_guard = 2131099662;
    public static final int abc_primary_text_disable_only_material_dark = 2131099663;
    public static final int abc_primary_text_disable_only_material_light = 2131099664;
    public static final int abc_primary_text_material_dark = 2131099665;
    public static final int abc_primary_text_material_light = 2131099666;
    /**
     * abc_search_url_text gets 2131099667, one below its _normal, _pressed and _selected variants,
     * because a name that is a prefix of another sorts first.
     */
    public static final int abc_search_url_text = 2131099667;
    public static final int abc_search_url_text_normal = 2131099668;
    public static final int abc_search_url_text_pressed = 2131099669;
    public static final int abc_search_url_text_selected = 2131099670;
    public static final int abc_secondary_text_material_dark = 2131099671;
    public static final int abc_secondary_text_material_light = 2131099672;
    public static final int abc_tint_btn_checkable = 2131099673;
    public static final int abc_tint_default = 2131099674;
    public static final int abc_tint_edittext = 2131099675;
    public static final int abc_tint_seek_thumb = 2131099676;
    public static final int abc_tint_spinner = 2131099677;
    public static final int abc_tint_switch_track = 2131099678;
    public static final int accent_material_dark = 2131099679;
    public static final int accent_material_light = 2131099680;
    /**
     * The album fields run from 2131099681 to 2131099697. The camel-case names still follow
     * character order, so albumBgColor precedes albumColorPrimary because B sorts before C.
     */
    public static final int albumBgColor = 2131099681;
    public static final int albumColorPrimary = 2131099682;
    public static final int albumColorPrimaryBlack = 2131099683;
    public static final int albumColorPrimaryDark = 2131099684;
    public static final int albumFontDark = 2131099685;
    public static final int albumFontHint = 2131099686;
    public static final int albumFontLight = 2131099687;
    public static final int albumFontNew = 2131099688;
    public static final int albumIconDark = 2131099689;
    public static final int albumItemBgColor = 2131099690;
    public static final int albumLoadingDark = 2131099691;
    /**
     * 2131099692 is skipped between albumLoadingDark and this field, so no name in the table maps
     * to it. The run then continues one apart up to 2131099697.
     */
    public static final int albumSelectorNormal = 2131099693;
    public static final int albumSheetBottom = 2131099694;
    public static final int albumSheetLayer = 2131099695;
    public static final int albumTextColor = 2131099696;
    public static final int albumTransparent = 2131099697;
    /**
     * Fourteen fields that share one prefix take the consecutive values 2131099698 through
     * 2131099711, each one above the field declared before it.
     */
    public static final int applovin_sdk_adBadgeTextColor = 2131099698;
    public static final int applovin_sdk_adControlbutton_brightBlueColor = 2131099699;
    public static final int applovin_sdk_brand_color = 2131099700;
    public static final int applovin_sdk_brand_color_dark = 2131099701;
    public static final int applovin_sdk_checkmarkColor = 2131099702;
    public static final int applovin_sdk_colorEdgeEffect = 2131099703;
    public static final int applovin_sdk_ctaButtonColor = 2131099704;
    public static final int applovin_sdk_ctaButtonPressedColor = 2131099705;
    public static final int applovin_sdk_disclosureButtonColor = 2131099706;
    public static final int applovin_sdk_greenColor = 2131099707;
    public static final int applovin_sdk_listViewBackground = 2131099708;
    public static final int applovin_sdk_listViewSectionTextColor = 2131099709;
    public static final int applovin_sdk_textColorPrimary = 2131099710;
    public static final int applovin_sdk_xmarkColor = 2131099711;
    public static final int background_floating_material_dark = 2131099712;
    public static final int background_floating_material_light = 2131099713;
    public static final int background_material_dark = 2131099714;
    public static final int background_material_light = 2131099715;
    public static final int barcolor = 2131099716;
    public static final int barcolor_gray = 2131099717;
    /**
     * 2131099718 is skipped before this line, and the bgcolor run below leaves out 2131099722,
     * 2131099724, 2131099725, 2131099727 and 2131099729. Values in this block are therefore not
     * one apart, and a neighbour's value can't be found by adding or subtracting one.
     */
    public static final int bgcolor = 2131099719;
    public static final int bgcolor_end = 2131099720;
    public static final int bgcolor_gray = 2131099721;
    public static final int bgcolor_gray_depth = 2131099723;
    public static final int bgcolor_littlegray = 2131099726;
    public static final int bgcolor_start = 2131099728;
    /**
     * From here the values are again one apart, 2131099730 through 2131099777, up to the last
     * field before default_endcolor.
     */
    public static final int black = 2131099730;
    public static final int black_opacity_70 = 2131099731;
    public static final int bluegrey = 2131099732;
    public static final int bottom_bar_background = 2131099733;
    public static final int bottom_menu_bg = 2131099734;
    public static final int bright_foreground_disabled_material_dark = 2131099735;
    public static final int bright_foreground_disabled_material_light = 2131099736;
    public static final int bright_foreground_inverse_material_dark = 2131099737;
    public static final int bright_foreground_inverse_material_light = 2131099738;
    public static final int bright_foreground_material_dark = 2131099739;
    public static final int bright_foreground_material_light = 2131099740;
    public static final int browser_actions_bg_grey = 2131099741;
    public static final int browser_actions_divider_color = 2131099742;
    public static final int browser_actions_text_color = 2131099743;
    public static final int browser_actions_title_color = 2131099744;
    public static final int button_material_dark = 2131099745;
    public static final int button_material_light = 2131099746;
    public static final int buttonimage_color = 2131099747;
    public static final int cardview_dark_background = 2131099748;
    public static final int cardview_light_background = 2131099749;
    public static final int cardview_shadow_end_color = 2131099750;
    public static final int cardview_shadow_start_color = 2131099751;
    public static final int center_view_background = 2131099752;
    public static final int checkbox_themeable_attribute_color = 2131099753;
    public static final int collage_bgcolor = 2131099754;
    public static final int collage_bgcolor_second = 2131099755;
    public static final int collage_textcolor = 2131099756;
    /**
     * collage_textcolor ends at 2131099756, and this field takes 2131099757. Names are compared
     * character by character, and at the fourth character l sorts before o, so the
     * underscore-style names and the camel-case names interleave.
     */
    public static final int colorAccent = 2131099757;
    public static final int colorDarkBlue = 2131099758;
    public static final int colorGray = 2131099759;
    public static final int colorLightBlue = 2131099760;
    public static final int colorLightGray = 2131099761;
    public static final int colorPrimary = 2131099762;
    public static final int colorPrimaryDark = 2131099763;
    public static final int colorPurple = 2131099764;
    public static final int colorWhite = 2131099765;
    public static final int common_bg = 2131099766;
    /**
     * Each of the five _text_dark fields in this run has a matching _text_light field exactly five
     * higher. For example, the _dark_default field holds 2131099768 and the _light_default field
     * holds 2131099773.
     */
    public static final int common_google_signin_btn_text_dark = 2131099767;
    public static final int common_google_signin_btn_text_dark_default = 2131099768;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099769;
    public static final int common_google_signin_btn_text_dark_focused = 2131099770;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099771;
    public static final int common_google_signin_btn_text_light = 2131099772;
    public static final int common_google_signin_btn_text_light_default = 2131099773;
    public static final int common_google_signin_btn_text_light_disabled = 2131099774;
    public static final int common_google_signin_btn_text_light_focused = 2131099775;
    public static final int common_google_signin_btn_text_light_pressed = 2131099776;
    public static final int common_google_signin_btn_tint = 2131099777;
    public static final int default_endcolor = 2131099778;
    /**
     * The three values 2131099779 to 2131099781, between default_endcolor and this field, are not
     * used anywhere in this table.
     */
    public static final int default_startcolor = 2131099782;
    public static final int design_bottom_navigation_shadow_color = 2131099783;
    public static final int design_box_stroke_color = 2131099784;
    /**
     * The thirteen design_dark_default_color fields take 2131099785 to 2131099797, and the
     * thirteen design_default_color fields take 2131099798 to 2131099810, with the same suffixes
     * in the same order. Each dark field is therefore its default partner minus 13; for example,
     * design_default_color_error 2131099799 minus 13 gives design_dark_default_color_error
     * 2131099786.
     */
    public static final int design_dark_default_color_background = 2131099785;
    public static final int design_dark_default_color_error = 2131099786;
    public static final int design_dark_default_color_on_background = 2131099787;
    public static final int design_dark_default_color_on_error = 2131099788;
    public static final int design_dark_default_color_on_primary = 2131099789;
    public static final int design_dark_default_color_on_secondary = 2131099790;
    public static final int design_dark_default_color_on_surface = 2131099791;
    public static final int design_dark_default_color_primary = 2131099792;
    public static final int design_dark_default_color_primary_dark = 2131099793;
    public static final int design_dark_default_color_primary_variant = 2131099794;
    public static final int design_dark_default_color_secondary = 2131099795;
    public static final int design_dark_default_color_secondary_variant = 2131099796;
    public static final int design_dark_default_color_surface = 2131099797;
    public static final int design_default_color_background = 2131099798;
    public static final int design_default_color_error = 2131099799;
    public static final int design_default_color_on_background = 2131099800;
    public static final int design_default_color_on_error = 2131099801;
    public static final int design_default_color_on_primary = 2131099802;
    public static final int design_default_color_on_secondary = 2131099803;
    public static final int design_default_color_on_surface = 2131099804;
    public static final int design_default_color_primary = 2131099805;
    public static final int design_default_color_primary_dark = 2131099806;
    public static final int design_default_color_primary_variant = 2131099807;
    public static final int design_default_color_secondary = 2131099808;
    public static final int design_default_color_secondary_variant = 2131099809;
    public static final int design_default_color_surface = 2131099810;
    public static final int design_error = 2131099811;
    public static final int design_fab_shadow_end_color = 2131099812;
    public static final int design_fab_shadow_mid_color = 2131099813;
    public static final int design_fab_shadow_start_color = 2131099814;
    public static final int design_fab_stroke_end_inner_color = 2131099815;
    public static final int design_fab_stroke_end_outer_color = 2131099816;
    public static final int design_fab_stroke_top_inner_color = 2131099817;
    public static final int design_fab_stroke_top_outer_color = 2131099818;
    public static final int design_icon_tint = 2131099819;
    public static final int design_snackbar_background_color = 2131099820;
    public static final int dim_foreground_disabled_material_dark = 2131099821;
    public static final int dim_foreground_disabled_material_light = 2131099822;
    public static final int dim_foreground_material_dark = 2131099823;
    public static final int dim_foreground_material_light = 2131099824;
    /**
     * 2131099825 is skipped before this line. The four dk_ fields and duskYellow then run one
     * apart, from 2131099826 to 2131099830.
     */
    public static final int dk_blue = 2131099826;
    public static final int dk_cyan = 2131099827;
    public static final int dk_green = 2131099828;
    public static final int dk_red = 2131099829;
    public static final int duskYellow = 2131099830;
    public static final int error_color_material_dark = 2131099831;
    public static final int error_color_material_light = 2131099832;
    /**
     * 2131099833 is skipped before this line, so this pair takes 2131099834 and 2131099835.
     */
    public static final int foreground_material_dark = 2131099834;
    public static final int foreground_material_light = 2131099835;
    public static final int google_color = 2131099836;
    public static final int gray = 2131099837;
    public static final int highlighted_text_material_dark = 2131099838;
    public static final int highlighted_text_material_light = 2131099839;
    /**
     * Two values, 2131099840 and 2131099841, are skipped before this line.
     */
    public static final int ios7_blue = 2131099842;
    public static final int ios7_gray = 2131099843;
    public static final int ios7_white = 2131099844;
    public static final int isb_selector_tick_marks_color = 2131099845;
    public static final int isb_selector_tick_texts_color = 2131099846;
    public static final int lightGrey = 2131099847;
    /**
     * 2131099848 is skipped before this line. From here the values stay one apart through
     * 2131099933 at music_view_default_background.
     */
    public static final int lt_orange = 2131099849;
    public static final int lt_pink = 2131099850;
    public static final int lt_purple = 2131099851;
    public static final int lt_yellow = 2131099852;
    /**
     * Three-digit suffixes sort the same as text and as numbers, so the 800, 900 and 950 names
     * take 2131099853, 2131099854 and 2131099855 in that order.
     */
    public static final int material_blue_grey_800 = 2131099853;
    public static final int material_blue_grey_900 = 2131099854;
    public static final int material_blue_grey_950 = 2131099855;
    public static final int material_deep_teal_200 = 2131099856;
    public static final int material_deep_teal_500 = 2131099857;
    /**
     * Numeric parts of names sort as text, not as numbers. material_grey_50 gets 2131099860, after
     * material_grey_300 at 2131099859 and before material_grey_600 at 2131099861, because the
     * character 5 falls between 3 and 6.
     */
    public static final int material_grey_100 = 2131099858;
    public static final int material_grey_300 = 2131099859;
    public static final int material_grey_50 = 2131099860;
    public static final int material_grey_600 = 2131099861;
    public static final int material_grey_800 = 2131099862;
    public static final int material_grey_850 = 2131099863;
    public static final int material_grey_900 = 2131099864;
    /**
     * The nine material_on_ fields form three groups of three (background, primary and surface),
     * each with the suffixes disabled, emphasis_high_type and emphasis_medium in that order.
     * Fields with the same suffix are therefore three apart; the disabled ones are 2131099865,
     * 2131099868 and 2131099871.
     */
    public static final int material_on_background_disabled = 2131099865;
    public static final int material_on_background_emphasis_high_type = 2131099866;
    public static final int material_on_background_emphasis_medium = 2131099867;
    public static final int material_on_primary_disabled = 2131099868;
    public static final int material_on_primary_emphasis_high_type = 2131099869;
    public static final int material_on_primary_emphasis_medium = 2131099870;
    public static final int material_on_surface_disabled = 2131099871;
    public static final int material_on_surface_emphasis_high_type = 2131099872;
    public static final int material_on_surface_emphasis_medium = 2131099873;
    /**
     * The seven md_ fields take 2131099874 through 2131099880, and md_material_blue_600 precedes
     * md_material_blue_800 because 6 sorts before 8.
     */
    public static final int md_btn_selected = 2131099874;
    public static final int md_btn_selected_dark = 2131099875;
    public static final int md_divider_black = 2131099876;
    public static final int md_divider_white = 2131099877;
    public static final int md_edittext_error = 2131099878;
    public static final int md_material_blue_600 = 2131099879;
    public static final int md_material_blue_800 = 2131099880;
    /**
     * The mtrl_ group spans 52 fields with values 2131099881 through 2131099932, one apart and
     * without a gap.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099881;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099882;
    public static final int mtrl_bottom_nav_item_tint = 2131099883;
    public static final int mtrl_bottom_nav_ripple_color = 2131099884;
    public static final int mtrl_btn_bg_color_selector = 2131099885;
    public static final int mtrl_btn_ripple_color = 2131099886;
    public static final int mtrl_btn_stroke_color_selector = 2131099887;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099888;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099889;
    public static final int mtrl_btn_text_color_disabled = 2131099890;
    public static final int mtrl_btn_text_color_selector = 2131099891;
    public static final int mtrl_btn_transparent_bg_color = 2131099892;
    public static final int mtrl_calendar_item_stroke_color = 2131099893;
    public static final int mtrl_calendar_selected_range = 2131099894;
    public static final int mtrl_card_view_foreground = 2131099895;
    public static final int mtrl_card_view_ripple = 2131099896;
    public static final int mtrl_chip_background_color = 2131099897;
    public static final int mtrl_chip_close_icon_tint = 2131099898;
    public static final int mtrl_chip_ripple_color = 2131099899;
    public static final int mtrl_chip_surface_color = 2131099900;
    public static final int mtrl_chip_text_color = 2131099901;
    public static final int mtrl_choice_chip_background_color = 2131099902;
    public static final int mtrl_choice_chip_ripple_color = 2131099903;
    public static final int mtrl_choice_chip_text_color = 2131099904;
    public static final int mtrl_error = 2131099905;
    public static final int mtrl_extended_fab_bg_color_selector = 2131099906;
    public static final int mtrl_extended_fab_ripple_color = 2131099907;
    public static final int mtrl_extended_fab_text_color_selector = 2131099908;
    public static final int mtrl_fab_ripple_color = 2131099909;
    public static final int mtrl_filled_background_color = 2131099910;
    public static final int mtrl_filled_icon_tint = 2131099911;
    public static final int mtrl_filled_stroke_color = 2131099912;
    public static final int mtrl_indicator_text_color = 2131099913;
    public static final int mtrl_navigation_item_background_color = 2131099914;
    public static final int mtrl_navigation_item_icon_tint = 2131099915;
    public static final int mtrl_navigation_item_text_color = 2131099916;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099917;
    public static final int mtrl_outlined_icon_tint = 2131099918;
    public static final int mtrl_outlined_stroke_color = 2131099919;
    public static final int mtrl_popupmenu_overlay_color = 2131099920;
    public static final int mtrl_scrim_color = 2131099921;
    public static final int mtrl_tabs_colored_ripple_color = 2131099922;
    public static final int mtrl_tabs_icon_color_selector = 2131099923;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099924;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099925;
    public static final int mtrl_tabs_ripple_color = 2131099926;
    public static final int mtrl_text_btn_text_color_selector = 2131099927;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099928;
    public static final int mtrl_textinput_disabled_color = 2131099929;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099930;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099931;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099932;
    public static final int music_view_default_background = 2131099933;
    /**
     * 2131099934 is skipped between music_view_default_background and this field.
     */
    public static final int notification_action_color_filter = 2131099935;
    public static final int notification_icon_bg_color = 2131099936;
    public static final int notification_material_background_media_default_color = 2131099937;
    public static final int primary_dark_material_dark = 2131099938;
    public static final int primary_dark_material_light = 2131099939;
    public static final int primary_material_dark = 2131099940;
    public static final int primary_material_light = 2131099941;
    public static final int primary_text_default_material_dark = 2131099942;
    public static final int primary_text_default_material_light = 2131099943;
    public static final int primary_text_disabled_material_dark = 2131099944;
    public static final int primary_text_disabled_material_light = 2131099945;
    public static final int purchase_dialog_base_color = 2131099946;
    public static final int purchase_dialog_text_color = 2131099947;
    public static final int purchase_dialog_tip_color = 2131099948;
    public static final int purchase_dialog_unlockbtn_text_color = 2131099949;
    public static final int ripple_material_dark = 2131099950;
    public static final int ripple_material_light = 2131099951;
    /**
     * Three values, 2131099952 to 2131099954, are skipped between ripple_material_light and this
     * field.
     */
    public static final int secondary_text_default_material_dark = 2131099955;
    public static final int secondary_text_default_material_light = 2131099956;
    public static final int secondary_text_disabled_material_dark = 2131099957;
    public static final int secondary_text_disabled_material_light = 2131099958;
    /**
     * 2131099959 is skipped before this value, and the four values 2131099961 to 2131099964 after
     * it are skipped too, so the next value used is 2131099965.
     */
    public static final int shimmer_color = 2131099960;
    /**
     * This pair is declared ahead of the disabled and material switch_thumb pairs, yet it holds
     * the higher values 2131099969 and 2131099970. The numbers still follow name order, where
     * disabled sorts before material and material before normal. This is the one place in the
     * table where declaration order and value order disagree.
     */
    public static final int switch_thumb_normal_material_dark = 2131099969;
    public static final int switch_thumb_normal_material_light = 2131099970;
    public static final int switch_thumb_disabled_material_dark = 2131099965;
    public static final int switch_thumb_disabled_material_light = 2131099966;
    public static final int switch_thumb_material_dark = 2131099967;
    public static final int switch_thumb_material_light = 2131099968;
    /**
     * The six tempcolor fields run from 2131099971 to 2131099976; their single-digit suffixes sort
     * the same as text and as numbers, unlike the material_grey names.
     */
    public static final int tempcolor1 = 2131099971;
    public static final int tempcolor2 = 2131099972;
    public static final int tempcolor3 = 2131099973;
    public static final int tempcolor4 = 2131099974;
    public static final int tempcolor5 = 2131099975;
    public static final int tempcolor6 = 2131099976;
    /**
     * The two test_mtrl_calendar fields take 2131099977 and 2131099978. They sort after tempcolor6
     * because m precedes s at the third character.
     */
    public static final int test_mtrl_calendar_day = 2131099977;
    public static final int test_mtrl_calendar_day_selected = 2131099978;
    /**
     * 2131099979 is skipped before this line. title_bar_gradient_end gets the lower value of its
     * pair because end sorts before start.
     */
    public static final int title_bar_gradient_end = 2131099980;
    public static final int title_bar_gradient_start = 2131099981;
    public static final int tooltip_background_dark = 2131099982;
    public static final int tooltip_background_light = 2131099983;
    public static final int top_bar_bg = 2131099984;
    public static final int transparent = 2131099985;
    public static final int white = 2131099986;
    /**
     * Holds the largest value in the table, 2131099987, which is 339 above the smallest. The 315
     * fields use 315 of the 340 numbers in that span, which leaves exactly the 25 skipped values
     * noted above.
     */
    public static final int white_opacity_70 = 2131099987;
}
