package com.pelbezo.kunicam.activity;

/**
 * The photo editor. Its input is CameraHelper.imageEditState; the flag says the photo came from the
 * album picker rather than from the gallery's own photos.
 */
public class AppImageHandleActivityApp extends AppBaseActivity {
    public static boolean fromAlbum = false;

    public static void setFlag(boolean flag) {
        fromAlbum = flag;
    }
}
