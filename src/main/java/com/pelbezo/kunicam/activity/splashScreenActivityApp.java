/*
 * Startup screen that paints the system bars dark and then defers app-wide setup to a task posted
 * on the progress bar. That task downloads the local config, runs the startup helper and starts an
 * app-open ad whose callback holds the progress bar and points on to AppCameraActivityApp. It then
 * initializes and preloads the ad controller, sets up the gallery manager and the Album library
 * with a custom loader, and caches the camera image size.
 */
package com.pelbezo.kunicam.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import unnamed.AdController;
import unnamed.AlbumProvider;
import unnamed.AppOpenAdManager;
import unnamed.CameraHelper;
import unnamed.ImageGalleryManager;
import unnamed.ImageSizeHolder;
import unnamed.SplashAdCallback;
import unnamed.StartupHelper;
import unnamed.StatusBarStyler;

import galdevio.camera.com.adslib.locads.LocalConfig;

public class splashScreenActivityApp extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.camerafilter.analogfilter.canoncam.R.layout.activity_splashscreen);


        // Bar styling is wrapped in a Throwable catch, so a failure here is printed and startup
        // carries on with the default colors.
        try{
            StatusBarStyler.setStatusBarColor(this, Color.parseColor("#050505"));
            StatusBarStyler.setNavigationBarColor(this, Color.parseColor("#151515"));
            StatusBarStyler.setLightStatusBar(this, false);
        }catch (Throwable e){
            e.printStackTrace();
        }

        // The progress bar's id comes from the mopub R class, so the splash layout must declare a
        // view with that id.
        ProgressBar progressBar = findViewById(com.mopub.mobileads.R.id.progress_bar);

        // Posting puts the setup behind the current message on the main thread, so the layout can
        // appear before the work starts; every step inside still runs on the main thread, in the
        // order written.
        progressBar.post(() -> {
            LocalConfig.instance().downloadConfig(this);
            StartupHelper.init(this);
            AppOpenAdManager.getInstance().fetchAndShowAd(this, AppCameraActivityApp.class, new SplashAdCallback(this,  progressBar));
            AdController.getInstance().init(this);
            AdController.getInstance().preload(this);
            ImageGalleryManager.getInstance().init(this);
            AlbumConfig.Builder config = AlbumConfig.newBuilder(this);
            config.setAlbumLoader(new AlbumProvider());
            // Album gets its configuration, including the loader set just above, before anything
            // else in the app uses the library.
            Album.initialize(config.build());
            ImageSizeHolder.setSize(CameraHelper.getImageSize(this));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
