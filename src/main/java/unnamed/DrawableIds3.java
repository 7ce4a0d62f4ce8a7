package unnamed;

public final class DrawableIds3 {
   public static final int media_session_service_notification_ic_music_note = 2131231143;
   public static final int media_session_service_notification_ic_pause = 2131231144;
   public static final int media_session_service_notification_ic_play = 2131231145;
   public static final int media_session_service_notification_ic_skip_to_next = 2131231146;
   public static final int media_session_service_notification_ic_skip_to_previous = 2131231147;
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
}
