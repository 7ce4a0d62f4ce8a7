/*
 * Holds named int constants, all distinct, each with 0x7f0c in its high 16 bits and its own low 16
 * bits, so code can refer to each value by name.
 */
package unnamed;

/**
 * Every field is static final and set from a literal, so each is a compile-time constant. javac
 * copies the value into each class that reads it, and the field can serve as a switch case label.
 * A changed value therefore reaches other classes only when they are recompiled.
 */
public final class LayoutIds2 {

    /**
     * Values rise by one per line from 0x7f0c0000 here through 0x7f0c002c at activity_base_notch;
     * for instance, _xpopup_divider is 0x7f0c0000 plus 10.
     */
    public static final int _xpopup_adapter_text = 0x7f0c0000;
    public static final int _xpopup_adapter_text_match = 0x7f0c0001;
    public static final int _xpopup_attach_impl_list = 0x7f0c0002;
    public static final int _xpopup_attach_popup_view = 0x7f0c0003;
    public static final int _xpopup_bottom_impl_list = 0x7f0c0004;
    public static final int _xpopup_bottom_popup_view = 0x7f0c0005;
    public static final int _xpopup_center_impl_confirm = 0x7f0c0006;
    public static final int _xpopup_center_impl_list = 0x7f0c0007;
    public static final int _xpopup_center_impl_loading = 0x7f0c0008;
    public static final int _xpopup_center_popup_view = 0x7f0c0009;
    public static final int _xpopup_divider = 0x7f0c000a;
    public static final int _xpopup_drawer_popup_view = 0x7f0c000b;
    public static final int _xpopup_fullscreen_popup_view = 0x7f0c000c;
    public static final int _xpopup_image_viewer_popup_view = 0x7f0c000d;
    public static final int _xpopup_part_shadow_popup_view = 0x7f0c000e;
    public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;
    public static final int abc_action_bar_title_item = 0x7f0c0010;
    public static final int abc_action_bar_up_container = 0x7f0c0011;
    public static final int abc_action_menu_item_layout = 0x7f0c0012;
    public static final int abc_action_menu_layout = 0x7f0c0013;
    public static final int abc_action_mode_bar = 0x7f0c0014;
    public static final int abc_action_mode_close_item_material = 0x7f0c0015;
    public static final int abc_activity_chooser_view = 0x7f0c0016;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0017;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0018;
    public static final int abc_alert_dialog_material = 0x7f0c0019;
    public static final int abc_alert_dialog_title_material = 0x7f0c001a;
    public static final int abc_cascading_menu_item_layout = 0x7f0c001b;
    public static final int abc_dialog_title_material = 0x7f0c001c;
    public static final int abc_expanded_menu_layout = 0x7f0c001d;
    public static final int abc_list_menu_item_checkbox = 0x7f0c001e;
    public static final int abc_list_menu_item_icon = 0x7f0c001f;
    public static final int abc_list_menu_item_layout = 0x7f0c0020;
    public static final int abc_list_menu_item_radio = 0x7f0c0021;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0022;
    public static final int abc_popup_menu_item_layout = 0x7f0c0023;
    public static final int abc_screen_content_include = 0x7f0c0024;
    public static final int abc_screen_simple = 0x7f0c0025;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0026;
    public static final int abc_screen_toolbar = 0x7f0c0027;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0028;
    public static final int abc_search_view = 0x7f0c0029;
    public static final int abc_select_dialog_material = 0x7f0c002a;
    public static final int abc_tooltip = 0x7f0c002b;
    public static final int activity_base_notch = 0x7f0c002c;
    /**
     * The values jump from 0x7f0c002c to 0x7f0c0033 here, and more jumps follow below, so they do
     * not form a dense range that can be walked by adding one.
     */
    public static final int activity_privacy = 0x7f0c0033;
    public static final int album_activity_album_light = 0x7f0c0036;
    public static final int album_activity_gallery = 0x7f0c0037;
    public static final int album_activity_null = 0x7f0c0038;
    public static final int album_dialog_floder = 0x7f0c003a;
    public static final int album_dialog_loading = 0x7f0c003b;
    public static final int album_item_content_button = 0x7f0c003c;
    public static final int album_item_content_image = 0x7f0c003d;
    public static final int album_item_content_video = 0x7f0c003e;
    public static final int album_item_dialog_folder = 0x7f0c003f;
    /**
     * Though listed after album_item_dialog_folder, this value (0x7f0c0039) falls between
     * album_activity_null and album_dialog_floder. Declaration order is therefore not strictly
     * value order, and any search must compare values rather than positions.
     */
    public static final int album_content_album = 0x7f0c0039;
    public static final int applovin_card_media_view = 0x7f0c0040;
    public static final int applovin_card_replay_overlay = 0x7f0c0041;
    public static final int applovin_card_view = 0x7f0c0042;
    public static final int browser_actions_context_menu_page = 0x7f0c0043;
    public static final int browser_actions_context_menu_row = 0x7f0c0044;
    public static final int button_imagetext = 0x7f0c0045;
    public static final int button_imagetext_new = 0x7f0c0046;
    public static final int crop_image_activity = 0x7f0c0048;
    public static final int crop_image_view = 0x7f0c0049;
    public static final int custom_dialog = 0x7f0c004a;
    public static final int design_bottom_navigation_item = 0x7f0c004b;
    public static final int design_bottom_sheet_dialog = 0x7f0c004c;
    public static final int design_layout_snackbar = 0x7f0c004d;
    public static final int design_layout_snackbar_include = 0x7f0c004e;
    public static final int design_layout_tab_icon = 0x7f0c004f;
    public static final int design_layout_tab_text = 0x7f0c0050;
    public static final int design_menu_item_action_area = 0x7f0c0051;
    public static final int design_navigation_item = 0x7f0c0052;
    public static final int design_navigation_item_header = 0x7f0c0053;
    public static final int design_navigation_item_separator = 0x7f0c0054;
    public static final int design_navigation_item_subheader = 0x7f0c0055;
    public static final int design_navigation_menu = 0x7f0c0056;
    public static final int design_navigation_menu_item = 0x7f0c0057;
    public static final int design_text_input_end_icon = 0x7f0c0058;
    public static final int design_text_input_start_icon = 0x7f0c0059;
    public static final int dialog_edittext = 0x7f0c005a;
    public static final int dlg_normal_root = 0x7f0c005b;
    public static final int embedded_transport_controls = 0x7f0c005c;
    public static final int full_transport_controls = 0x7f0c005d;
    /**
     * From here the values run without a break up to notification_template_part_time at
     * 0x7f0c00b4.
     */
    public static final int isb_indicator = 0x7f0c0063;
    public static final int list_item_detail = 0x7f0c0064;
    public static final int list_item_right_detail = 0x7f0c0065;
    public static final int list_section = 0x7f0c0066;
    public static final int max_native_ad_banner_icon_and_text_layout = 0x7f0c0067;
    public static final int max_native_ad_banner_view = 0x7f0c0068;
    public static final int max_native_ad_leader_view = 0x7f0c0069;
    public static final int max_native_ad_media_banner_view = 0x7f0c006a;
    public static final int max_native_ad_mrec_view = 0x7f0c006b;
    public static final int max_native_ad_vertical_banner_view = 0x7f0c006c;
    public static final int max_native_ad_vertical_leader_view = 0x7f0c006d;
    public static final int max_native_ad_vertical_media_banner_view = 0x7f0c006e;
    public static final int md_dialog_basic = 0x7f0c006f;
    public static final int md_dialog_basic_check = 0x7f0c0070;
    public static final int md_dialog_custom = 0x7f0c0071;
    public static final int md_dialog_input = 0x7f0c0072;
    public static final int md_dialog_input_check = 0x7f0c0073;
    public static final int md_dialog_list = 0x7f0c0074;
    public static final int md_dialog_list_check = 0x7f0c0075;
    public static final int md_dialog_progress = 0x7f0c0076;
    public static final int md_dialog_progress_indeterminate = 0x7f0c0077;
    public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0c0078;
    public static final int md_listitem = 0x7f0c0079;
    public static final int md_listitem_multichoice = 0x7f0c007a;
    public static final int md_listitem_singlechoice = 0x7f0c007b;
    public static final int md_stub_actionbuttons = 0x7f0c007c;
    public static final int md_stub_progress = 0x7f0c007d;
    public static final int md_stub_progress_indeterminate = 0x7f0c007e;
    public static final int md_stub_progress_indeterminate_horizontal = 0x7f0c007f;
    public static final int md_stub_titleframe = 0x7f0c0080;
    public static final int md_stub_titleframe_lesspadding = 0x7f0c0081;
    public static final int media_controller = 0x7f0c0082;
    public static final int mediation_debugger_activity = 0x7f0c0083;
    public static final int mediation_debugger_detail_activity = 0x7f0c0084;
    public static final int mediation_debugger_multi_ad_activity = 0x7f0c0085;
    public static final int minimal_transport_controls = 0x7f0c0086;
    public static final int mtrl_alert_dialog = 0x7f0c0087;
    public static final int mtrl_alert_dialog_actions = 0x7f0c0088;
    public static final int mtrl_alert_dialog_title = 0x7f0c0089;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c008a;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c008b;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c008c;
    public static final int mtrl_calendar_day = 0x7f0c008d;
    public static final int mtrl_calendar_day_of_week = 0x7f0c008e;
    public static final int mtrl_calendar_days_of_week = 0x7f0c008f;
    public static final int mtrl_calendar_horizontal = 0x7f0c0090;
    public static final int mtrl_calendar_month = 0x7f0c0091;
    public static final int mtrl_calendar_month_labeled = 0x7f0c0092;
    public static final int mtrl_calendar_month_navigation = 0x7f0c0093;
    public static final int mtrl_calendar_months = 0x7f0c0094;
    public static final int mtrl_calendar_vertical = 0x7f0c0095;
    public static final int mtrl_calendar_year = 0x7f0c0096;
    public static final int mtrl_layout_snackbar = 0x7f0c0097;
    public static final int mtrl_layout_snackbar_include = 0x7f0c0098;
    public static final int mtrl_picker_actions = 0x7f0c0099;
    public static final int mtrl_picker_dialog = 0x7f0c009a;
    public static final int mtrl_picker_fullscreen = 0x7f0c009b;
    public static final int mtrl_picker_header_dialog = 0x7f0c009c;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c009d;
    public static final int mtrl_picker_header_selection_text = 0x7f0c009e;
    public static final int mtrl_picker_header_title_text = 0x7f0c009f;
    public static final int mtrl_picker_header_toggle = 0x7f0c00a0;
    public static final int mtrl_picker_text_input_date = 0x7f0c00a1;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c00a2;
    public static final int music_with_title_landscape = 0x7f0c00a3;
    public static final int music_with_title_portrait = 0x7f0c00a4;
    public static final int music_without_title = 0x7f0c00a5;
    public static final int notification_action = 0x7f0c00a6;
    public static final int notification_action_tombstone = 0x7f0c00a7;
    public static final int notification_media_action = 0x7f0c00a8;
    public static final int notification_media_cancel_action = 0x7f0c00a9;
    public static final int notification_template_big_media = 0x7f0c00aa;
    public static final int notification_template_big_media_custom = 0x7f0c00ab;
    public static final int notification_template_big_media_narrow = 0x7f0c00ac;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c00ad;
    public static final int notification_template_custom_big = 0x7f0c00ae;
    public static final int notification_template_icon_group = 0x7f0c00af;
    public static final int notification_template_lines_media = 0x7f0c00b0;
    public static final int notification_template_media = 0x7f0c00b1;
    public static final int notification_template_media_custom = 0x7f0c00b2;
    public static final int notification_template_part_chronometer = 0x7f0c00b3;
    public static final int notification_template_part_time = 0x7f0c00b4;
    /**
     * From here to the end the steps are mostly one, with single skips such as 0x7f0c00ba to
     * 0x7f0c00bc.
     */
    public static final int select_dialog_item_material = 0x7f0c00b6;
    public static final int select_dialog_multichoice_material = 0x7f0c00b7;
    public static final int select_dialog_singlechoice_material = 0x7f0c00b8;
    public static final int settings_list = 0x7f0c00b9;
    public static final int settings_list_item = 0x7f0c00ba;
    public static final int stars = 0x7f0c00bc;
    public static final int stars_unlockfilter = 0x7f0c00bd;
    public static final int style_dialog_header_icon = 0x7f0c00be;
    public static final int style_dialog_header_title = 0x7f0c00bf;
    public static final int sub_settings_list_item = 0x7f0c00c0;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c00c1;
    public static final int test_action_chip = 0x7f0c00c2;
    public static final int test_design_checkbox = 0x7f0c00c3;
    public static final int test_reflow_chipgroup = 0x7f0c00c4;
    public static final int test_toolbar = 0x7f0c00c5;
    public static final int test_toolbar_custom_background = 0x7f0c00c6;
    public static final int test_toolbar_elevation = 0x7f0c00c7;
    public static final int test_toolbar_surface = 0x7f0c00c8;
    public static final int text_view_with_line_height_from_appearance = 0x7f0c00c9;
    public static final int text_view_with_line_height_from_layout = 0x7f0c00ca;
    public static final int text_view_with_line_height_from_style = 0x7f0c00cb;
    public static final int text_view_with_theme_line_height = 0x7f0c00cc;
    public static final int text_view_without_line_height = 0x7f0c00cd;
    public static final int view_apppurchase = 0x7f0c00cf;
    public static final int view_checkbox_preference = 0x7f0c00d1;
    public static final int view_color_preference = 0x7f0c00d2;
    public static final int view_fivestar_custom = 0x7f0c00d4;
    public static final int view_gift_nativead_admob = 0x7f0c00d5;
    public static final int view_gift_nativead_applovin = 0x7f0c00d6;
    public static final int view_gift_nativead_fb = 0x7f0c00d7;
    public static final int view_icon = 0x7f0c00d9;
    public static final int view_nativead = 0x7f0c00dc;
    public static final int view_nativead_admob = 0x7f0c00dd;
    public static final int view_nativead_admob_icon = 0x7f0c00de;
    public static final int view_nativead_admob_white = 0x7f0c00df;
    public static final int view_nativead_applovin = 0x7f0c00e0;
    public static final int view_nativead_icon = 0x7f0c00e1;
    public static final int view_popup_fivestar = 0x7f0c00e3;
    public static final int view_preference_category = 0x7f0c00e4;
    public static final int view_purchasedetail_filter_item = 0x7f0c00e5;
    public static final int view_purchasedetail_item = 0x7f0c00e6;
    public static final int view_right_icon_preference = 0x7f0c00e7;
    public static final int view_seekbar_preference = 0x7f0c00e8;
    public static final int view_sendmail_custom = 0x7f0c00e9;
    public static final int view_standard_preference = 0x7f0c00ea;
    public static final int view_switch_preference = 0x7f0c00eb;
    public static final int view_text_input_preference = 0x7f0c00ec;
    public static final int view_title_summary = 0x7f0c00ed;
    public static final int view_type_recylerview = 0x7f0c00ee;
    /**
     * The largest value in the class, 0x7f0c00f2.
     */
    public static final int xpopup_purchasedetail = 0x7f0c00f2;
}
