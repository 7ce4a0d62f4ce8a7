/*
 * Maps 295 identifier names to fixed int values and does nothing else: there are no methods, no
 * instance state and no logic beyond the literals. Each field is a static final int set from a
 * literal, which makes it a compile-time constant, so javac copies the number into every class
 * that reads it; a value changed here reaches callers only after they are recompiled too. Names
 * are declared in ascending String.compareTo order and values rise strictly with them, from
 * 2131230736 to 2131231251, so no two names share a value.
 */
package unnamed;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry nothing, since every member is static. Because the fields are constant
 * variables, they can serve as case labels in a switch, where two equal labels would not compile;
 * the strictly rising values mean no two names from this class collide that way.
 */
public final class DrawableResources {
    /**
     * This name sorts first because the underscore (code 95) comes before every lowercase letter
     * (97 and up); it holds the smallest value in the table, and the numbering of the block below
     * continues directly from it.
     */
    public static final int _xpopup_shadow = 2131230736;
    /**
     * The 86 names sharing this prefix take 2131230737 through 2131230822 with no skipped value,
     * so together with the constant above the first 87 fields form one unbroken block; 2131230822
     * − 2131230736 = 86, one less than the count, which is how a gapless run can be checked.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230737;
    public static final int abc_action_bar_item_background_material = 2131230738;
    public static final int abc_btn_borderless_material = 2131230739;
    public static final int abc_btn_check_material = 2131230740;
    public static final int abc_btn_check_material_anim = 2131230741;
    /**
     * Digits in a name are only part of the identifier: the _000 and _015 suffixes here get
     * consecutive values 2131230742 and 2131230743 from their sorted position, not from anything
     * derived from those digits.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230742;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230743;
    public static final int abc_btn_colored_material = 2131230744;
    public static final int abc_btn_default_mtrl_shape = 2131230745;
    public static final int abc_btn_radio_material = 2131230746;
    public static final int abc_btn_radio_material_anim = 2131230747;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230748;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230749;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230750;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230751;
    public static final int abc_cab_background_internal_bg = 2131230752;
    public static final int abc_cab_background_top_material = 2131230753;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230754;
    public static final int abc_control_background_material = 2131230755;
    public static final int abc_dialog_material_background = 2131230756;
    public static final int abc_edit_text_material = 2131230757;
    public static final int abc_ic_ab_back_material = 2131230758;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230759;
    public static final int abc_ic_clear_material = 2131230760;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230761;
    public static final int abc_ic_go_search_api_material = 2131230762;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230763;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230764;
    public static final int abc_ic_menu_overflow_material = 2131230765;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230766;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230767;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230768;
    public static final int abc_ic_search_api_material = 2131230769;
    public static final int abc_ic_star_black_16dp = 2131230770;
    public static final int abc_ic_star_black_36dp = 2131230771;
    public static final int abc_ic_star_black_48dp = 2131230772;
    public static final int abc_ic_star_half_black_16dp = 2131230773;
    public static final int abc_ic_star_half_black_36dp = 2131230774;
    public static final int abc_ic_star_half_black_48dp = 2131230775;
    public static final int abc_ic_voice_search_api_material = 2131230776;
    public static final int abc_item_background_holo_dark = 2131230777;
    public static final int abc_item_background_holo_light = 2131230778;
    public static final int abc_list_divider_material = 2131230779;
    public static final int abc_list_divider_mtrl_alpha = 2131230780;
    public static final int abc_list_focused_holo = 2131230781;
    public static final int abc_list_longpressed_holo = 2131230782;
    public static final int abc_list_pressed_holo_dark = 2131230783;
    public static final int abc_list_pressed_holo_light = 2131230784;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230785;
    public static final int abc_list_selector_background_transition_holo_light = 2131230786;
    public static final int abc_list_selector_disabled_holo_dark = 2131230787;
    public static final int abc_list_selector_disabled_holo_light = 2131230788;
    public static final int abc_list_selector_holo_dark = 2131230789;
    public static final int abc_list_selector_holo_light = 2131230790;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230791;
    public static final int abc_popup_background_mtrl_mult = 2131230792;
    public static final int abc_ratingbar_indicator_material = 2131230793;
    public static final int abc_ratingbar_material = 2131230794;
    public static final int abc_ratingbar_small_material = 2131230795;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230796;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230797;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230798;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230799;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230800;
    public static final int abc_seekbar_thumb_material = 2131230801;
    public static final int abc_seekbar_tick_mark_material = 2131230802;
    public static final int abc_seekbar_track_material = 2131230803;
    public static final int abc_spinner_mtrl_am_alpha = 2131230804;
    public static final int abc_spinner_textfield_background_material = 2131230805;
    public static final int abc_switch_thumb_material = 2131230806;
    public static final int abc_switch_track_mtrl_alpha = 2131230807;
    public static final int abc_tab_indicator_material = 2131230808;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230809;
    public static final int abc_text_cursor_material = 2131230810;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230811;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230812;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230813;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230814;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230815;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230816;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230817;
    public static final int abc_textfield_default_mtrl_alpha = 2131230818;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230819;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230820;
    public static final int abc_textfield_search_material = 2131230821;
    /**
     * After this value the numbering skips nine integers, 2131230823 through 2131230831, none of
     * which is declared in this class; the table has 34 such holes in all.
     */
    public static final int abc_vector_test = 2131230822;
    /**
     * The 34 names sharing the next prefix run without gaps from 2131230832 to 2131230865 (865 −
     * 832 = 33). Those with mediation in the middle are ordered by the word that follows it, which
     * is why their values climb one by one in alphabetical order of that word.
     */
    public static final int applovin_card_learn_more = 2131230832;
    public static final int applovin_card_muted = 2131230833;
    public static final int applovin_card_replay = 2131230834;
    public static final int applovin_card_unmuted = 2131230835;
    public static final int applovin_ic_check_mark = 2131230836;
    public static final int applovin_ic_disclosure_arrow = 2131230837;
    public static final int applovin_ic_mediation_adcolony_network = 2131230838;
    public static final int applovin_ic_mediation_admob_network = 2131230839;
    public static final int applovin_ic_mediation_amazon_network = 2131230840;
    public static final int applovin_ic_mediation_applovin_network = 2131230841;
    public static final int applovin_ic_mediation_chartboost_network = 2131230842;
    public static final int applovin_ic_mediation_facebook_mediate = 2131230843;
    public static final int applovin_ic_mediation_fyber_network = 2131230844;
    public static final int applovin_ic_mediation_google_ad_manager_network = 2131230845;
    public static final int applovin_ic_mediation_hyprmx_network = 2131230846;
    public static final int applovin_ic_mediation_inmobi_network = 2131230847;
    public static final int applovin_ic_mediation_ironsource_network = 2131230848;
    public static final int applovin_ic_mediation_maio_network = 2131230849;
    public static final int applovin_ic_mediation_mintegral_network = 2131230850;
    public static final int applovin_ic_mediation_mytarget_network = 2131230851;
    public static final int applovin_ic_mediation_nend_network = 2131230852;
    public static final int applovin_ic_mediation_ogury_presage_network = 2131230853;
    public static final int applovin_ic_mediation_pangle_network = 2131230854;
    public static final int applovin_ic_mediation_placeholder_network = 2131230855;
    public static final int applovin_ic_mediation_smaato_network = 2131230856;
    public static final int applovin_ic_mediation_snap_network = 2131230857;
    public static final int applovin_ic_mediation_tapjoy_network = 2131230858;
    public static final int applovin_ic_mediation_tiktok_network = 2131230859;
    public static final int applovin_ic_mediation_unity_network = 2131230860;
    public static final int applovin_ic_mediation_verizon_network = 2131230861;
    public static final int applovin_ic_mediation_vungle_network = 2131230862;
    public static final int applovin_ic_mediation_yandex_network = 2131230863;
    public static final int applovin_ic_white_small = 2131230864;
    public static final int applovin_ic_x_mark = 2131230865;
    /**
     * These two names take 2131230870 and 2131230871, leaving 2131230866 to 2131230869 unused
     * after the block above and three more values, up to 2131230874, unused before the next name.
     */
    public static final int avd_hide_password = 2131230870;
    public static final int avd_show_password = 2131230871;
    /**
     * The background names from here to the star one fill the range 2131230875 to 2131230916 only
     * in part: 20 names over a span of 42 values. The largest hole, twelve values from 2131230884
     * to 2131230895, falls between the last ripple name and the five-star name; admob sorts before
     * ads because m precedes s.
     */
    public static final int bg_admob_ads = 2131230875;
    public static final int bg_ads = 2131230876;
    public static final int bg_applovin_ads = 2131230877;
    public static final int bg_apppurchase_buy = 2131230878;
    public static final int bg_apppurchase_watchads = 2131230879;
    public static final int bg_bgscale = 2131230880;
    public static final int bg_btn_ripple = 2131230881;
    public static final int bg_btn_ripple_rectangle = 2131230882;
    public static final int bg_btn_ripple_white = 2131230883;
    public static final int bg_fivestar = 2131230896;
    public static final int bg_icon_mask_black = 2131230898;
    public static final int bg_icon_mask_black_flip = 2131230899;
    public static final int bg_masktypebutton = 2131230901;
    public static final int bg_nativead = 2131230902;
    public static final int bg_nativead_icon = 2131230903;
    public static final int bg_nativead_logoad = 2131230904;
    public static final int bg_nativead_white = 2131230905;
    public static final int bg_purchase = 2131230913;
    public static final int bg_rate_on_googleplay = 2131230915;
    public static final int bg_star = 2131230916;
    /**
     * The eight names from here pair a checked or on state with its animated transition, and their
     * values come in two runs of four, 2131230922–2131230925 and 2131230928–2131230931, with
     * 2131230926 and 2131230927 unused between them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230922;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230923;
    public static final int btn_checkbox_unchecked_mtrl = 2131230924;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230925;
    public static final int btn_radio_off_mtrl = 2131230928;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230929;
    public static final int btn_radio_on_mtrl = 2131230930;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230931;
    /**
     * From this name to the last custom one, 26 names take every value from 2131230936 to
     * 2131230961. The sign-in button variants fall in dark, disabled, light order within the icon
     * group and then the text group because that is their String order, not any grouping by style.
     */
    public static final int coffee_new = 2131230936;
    public static final int common_full_open_on_phone = 2131230937;
    public static final int common_google_signin_btn_icon_dark = 2131230938;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230939;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230940;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230941;
    public static final int common_google_signin_btn_icon_disabled = 2131230942;
    public static final int common_google_signin_btn_icon_light = 2131230943;
    public static final int common_google_signin_btn_icon_light_focused = 2131230944;
    public static final int common_google_signin_btn_icon_light_normal = 2131230945;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230946;
    public static final int common_google_signin_btn_text_dark = 2131230947;
    public static final int common_google_signin_btn_text_dark_focused = 2131230948;
    public static final int common_google_signin_btn_text_dark_normal = 2131230949;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230950;
    public static final int common_google_signin_btn_text_disabled = 2131230951;
    public static final int common_google_signin_btn_text_light = 2131230952;
    public static final int common_google_signin_btn_text_light_focused = 2131230953;
    public static final int common_google_signin_btn_text_light_normal = 2131230954;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230955;
    public static final int crop_image_menu_flip = 2131230956;
    public static final int crop_image_menu_rotate_left = 2131230957;
    public static final int crop_image_menu_rotate_right = 2131230958;
    public static final int custom_indicator_bg_oval = 2131230959;
    public static final int custom_progress = 2131230960;
    public static final int custom_progress_thumb = 2131230961;
    /**
     * The six names with this prefix take 2131230965 to 2131230970, leaving three values after the
     * last custom name; then a two-value hole (2131230971–2131230972) and a one-value hole
     * (2131230974) surround the empty-photo name.
     */
    public static final int design_bottom_navigation_item_background = 2131230965;
    public static final int design_fab_background = 2131230966;
    public static final int design_ic_visibility = 2131230967;
    public static final int design_ic_visibility_off = 2131230968;
    public static final int design_password_eye = 2131230969;
    public static final int design_snackbar_background = 2131230970;
    public static final int empty_photo = 2131230973;
    public static final int focus_succeed = 2131230975;
    public static final int googleg_disabled_color_18 = 2131230976;
    /**
     * After this value the numbering jumps fifteen integers, 2131230978 through 2131230992, one of
     * two holes of that size in the table.
     */
    public static final int googleg_standard_color_18 = 2131230977;
    public static final int grav_bubble_background = 2131230993;
    public static final int grav_robot = 2131230994;
    /**
     * A double underscore sorts ahead of ic_aspect_ratio because the underscore (95) precedes a
     * (97); the digits after it are part of the name only and have no bearing on its value.
     */
    public static final int ic__556744 = 2131230995;
    public static final int ic_aspect_ratio = 2131230996;
    public static final int ic_audiotrack = 2131230997;
    public static final int ic_calendar_black_24dp = 2131230998;
    /**
     * This value follows 2131230998 directly above, so 2131230999 is unused; single-value holes of
     * the same kind appear at 2131231013, 2131231031 and, just after this prefix ends, 2131231036.
     */
    public static final int ic_check = 2131231000;
    public static final int ic_chevron_left = 2131231001;
    public static final int ic_chevron_right = 2131231002;
    public static final int ic_clear_black_24dp = 2131231003;
    public static final int ic_default_album_image = 2131231004;
    public static final int ic_edit_black_24dp = 2131231005;
    public static final int ic_forward_30 = 2131231006;
    public static final int ic_fullscreen = 2131231007;
    public static final int ic_fullscreen_exit = 2131231008;
    public static final int ic_help = 2131231009;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231010;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231011;
    public static final int ic_launch = 2131231012;
    public static final int ic_menu_arrow_down_black_24dp = 2131231014;
    public static final int ic_menu_arrow_up_black_24dp = 2131231015;
    public static final int ic_mopub_close_button = 2131231016;
    public static final int ic_mopub_skip_button = 2131231017;
    public static final int ic_mtrl_checked_circle = 2131231018;
    public static final int ic_mtrl_chip_checked_black = 2131231019;
    public static final int ic_mtrl_chip_checked_circle = 2131231020;
    public static final int ic_mtrl_chip_close_circle = 2131231021;
    public static final int ic_pause_circle_filled = 2131231022;
    public static final int ic_play_circle_filled = 2131231023;
    public static final int ic_replay_circle_filled = 2131231024;
    public static final int ic_rewind_10 = 2131231025;
    public static final int ic_sd = 2131231026;
    public static final int ic_settings = 2131231027;
    public static final int ic_skip_next = 2131231028;
    public static final int ic_skip_previous = 2131231029;
    public static final int ic_speed = 2131231030;
    public static final int ic_stat_ic_notification = 2131231032;
    public static final int ic_subtitle_off = 2131231033;
    public static final int ic_subtitle_on = 2131231034;
    public static final int ic_unmute = 2131231035;
    /**
     * Names starting icon_ follow the ic_ ones because the fourth character compares the
     * underscore (95) against o (111). These 12 names are spread thinly from 2131231037 to
     * 2131231112, with holes of 4, 28, 4, 1, 20 and 7 values between them.
     */
    public static final int icon_adlogo = 2131231037;
    public static final int icon_back = 2131231042;
    public static final int icon_back_white = 2131231043;
    /**
     * The 28 unused values 2131231044 to 2131231071 before this name form the second-largest hole
     * in the table, and the five five-star names then run consecutively from 2131231072 to
     * 2131231076.
     */
    public static final int icon_fivestar_arrow = 2131231072;
    public static final int icon_fivestar_arrow_black = 2131231073;
    public static final int icon_fivestar_close = 2131231074;
    public static final int icon_fivestar_close_black = 2131231075;
    public static final int icon_fivestar_topimage = 2131231076;
    public static final int icon_giftads_close = 2131231081;
    public static final int icon_hand = 2131231083;
    public static final int icon_seekbar_thumb = 2131231104;
    public static final int icon_star_res = 2131231112;
    /**
     * After the last icon_ value, eleven values 2131231113 to 2131231123 are skipped. From here
     * the numbering stays consecutive through 2131231127 and, after two more skipped values, for
     * 29 names from 2131231130 to 2131231158.
     */
    public static final int isb_indicator_rounded_corners = 2131231124;
    public static final int isb_indicator_square_corners = 2131231125;
    public static final int kodak_new = 2131231126;
    public static final int lib_rate_tip = 2131231127;
    /**
     * Within this prefix a name and its _dark form sit side by side only when nothing sorts
     * between them; the selected and selector pairs do, at 2131231130/2131231131 and
     * 2131231132/2131231133, because appending _dark places the longer name directly after the
     * bare one.
     */
    public static final int md_btn_selected = 2131231130;
    public static final int md_btn_selected_dark = 2131231131;
    public static final int md_btn_selector = 2131231132;
    public static final int md_btn_selector_dark = 2131231133;
    public static final int md_btn_selector_ripple = 2131231134;
    public static final int md_btn_selector_ripple_dark = 2131231135;
    public static final int md_btn_shape = 2131231136;
    public static final int md_item_selected = 2131231137;
    public static final int md_item_selected_dark = 2131231138;
    public static final int md_nav_back = 2131231139;
    public static final int md_selector = 2131231140;
    public static final int md_selector_dark = 2131231141;
    public static final int md_transparent = 2131231142;
    /**
     * Names starting media sort after the md ones because d (100) comes before e (101) at the
     * second character, so this group of five begins at 2131231143, directly after the last md_
     * value.
     */
    public static final int media_session_service_notification_ic_music_note = 2131231143;
    public static final int media_session_service_notification_ic_pause = 2131231144;
    public static final int media_session_service_notification_ic_play = 2131231145;
    public static final int media_session_service_notification_ic_skip_to_next = 2131231146;
    public static final int media_session_service_notification_ic_skip_to_previous = 2131231147;
    public static final int mtrl_dialog_background = 2131231148;
    public static final int mtrl_dropdown_arrow = 2131231149;
    public static final int mtrl_ic_arrow_drop_down = 2131231150;
    public static final int mtrl_ic_arrow_drop_up = 2131231151;
    public static final int mtrl_ic_cancel = 2131231152;
    public static final int mtrl_ic_error = 2131231153;
    public static final int mtrl_popupmenu_background = 2131231154;
    public static final int mtrl_popupmenu_background_dark = 2131231155;
    public static final int mtrl_tabs_default_indicator = 2131231156;
    public static final int mute_to_unmute = 2131231157;
    public static final int navigation_empty_icon = 2131231158;
    /**
     * The notification names run from 2131231161 to 2131231172, with 2131231159 and 2131231160
     * skipped before them; notify sorts after notification because i (105) precedes y (121), so it
     * takes the last value of that run.
     */
    public static final int notification_action_background = 2131231161;
    public static final int notification_bg = 2131231162;
    public static final int notification_bg_low = 2131231163;
    public static final int notification_bg_low_normal = 2131231164;
    public static final int notification_bg_low_pressed = 2131231165;
    public static final int notification_bg_normal = 2131231166;
    public static final int notification_bg_normal_pressed = 2131231167;
    public static final int notification_icon_background = 2131231168;
    public static final int notification_template_icon_bg = 2131231169;
    public static final int notification_template_icon_low_bg = 2131231170;
    public static final int notification_tile_bg = 2131231171;
    public static final int notify_panel_notification_icon_bg = 2131231172;
    /**
     * Two values, 2131231173 and 2131231174, are skipped before this pair, and 36 values,
     * 2131231177 through 2131231212, go unused after it: the largest hole in the table.
     */
    public static final int purchase_filter = 2131231175;
    public static final int purchase_noads = 2131231176;
    /**
     * The remaining names are sparse: pairs at 2131231213/2131231214, 2131231218/2131231219,
     * 2131231231/2131231232 and 2131231248/2131231249, with 3, 11 and 15 values skipped between
     * pairs.
     */
    public static final int rounded_button = 2131231213;
    public static final int rounded_text_view_border = 2131231214;
    public static final int star_empty = 2131231218;
    public static final int star_full = 2131231219;
    public static final int test_custom_background = 2131231231;
    public static final int title_bar_gradient = 2131231232;
    public static final int tooltip_frame_dark = 2131231248;
    public static final int tooltip_frame_light = 2131231249;
    /**
     * The reversed counterpart of this name holds 2131231157, 94 lower, because values follow name
     * order and mute sorts before unmute; no numeric link ties related names together. This is the
     * largest value, so the span is 2131231251 − 2131230736 + 1 = 516 integers for 295 names,
     * leaving 221 of them undeclared.
     */
    public static final int unmute_to_mute = 2131231251;
}
