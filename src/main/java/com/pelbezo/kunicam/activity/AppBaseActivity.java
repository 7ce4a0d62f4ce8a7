/*
 * Base activity that adds a purchase dialog and system bar colors on top of the ad-enabled base.
 * The dialog controller is shared by onBackPressed, onPause and showPurchaseDialog. Back closes
 * the dialog first and finishes only when no dialog is showing, and each pause dismisses it.
 * setContentView styles the status and navigation bars after each layout is set, and launchIntent
 * starts activities through the static helper.
 */
package com.pelbezo.kunicam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.camerafilter.analogfilter.canoncam.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PurchaseDetailController;
import unnamed.PurchaseDetailData;
import unnamed.StatusBarStyler;

import galdevio.camera.com.adslib.AdBaseActivity;

public class AppBaseActivity extends AdBaseActivity {

    /**
     * One controller per activity, created with it; both show and dismiss go through this
     * instance.
     */
    public PurchaseDetailController purchaseDialog = new PurchaseDetailController();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void startActivityWithIntent(final Activity currentActivity, Intent intent) {
        currentActivity.startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super: it either closes an open dialog or finishes the activity.
        if (purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed on every pause, so no dialog stays open while the activity is in the
        // background.
        purchaseDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showPurchaseDialog() {
        // The anonymous data supplies the buy action, the preview images and the feature text the
        // dialog shows.
        purchaseDialog.show(this, new PurchaseDetailData() {
            @Override
            public void onPurchaseClick() {
                try {
                    // purchaseUnlock is inherited; any Throwable from it is printed, so the dialog
                    // click does not crash the activity.
                    purchaseUnlock();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            @Override
            public ArrayList<String> getImageList() {
                ArrayList<String> purchaseImages = new ArrayList<String>();
                // Asset URLs of the preview images, copied into a new ArrayList because the method
                // must return that type.
                List<String> images = Arrays.asList("file:///android_asset/purchase/FILTER/purchase_bw5.jpg", "file:///android_asset/purchase/FILTER/purchase_c3.jpg", "file:///android_asset/purchase/FILTER/purchase_c7.jpg", "file:///android_asset/purchase/FILTER/purchase_c8.jpg", "file:///android_asset/purchase/FILTER/purchase_f5.jpg", "file:///android_asset/purchase/FILTER/purchase_h11.jpg", "file:///android_asset/purchase/FILTER/purchase_h14.jpg", "file:///android_asset/purchase/FILTER/purchase_lightleak_16.jpg", "file:///android_asset/purchase/FILTER/purchase_lightleak_17.jpg", "file:///android_asset/purchase/FILTER/purchase_lightleak_19.jpg", "file:///android_asset/purchase/FILTER/purchase_m13.jpg", "file:///android_asset/purchase/FILTER/purchase_p1.jpg", "file:///android_asset/purchase/FILTER/purchase_p6.jpg");
                purchaseImages.addAll(images);
                return purchaseImages;
            }

            @Override
            public String getContent() {
                return "Free to access all future features.\n\n*70+ Professionally designed filters. \n\n*20+ Film scratches and dust. \n\n*40+ Light-leak effects. \n\n*1000+ Color&amp;Gradient effects.\n\n*30+ Lomo retro filters.";
            }

        });
    }

    public void launchIntent(Intent anIntent) {
        startActivityWithIntent(this, anIntent);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The bars are styled after the layout is set; a failure while styling is printed and the
        // layout still shows.
        super.setContentView(layoutResID);
        try {
            StatusBarStyler.setStatusBarColor(this, this.getResources().getColor(R.color.bgcolor_gray_test));
            StatusBarStyler.setNavigationBarColor(this, this.getResources().getColor(R.color.bgcolor_gray_test));
            StatusBarStyler.setLightStatusBar(this, false);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
