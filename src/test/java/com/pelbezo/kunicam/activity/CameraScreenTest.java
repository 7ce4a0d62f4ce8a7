/*
 * Drives the real camera screen under Robolectric and checks its user-facing jobs: filter choice
 * and random filters, flash, camera switch and focus, capture and saving, the self-timer,
 * permissions, orientation, the gallery and settings buttons, the purchase dialog, the first-run
 * guide and double-back exit. Each test opens a fresh screen through openCamera after setUp has
 * prepared preferences, permissions and the gallery store, and advances simulated time with idle
 * so posted and delayed work runs.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;
import com.karumi.dexter.DexterActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.CameraGLSurfaceViewWithFrameRender;

import com.pelbezo.kunicam.view.adapter.GridLines;

import galdevio.camera.com.commonlib.view.AnimationImageView;
import unnamed.CameraHelper;
import unnamed.DelayMenu;
import unnamed.FilterParamType;
import unnamed.ImageGalleryManager;
import unnamed.ImageSaver;
import unnamed.PrefsHelper;
import unnamed.UnlockManager;

/** The camera screen's jobs, driven through the real screen. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {
    /**
     * Granting both permissions lets the screen open without first sending the user to a
     * permission request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Application app;

    /**
     * Runs before every test so each starts from the same preferences, permissions and gallery
     * store.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With the guide flag false the first-run overlay stays away and cannot cover the buttons
        // the tests tap; the guide test sets it back to true itself.
        PrefsHelper.putBoolean(app, "initGuideView", false);
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The gallery store is initialised with the application so capture tests can read its
        // storage folder and saved image list.
        ImageGalleryManager.getInstance().init(app);
    }

    /**
     * Kept so a test can move the screen through later lifecycle steps, as the purchase test does
     * with pause.
     */
    private ActivityController<AppCameraActivityApp> controller;

    /**
     * setup runs create, start and resume; the idle that follows runs work the screen posted
     * during those steps before the test looks at it.
     */
    private AppCameraActivityApp openCamera() {
        controller = Robolectric.buildActivity(AppCameraActivityApp.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Advances Robolectric's main-looper clock by the given milliseconds, running every task due
     * in that span without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static CameraGLSurfaceViewWithFrameRender preview(AppCameraActivityApp camera) {
        return camera.findViewById(R.id.cameraView);
    }

    /**
     * RecyclerView only creates view holders for laid-out positions, so the list is measured and
     * laid out wide enough for many items before a holder is looked up.
     */
    private static RecyclerView filterList(AppCameraActivityApp camera) {
        RecyclerView list = camera.findViewById(R.id.filterlistview);
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        return list;
    }

    private static void tapFilter(AppCameraActivityApp camera, int position) {
        // The item's own click runs the adapter's click handling exactly as a tap would; a
        // position with no laid-out holder would give null here.
        filterList(camera).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Writes into the default shared preferences that the screen reads its settings from; only
     * Boolean and String values are handled, anything else is cast to String.
     */
    private static void setSetting(String key, Object value) {
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply is used before the screen opens, so the value is already there when the screen
        // reads it.
        editor.apply();
    }

    /** Waits for the capture thread to save the photo and its edit state. */
    private static File waitForCapture() throws InterruptedException {
        // Up to 200 rounds, each advancing simulated time by 20 ms and then sleeping 20 ms in real
        // time, give about four seconds for the capture thread, which does not follow simulated
        // time, to finish.
        for (int i = 0; i < 200; i++) {
            idle(20);
            // The first saved image is taken as the new photo, so the gallery store must be empty
            // before the capture.
            if (!ImageGalleryManager.getInstance().images.isEmpty()) {
                return new File(ImageGalleryManager.getInstance().images.get(0).filePath);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no photo saved");
    }

    /**
     * The preview container uses a 3:4 ratio and the grid overlay and preview filter must both
     * follow it.
     */
    @Test
    public void previewIsLaidOutThreeByFourWithGridAndConfig() {
        AppCameraActivityApp camera = openCamera();
        View container = camera.findViewById(R.id.cameraviewcontainer);
        assertEquals("3:4", ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) container.getLayoutParams()).dimensionRatio);
        GridLines grid = camera.findViewById(R.id.gridlinesview);
        assertNotNull(grid.bounds);
        // A grid width divided by 0.75 must equal its height within 2 pixels, for example 720 wide
        // gives 960 high.
        assertEquals(grid.bounds.width() / 0.75f, grid.bounds.height(), 2f);
        // The string the preview received must be exactly what the screen's filter config builds.
        assertEquals(camera.getFilterConfig().buildConfigString(), preview(camera).getFilterConfig());
    }

    /**
     * Tapping the second filter names it, shows its LUT and sends it to the preview; tapping the
     * first filter clears the LUT and resets adjusted parameters.
     */
    @Test
    public void tappingAFilterShowsItsNameSetsItsLutAndOriResets() {
        AppCameraActivityApp camera = openCamera();
        tapFilter(camera, 1);
        TextView name = camera.findViewById(R.id.filternametextview);
        assertEquals("BW5", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("filters/bw5.png", camera.getFilterConfig().lutPath);
        assertTrue(preview(camera).getFilterConfig().contains("@adjust newlut filters/bw5.png"));
        // After 2.5 simulated seconds the filter name label must have hidden itself again.
        idle(2500);
        assertEquals(View.INVISIBLE, name.getVisibility());

        // Contrast is raised first so the later reset to 1 is visible in the assertion.
        camera.getFilterConfig().getFilterParam(FilterParamType.CONTRAST).value = 1.4f;
        tapFilter(camera, 0);
        assertEquals("", camera.getFilterConfig().lutPath);
        assertEquals(1f, camera.getFilterConfig().getFilterParam(FilterParamType.CONTRAST).value, 0f);
        // With no LUT and default parameters the preview's config string is blank once surrounding
        // spaces are trimmed.
        assertEquals("", preview(camera).getFilterConfig().trim());
    }

    /**
     * The random button must respect the auto settings: light leak off keeps its value at 0 while
     * dust is left on, and each pick must use a LUT from the filters folder.
     */
    @Test
    public void randomFilterFollowsTheAutoSettingsAndSelectsItsLut() {
        setSetting(app.getString(R.string.pkey_autodust), true);
        setSetting(app.getString(R.string.pkey_autolightleak), false);
        AppCameraActivityApp camera = openCamera();
        // Twenty presses give many random picks, so a rule broken by only some picks is still
        // likely to show.
        for (int i = 0; i < 20; i++) {
            camera.findViewById(R.id.randomfilterButton).performClick();
            assertEquals(0f, camera.getFilterConfig().getFilterParam(FilterParamType.LightLeak).value, 0f);
            float contrast = camera.getFilterConfig().getFilterParam(FilterParamType.CONTRAST).value;
            // Contrast from a random pick must be 1.2 or 1.4; exact float comparison works because
            // the values are set, not computed.
            assertTrue(contrast == 1.2f || contrast == 1.4f);
            assertTrue(camera.getFilterConfig().lutPath.startsWith("filters/"));
        }
        assertEquals(camera.getFilterConfig().buildConfigString(), preview(camera).getFilterConfig());
        // Lets the list's selection update run before the selected row is searched.
        idle(100);
        RecyclerView list = filterList(camera);
        int selected = -1;
        // The row marked selected is found among the laid-out children and turned into its adapter
        // position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).isSelected()) selected = list.getChildAdapterPosition(list.getChildAt(i));
        }
        // The selected row's name, lower-cased, must appear in the LUT path, for example BW5 in
        // filters/bw5.png.
        assertTrue(camera.getFilterConfig().lutPath.contains(((TextView) list.findViewHolderForAdapterPosition(selected).itemView
                .findViewById(R.id.filtername)).getText().toString().toLowerCase()));
    }

    /**
     * Flash toggles torch and off with a label, the switch button leaves the back camera, and a
     * tap on the preview shows and then removes the focus ring.
     */
    @Test
    public void flashSwitchAndTapToFocus() {
        AppCameraActivityApp camera = openCamera();
        // The first press turns the flash to torch and shows Flash on in the name label.
        camera.findViewById(R.id.cameraflashButton).performClick();
        assertEquals("torch", preview(camera).getFlashLightMode());
        assertEquals("Flash on", ((TextView) camera.findViewById(R.id.filternametextview)).getText().toString());
        camera.findViewById(R.id.cameraflashButton).performClick();
        assertEquals("off", preview(camera).getFlashLightMode());

        // After the switch the preview no longer reports the back-facing camera.
        camera.findViewById(R.id.cameraswitchButton).performClick();
        assertFalse(preview(camera).isCameraBackForward());

        AnimationImageView focus = camera.findViewById(R.id.focusImageview);
        long now = SystemClock.uptimeMillis();
        // A down event at 100, 120 on the preview starts tap-to-focus and shows the ring.
        preview(camera).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 120, 0));
        assertEquals(View.VISIBLE, focus.getVisibility());
        idle(50);
        assertEquals("the focus ring goes once focus is done", View.INVISIBLE, focus.getVisibility());
    }

    /**
     * One capture with the third filter must save the filtered photo and its edit state, remember
     * it for the gallery button and copy it into the album.
     */
    @Test
    public void captureSavesFilteredPhotoEditStateAndAlbumCopy() throws Exception {
        AppCameraActivityApp camera = openCamera();
        // The third filter's LUT, filters/c3.png, is later checked on the saved edit state.
        tapFilter(camera, 2);
        camera.findViewById(R.id.capturebutton).performClick();
        File photo = waitForCapture();
        idle(100);

        assertTrue(photo.getName().startsWith("filter_"));
        assertEquals(ImageGalleryManager.getInstance().storageDir, photo.getParentFile());
        // The native library's last config must be the screen's config string, so the saved photo
        // was filtered with the selected filter.
        assertEquals(camera.getFilterConfig().buildConfigString(), CGENativeLibrary.lastConfig);
        assertEquals(photo.getPath(), ImageGalleryManager.getInstance().images.get(0).filePath);
        assertTrue(new File(ImageGalleryManager.getInstance().images.get(0).sourcePath).exists());
        assertEquals("filters/c3.png", ImageGalleryManager.getInstance().images.get(0).filterLutPath);
        assertEquals(photo.getPath(), PrefsHelper.getString(app, "GELLRYBUTTON_IMAGE", ""));
        // The album folder is found as the parent of a file the saver would create, so it matches
        // wherever the saver writes.
        File album = ImageSaver.getSaveImageFile(app, "x").getParentFile();
        assertEquals(1, album.listFiles().length);
        // The album copy must also have been passed to the media scanner so it appears in the
        // device gallery.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(album.listFiles()[0].getPath()));
    }

    /**
     * With a two-second timer and album saving off, the first volume press starts a countdown, a
     * second press during it adds no photo, and no album copy is made.
     */
    @Test
    public void selfTimerCountsDownBeforeTheCaptureAndAutoSaveOffKeepsTheAlbumEmpty() throws Exception {
        setSetting(app.getString(R.string.pkey_Self_timer), "2");
        setSetting(app.getString(R.string.pkey_autosavealbum), false);
        AppCameraActivityApp camera = openCamera();
        // The volume-up key acts as the shutter here.
        camera.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        TextView countdown = camera.findViewById(R.id.delayTimeTextView);
        // Runs the tasks already posted so the countdown label shows its first number.
        idle(0);
        int first = Integer.parseInt(countdown.getText().toString());
        // One simulated second later the number must have dropped by exactly one.
        idle(1000);
        assertEquals(first - 1, Integer.parseInt(countdown.getText().toString()));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.delayTimeViewContainer).getVisibility());
        // A second press while counting down, which the last assertion checks takes no extra
        // photo.
        camera.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNotNull(waitForCapture());
        idle(100);
        assertEquals(View.GONE, camera.findViewById(R.id.delayTimeViewContainer).getVisibility());
        File album = ImageSaver.getSaveImageFile(app, "x").getParentFile();
        // Album saving is off, so the album folder must hold no file.
        assertEquals(0, album.listFiles().length);
        // About one more second of real time and 2.5 seconds of simulated time give any second
        // capture the chance to finish before the count is checked.
        for (int i = 0; i < 50; i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertEquals("a press during the countdown takes no second photo", 1, ImageGalleryManager.getInstance().images.size());
    }

    /**
     * When storage access is denied the screen asks through a permission activity, and a denial
     * there must bring up the app's dialog.
     */
    @Test
    public void deniedStoragePermissionShowsThePermissionDialog() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCameraActivityApp camera = openCamera();
        // Opening the screen without storage permission starts the permission library's activity,
        // whose intent is built here as a real activity.
        Intent request = shadowOf(camera).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        // The result is fed in directly, as the system would report a denial.
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(10);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The orientation the delay menu receives is kept as the selected delay, and the capture
     * button turns to match.
     */
    @Test
    public void deviceOrientationIsKeptAsTheSelectedDelay() throws Exception {
        AppCameraActivityApp camera = openCamera();
        // Reflection reaches the screen's private delay menu, so renaming that field breaks this
        // test.
        java.lang.reflect.Field field = AppCameraActivityApp.class.getDeclaredField("delayMenu");
        field.setAccessible(true);
        DelayMenu menu = (DelayMenu) field.get(camera);
        // An orientation of 100 is kept as a selected delay of 90.
        menu.onDeviceOrientation(100);
        assertEquals(90, camera.getSelectedDelay());
        idle(300);
        // After 300 ms of animation the capture button is turned by -90 degrees, against the
        // device's turn.
        assertEquals(-90f, camera.findViewById(R.id.capturebutton).getRotation(), 0f);
    }

    /**
     * The gallery button opens the album picker, and the photo it returns is handed to the editor
     * as an album photo.
     */
    @Test
    public void galleryButtonPicksAnAlbumPhotoForTheEditor() {
        AppCameraActivityApp camera = openCamera();
        camera.findViewById(R.id.gallerybutton).performClick();
        Intent picker = shadowOf(camera).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), picker.getComponent().getClassName());
        AlbumFile picked = new AlbumFile();
        picked.setPath("/sdcard/DCIM/picked.jpg");
        // The picker's result holds two files; only the second has a path, and that path must be
        // the one handed to the editor state.
        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(new AlbumFile(), picked)));
        Intent editor = shadowOf(camera).getNextStartedActivity();
        assertEquals(AppImageHandleActivityApp.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/picked.jpg", CameraHelper.imageEditState.sourcePath);
        assertTrue(AppImageHandleActivityApp.fromAlbum);
    }

    /**
     * The library and settings buttons each start their own screen.
     */
    @Test
    public void galleryAndSettingsButtonsOpenTheirScreens() {
        AppCameraActivityApp camera = openCamera();
        camera.findViewById(R.id.cameralibbutton).performClick();
        assertEquals(AppImageGalleryActivityApp.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        camera.findViewById(R.id.settingbutton).performClick();
        assertEquals(AppConfigsActivityApp.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The unlock button shows the purchase dialog, pausing the screen dismisses it, and once
     * everything is unlocked the button and the local ad area are gone.
     */
    @Test
    public void unlockAllShowsThePurchaseDialogUnlessPaid() {
        AppCameraActivityApp camera = openCamera();
        camera.findViewById(R.id.unlockallButton).performClick();
        assertTrue(camera.purchaseDialog.isShowing());
        // Pausing must dismiss the dialog so it does not stay over a screen the user has left.
        controller.pause();
        assertFalse(camera.purchaseDialog.isShowing());

        // Marking everything unlocked before a new screen opens makes it hide the unlock button
        // and the local ad container.
        UnlockManager.setAllLock(app, true);
        AppCameraActivityApp paid = openCamera();
        assertEquals(View.GONE, paid.findViewById(R.id.unlockallButton).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.camlocaladContainer).getVisibility());
    }

    /**
     * With the guide flag set, the first-run guide covers the screen until its own random button
     * is tapped, which removes it, applies a random filter and clears the flag.
     */
    @Test
    public void firstRunGuideStaysUntilItsRandomButtonIsTapped() {
        PrefsHelper.putBoolean(app, "initGuideView", true);
        AppCameraActivityApp camera = openCamera();
        android.view.ViewGroup content = camera.findViewById(android.R.id.content);
        // The guide is the last view added to the content view, so it is drawn on top.
        View guide = content.getChildAt(content.getChildCount() - 1);
        // Three simulated seconds pass to show the guide does not go away on a timer.
        idle(3000);
        assertTrue("the guide stays on screen", guide.getParent() == content);
        guide.findViewById(R.id.randomfilterButton).performClick();
        assertTrue(guide.getParent() == null);
        assertTrue(camera.getFilterConfig().lutPath.startsWith("filters/"));
        // Reading with a default of true and getting false shows the flag was written as false,
        // not just left unset.
        assertFalse(PrefsHelper.getBoolean(app, "initGuideView", true));
    }

    /**
     * The first back press shows the press-again toast without leaving; once more than two seconds
     * have passed the next press counts as a first press again, and a press right after it leaves.
     */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        AppCameraActivityApp camera = openCamera();
        camera.onBackPressed();
        assertEquals(app.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
        // 2.1 simulated seconds are past the two-second window, so the press after it starts a new
        // window.
        idle(2100);
        camera.onBackPressed();
        assertFalse(camera.isFinishing());
        // This press comes within two seconds of the one before, so the screen finishes.
        camera.onBackPressed();
        assertTrue(camera.isFinishing());
    }
}
