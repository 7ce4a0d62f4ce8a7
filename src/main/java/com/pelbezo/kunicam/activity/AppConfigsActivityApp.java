/*
 * Settings screen that wires each row of the config layout to an action in onCreate. Rows restore
 * saved images into the gallery, pick a date for the stored year, day and month, and show the app
 * version. Others share a store link and open the store page, the privacy page, and the system
 * permission and notification screens. restoreImages walks the image folder recursively and copies
 * each image file to a fresh output file. The close button and the home menu item both finish the
 * activity.
 */
package com.pelbezo.kunicam.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Toast;

import com.camerafilter.analogfilter.canoncam.R;
import com.yarolegovich.mp.MaterialRightIconPreference;
import com.yarolegovich.mp.MaterialStandardPreference;
import com.yarolegovich.mp.NewSettingMeterialPreference;

import java.io.File;

import unnamed.PermissionDialogFactory;
import unnamed.PopupOptions;
import unnamed.AdClickHandler;
import unnamed.AppInfoUtils;
import unnamed.CameraHelper;
import unnamed.ErrorReporter;
import unnamed.ImageGalleryManager;
import unnamed.ImageSaver;
import unnamed.ShareUtils;

public class AppConfigsActivityApp extends AppBaseActivity {

    public AppConfigsActivityApp() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_config);

        ImageView back = findViewById(R.id.closebutton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Nothing is restored unless the confirm button is pressed; the toast shows after the walk
        // even if some files failed, since restoreImages reports each failure itself.
        findViewById(R.id.recoverybutton).setOnClickListener(view -> {
            PopupOptions.PopupBuilder popupBuilder =
                    new PopupOptions.PopupBuilder(AppConfigsActivityApp.this);
            popupBuilder.setupConfirm("", "Do you need to recover data?", getResources().getString(org.wysaid.library.R.string.cancel_new), getResources().getString(org.wysaid.library.R.string.ok_new),
                    () -> {
                        // The walk starts at the configured image folder; restoreImages returns at
                        // once if that folder is missing or not a directory.
                        String imageDirPath = ImageGalleryManager.getInstance().getPathConfig().getImageFolderPath();
                        File tmpFile = new File(imageDirPath);
                        restoreImages(tmpFile);
                        Toast.makeText(AppConfigsActivityApp.this, org.wysaid.library.R.string.restore_success, Toast.LENGTH_SHORT).show();
                    }, null, false).show();
        });

        final NewSettingMeterialPreference yearPreference = this.findViewById(R.id.currentyearsetview);
        yearPreference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the stored year, month and day, so the month read back here
                // must use the same zero-based form the callback saves.
                DatePickerDialog dialog = new DatePickerDialog(AppConfigsActivityApp.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Saves the year as a string, then the day, then the zero-based month
                        // DatePicker gives (0 for January); only the year is shown on the row.
                        CameraHelper.saveYearFormat(AppConfigsActivityApp.this, String.valueOf(year));
                        CameraHelper.saveCurrentDay(AppConfigsActivityApp.this, dayOfMonth);
                        CameraHelper.saveCurrentMonth(AppConfigsActivityApp.this, month);
                        yearPreference.setRightValue(String.valueOf(year));

                    }
                }, CameraHelper.getYear(AppConfigsActivityApp.this), CameraHelper.getCurrentMonth(AppConfigsActivityApp.this), CameraHelper.getCurrentDay(AppConfigsActivityApp.this));

                dialog.show();
            }
        });


        MaterialStandardPreference versionPrefer = this.findViewById(R.id.currentversion);
        try {
            // If the package lookup fails, the trace is printed and the row keeps its layout
            // title.
            versionPrefer.setTitle("Current version: " + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        Button tellfriend = this.findViewById(R.id.tellfriends);
        tellfriend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    String appName = AppInfoUtils.getAppName(AppConfigsActivityApp.this);
                    String appPackage = AppInfoUtils.getAppPackageName(AppConfigsActivityApp.this);
                    // The store link is built from the installed package name, so it points at
                    // this app's own listing.
                    String stringToShare = "Download " + appName + " for free in Google play ：https://play.google.com/store/apps/details?id=" + appPackage;
                    ShareUtils.shareText(AppConfigsActivityApp.this, stringToShare);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });

        Button fivestar = this.findViewById(R.id.ratefivestarr);
        fivestar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AdClickHandler.openStorePage(AppConfigsActivityApp.this);
            }
        });

        MaterialRightIconPreference currenPrivacy = this.findViewById(R.id.privacy_policy);
        currenPrivacy.setOnClickListener(view -> {
            try {
                // Any failure, such as no installed app able to open the link, is reported and the
                // screen stays open.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy")));
            } catch (Throwable t) {
                ErrorReporter.reportError(t);
            }
        });

        findViewById(R.id.permissionopenbutton).setOnClickListener(view -> PermissionDialogFactory.openAppPermissionSettings(this));
        findViewById(R.id.systemnotifibutton).setOnClickListener(view -> PermissionDialogFactory.openNotificationSettings(this));
    }

    /**
     * Home in the action bar finishes the activity like the close button; other items go to the
     * base class.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies each image file under rootFile, at any depth, to a new output file and tells the
     * media scanner about it. A null, missing or non-directory root does nothing.
     */
    public void restoreImages(File rootFile) {
        try {
            if (rootFile == null) {
                return;
            }
            if (!rootFile.exists()) {
                return;
            }
            if (!rootFile.isDirectory()) {
                return;
            }
            File[] subFiles = rootFile.listFiles();
            // listFiles returns null on an I/O error; the loop then throws and the outer catch
            // ends the walk.
            for (File curFile : subFiles) {
                if (curFile.isFile()) {
                    try {
                        // The test looks for jpg or png anywhere in the full path, so a file
                        // inside a folder whose name contains either string also matches.
                        if (curFile.getAbsolutePath().contains("jpg") || curFile.getAbsolutePath().contains("png")) {
                            File targetFile = ImageSaver.getOutputFile(AppConfigsActivityApp.this);
                            ImageSaver.copyFile(curFile.getAbsolutePath(), targetFile.getAbsolutePath());
                            ImageSaver.notifyMediaScanner(targetFile.getAbsolutePath(), AppConfigsActivityApp.this);
                        }
                    } catch (Throwable t) {
                        // A failed copy is reported and the loop moves on to the next file.
                        ErrorReporter.reportError(t);
                    }
                } else if (curFile.isDirectory()) {
                    // Subfolders are walked depth-first, and each copied file gets its own new
                    // output file.
                    restoreImages(curFile);
                }
            }
        } catch (Throwable t) {
        }
    }
}
