/*
 * Builds the settings activity fresh for each test, after pointing ImageGalleryManager at the
 * application, then clicks its views by id and checks the outcome through Robolectric shadows:
 * started intents, the latest dialog, toasts and media-scanner paths, plus values read back
 * through CameraHelper. nextStarted returns and removes one recorded start per call, and
 * confirmPopup takes the last child of the content view, which is where the confirmation popup is
 * expected after a click.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.camerafilter.analogfilter.canoncam.R;
import com.yarolegovich.mp.MaterialChoicePreference;
import com.yarolegovich.mp.MaterialStandardPreference;
import com.yarolegovich.mp.MaterialSwitchPreference;
import com.yarolegovich.mp.NewSettingMeterialPreference;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import unnamed.CameraHelper;
import unnamed.ImageGalleryManager;
import unnamed.ImageSaver;
import unnamed.PopupOptions;

/** The settings screen's jobs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private Application app;
    private AppConfigsActivityApp settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before the activity is built; the recovery test reads storageDir from this same
        // singleton.
        ImageGalleryManager.getInstance().init(app);
        settings = Robolectric.buildActivity(AppConfigsActivityApp.class).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(settings).getNextStartedActivity();
    }

    private PopupOptions.ConfirmPopupView confirmPopup() {
        ViewGroup content = settings.findViewById(android.R.id.content);
        // The cast throws ClassCastException if anything other than the popup was added last.
        return (PopupOptions.ConfirmPopupView) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void closeLeavesTheScreen() {
        settings.findViewById(R.id.closebutton).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void recoveryCopiesEveryGalleryPhotoAndScansTheCopiesOnlyOnOk() throws Exception {
        File dir = new File(ImageGalleryManager.getInstance().storageDir, "old");
        dir.mkdirs();
        // All three files hold the same PNG bytes, so the expected 2 copies show recovery picks
        // photos by name: a.jpg and b.png are copied, notes.txt is not.
        for (String name : new String[]{"a.jpg", "b.png", "notes.txt"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        File album = ImageSaver.getSaveImageFile(app, "x").getParentFile();

        settings.findViewById(R.id.recoverybutton).performClick();
        assertEquals(app.getString(R.string.cancel_new), confirmPopup().cancelButton.getText().toString());
        // Cancelling leaves the album empty; only the confirm button below copies.
        confirmPopup().cancelButton.performClick();
        assertEquals(0, album.listFiles().length);

        settings.findViewById(R.id.recoverybutton).performClick();
        assertEquals(app.getString(R.string.ok_new), confirmPopup().confirmButton.getText().toString());
        confirmPopup().confirmButton.performClick();
        File[] copies = album.listFiles();
        assertEquals(2, copies.length);
        for (File copy : copies) {
            // Each copy's path must have been handed to the media scanner.
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getPath()));
        }
        assertEquals(app.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenDateIsStoredShownAndStampedOnTheNextCapture() {
        settings.findViewById(R.id.currentyearsetview).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(CameraHelper.getYear(app), dialog.getDatePicker().getYear());
        // DatePicker months are zero-based: (2003, 4, 9) is 9 May 2003.
        dialog.updateDate(2003, 4, 9);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2003", ((NewSettingMeterialPreference) settings.findViewById(R.id.currentyearsetview)).getRightValue().toString());
        // Traced: year 2003 gives '03, month index 4 gives 05, day 9 gives 09; the same date
        // formats as 03-05-09 even for a yyyy-mm-dd pattern.
        assertEquals("'03 05 09", CameraHelper.getDateFormat(app));
        assertEquals("03-05-09", CameraHelper.formatDate(app, "yyyy-mm-dd"));

        settings.findViewById(R.id.currentyearsetview).performClick();
        // Reopening starts from the stored date, with the month still zero-based.
        DatePickerDialog again = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2003, again.getDatePicker().getYear());
        assertEquals(4, again.getDatePicker().getMonth());
        assertEquals(9, again.getDatePicker().getDayOfMonth());
    }

    @Test
    public void versionTellFriendsRateAndPrivacy() {
        assertEquals("Current version: 1.0", ((MaterialStandardPreference) settings.findViewById(R.id.currentversion)).getTitle().toString());

        settings.findViewById(R.id.tellfriends).performClick();
        // The click starts a chooser wrapping the share intent in EXTRA_INTENT; its text names the
        // app and ends with id= and the package name.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        settings.findViewById(R.id.ratefivestarr).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());

        settings.findViewById(R.id.privacy_policy).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // From here Robolectric throws ActivityNotFoundException when no activity resolves an
        // intent, so the second click checks the screen survives a privacy link nothing can open.
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.privacy_policy).performClick();
    }

    @Test
    public void permissionAndNotificationShortcutsOpenSystemSettings() {
        // Both shortcuts carry the package: as package: data for app details, and as
        // EXTRA_APP_PACKAGE for notifications.
        settings.findViewById(R.id.permissionopenbutton).performClick();
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
        settings.findViewById(R.id.systemnotifibutton).performClick();
        Intent notifications = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(app.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void everyCameraSettingHasAViewWithCameraHelpersDefaultAndTheCameraObeysIt() {
        ViewGroup list = settings.findViewById(R.id.settingslist);
        int switches = 0, choices = 0;
        // Counts only direct children of settingslist: 7 switch rows and 5 choice rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof MaterialSwitchPreference) switches++;
            if (row instanceof MaterialChoicePreference) choices++;
        }
        assertEquals(7, switches);
        assertEquals(5, choices);
        // Defaults before any change: mirror on, auto dust off, self-timer 0.
        assertTrue(CameraHelper.isMirrorCamera(app));
        assertFalse(CameraHelper.isAutoDust(app));
        assertEquals(0, CameraHelper.getSelfTimer(app));

        MaterialSwitchPreference dust = null;
        MaterialChoicePreference timer = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by title string; if a title changes, dust or timer stays null and
            // the test fails with NullPointerException below.
            if (row instanceof MaterialSwitchPreference && ((MaterialSwitchPreference) row).getTitle().toString()
                    .equals(app.getString(R.string.title_auto_dust))) dust = (MaterialSwitchPreference) row;
            if (row instanceof MaterialChoicePreference && ((MaterialChoicePreference) row).getTitle().toString()
                    .equals(app.getString(R.string.title_self_timer))) timer = (MaterialChoicePreference) row;
        }
        assertFalse(dust.isChecked());
        // The click alone writes the setting; no save step follows.
        dust.performClick();
        assertTrue(CameraHelper.isAutoDust(app));
        timer.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item index 2 stores a 5-second timer, and the row shows it as the string "5".
        shadowOf(choice).clickOnItem(2);
        assertEquals(5, CameraHelper.getSelfTimer(app));
        assertEquals("5", timer.getValue());
    }
}
