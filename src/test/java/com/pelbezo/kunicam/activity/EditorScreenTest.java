/*
 * Robolectric tests that drive the photo editor activity against a 40 by 60 solid-colour JPEG
 * written to the cache folder before each test. The editor reads its input from the static
 * CameraHelper.imageEditState slot and the flag set through AppImageHandleActivityApp.setFlag, so
 * tests change those statics before calling openEditor. The gallery singleton, the media-scanner
 * shadow and the gallery's needRefresh field are read afterwards to check what saving did. NATIVE
 * graphics mode makes bitmaps hold real pixels, which the size, pixel and sameAs checks depend on.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;
import com.lorsatec.savepagescrollview.ShareHorizentalScrollView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import galdevio.camera.com.commonlib.TwoLineSeekBar;
import unnamed.BlendMode;
import unnamed.CameraHelper;
import unnamed.FilterParamType;
import unnamed.FilterSettings;
import unnamed.ImageEditState;
import unnamed.ImageGalleryManager;
import unnamed.ImageSaver;

/** The photo editor's jobs, on photos it is handed as the camera and the gallery hand them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorScreenTest {
    private Application app;
    private File photo;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The gallery manager is initialised before any editor opens, because saving puts its
        // record into this singleton's images list and the back test expects that list to stay
        // empty.
        ImageGalleryManager.getInstance().init(app);
        photo = new File(app.getCacheDir(), "picked.jpg");
        // The 40-pixel width is what the first test checks on the loaded bitmap, and the crop test
        // expects 40 by 40, the shorter side of this photo.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 90, 160));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The edit state points only at the source file; the editor opens whatever sits in
        // CameraHelper.imageEditState when it is built.
        ImageEditState state = ImageEditState.obtain();
        state.sourcePath = photo.getPath();
        CameraHelper.imageEditState = state;
        // With the flag true, the first test expects fromAlbum to be true and the filter config to
        // be empty.
        AppImageHandleActivityApp.setFlag(true);
    }

    /**
     * Holds the most recent controller; each openEditor call replaces it.
     */
    private ActivityController<AppImageHandleActivityApp> controller;

    /**
     * setup() takes the activity through create, start and resume, and idling the main looper then
     * runs any work queued during that before the test reads the editor's fields.
     */
    private AppImageHandleActivityApp openEditor() {
        controller = Robolectric.buildActivity(AppImageHandleActivityApp.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * A RecyclerView creates view holders only after measure and layout, so without this
     * findViewHolderForAdapterPosition returns null. The 4000-pixel width lets a horizontal list
     * bind items well past the first few.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        return list;
    }

    @Test
    public void importedPhotoOpensWithDefaultsAndACaptureWithItsSettings() {
        AppImageHandleActivityApp editor = openEditor();
        assertEquals(40, editor.sourceBitmap.getWidth());
        // trim() accepts an empty or whitespace-only config, meaning no filter stage is applied.
        assertEquals("", editor.imageView.getFilterConfig().trim());
        assertTrue(AppImageHandleActivityApp.fromAlbum);

        // Reopening with filterSettings on the shared state and the flag false should build the
        // image config from those settings, so the LUT fragment must appear.
        FilterSettings captured = new FilterSettings();
        captured.setLutPath("filters/c7.png");
        CameraHelper.imageEditState.filterSettings = captured;
        AppImageHandleActivityApp.setFlag(false);
        AppImageHandleActivityApp reopened = openEditor();
        assertTrue(reopened.imageView.getFilterConfig().contains("@adjust newlut filters/c7.png"));
        assertFalse(AppImageHandleActivityApp.fromAlbum);
    }

    @Test
    public void filterListAndRandomFilterApplyToTheImage() {
        AppImageHandleActivityApp editor = openEditor();
        // Tapping the item at adapter position 3 is expected to apply the same LUT as in the first
        // test.
        laidOut(editor.findViewById(R.id.handlefilterlist)).findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(editor.imageView.getFilterConfig().contains("@adjust newlut filters/c7.png"));
        editor.findViewById(R.id.randombutton).performClick();
        assertTrue(editor.filterSettings.lutPath.startsWith("filters/"));
        // Equality with buildConfigWithFaces shows the image view takes its config straight from
        // the settings object after the random pick.
        assertEquals(editor.filterSettings.buildConfigWithFaces(), editor.imageView.getFilterConfig());
    }

    @Test
    public void eachSliderOfASharedStageDrivesItsOwnArgumentAndTheWatermarkUsesPoints() {
        FilterSettings settings = new FilterSettings();
        settings.getFilterParam(FilterParamType.BW_MEGENTA).value = 0.3f;
        settings.getFilterParam(FilterParamType.LEVEL_Light).value = 0.9f;
        String config = settings.buildConfigWithFaces();
        // The monochrome stage's arguments are cut out after its tag and split on whitespace. Each
        // param's mode is a 1-based argument slot, so mode - 1 indexes the array: a mode of 2
        // would put 0.3 at mono[1].
        String[] mono = config.split("@adjust monochrome ")[1].trim().split("\\s+");
        assertEquals("0.3", mono[settings.getFilterParam(FilterParamType.BW_MEGENTA).mode - 1]);
        String[] level = config.split("@adjust level ")[1].trim().split("\\s+");
        assertEquals("0.9", level[settings.getFilterParam(FilterParamType.LEVEL_Light).mode - 1]);

        // Germany's locale writes decimals with a comma, so finding dotted numbers under it shows
        // the watermark stage formats independently of the default locale.
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        // With a WatermarkConfig instance present, the config gains a @watermark stage; the
        // finally block clears it and restores the locale so later tests see neither.
        unnamed.WatermarkConfig.instance = unnamed.WatermarkConfig.create();
        try {
            assertTrue(settings.buildConfigWithFaces().contains("@watermark 0.700000 0.900000 0.970000 0.970000"));
        } finally {
            unnamed.WatermarkConfig.instance = null;
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void blendPanelRotatesFlipsCyclesAndSetsHueAndIntensity() {
        AppImageHandleActivityApp editor = openEditor();
        // The light-leak button shows the blend panel with LIGHTEN mode, the first light-leak
        // image and intensity 70 as its defaults.
        editor.findViewById(R.id.lightleakbutton).performClick();
        View panel = editor.findViewById(R.id.blendpanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        TextView mode = panel.findViewById(R.id.masktypebutton);
        assertEquals(BlendMode.LIGHTEN.getBlendTypeName(), mode.getText().toString());
        assertTrue(editor.imageView.getFilterConfig().contains("@blend lighten lightleak/lightleak_1.jpg 70"));

        // Each tap on the mode label moves to another blend mode, and the @blend stage follows the
        // enum string of lightLeakBlend.
        mode.performClick();
        assertNotEquals(BlendMode.LIGHTEN.getBlendTypeName(), mode.getText().toString());
        assertTrue(editor.imageView.getFilterConfig().contains("@blend " + editor.filterSettings.lightLeakBlend.getEnumString() + " lightleak"));

        // After one rotate-left and one horizontal flip, the four values after the intensity are
        // expected to read 90.0 1.0 -1.0 0.0.
        panel.findViewById(R.id.rotateleftbutton).performClick();
        panel.findViewById(R.id.fliphorzionbutton).performClick();
        assertTrue(editor.imageView.getFilterConfig().contains("lightleak_1.jpg 70 90.0 1.0 -1.0 0.0"));

        com.pelbezo.kunicam.view.BlendFilterExtraFunctionView blend = (com.pelbezo.kunicam.view.BlendFilterExtraFunctionView) panel;
        // Hue and intensity are stored in different scales: hue 45 becomes blendD 450 and
        // intensity 35 becomes a value of 0.35.
        blend.applyHue(45);
        blend.applyIntensity(35);
        assertEquals(450f, editor.filterSettings.getFilterParam(FilterParamType.LightLeak).blendD, 0f);
        assertEquals(0.35f, editor.filterSettings.getFilterParam(FilterParamType.LightLeak).value, 1e-6f);
        // refreshControls copies the stored values back into both seek bars, so they read 45 and
        // 35 again within a 0.1 tolerance.
        blend.refreshControls();
        assertEquals(45f, ((com.warkiz.widget.IndicatorSeekBar) panel.findViewById(R.id.hueSeekBar)).getProgressFloat(), 0.1f);
        assertEquals(35f, ((com.warkiz.widget.IndicatorSeekBar) panel.findViewById(R.id.intensitySeekBar)).getProgressFloat(), 0.1f);

        panel.findViewById(R.id.completebutton).performClick();
        // The panel is only checked as hidden after the looper is idled, so hiding may finish on
        // queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void dateStampPanelSetsColourFontAndScaleAndTheSaveDrawsIt() {
        AppImageHandleActivityApp editor = openEditor();
        editor.findViewById(R.id.datestampbutton).performClick();
        View panel = editor.findViewById(R.id.watermarkpanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Colour position 1 and font position 2 are expected to give white and the Haymaker font.
        laidOut(panel.findViewById(R.id.watermarkColorRecylerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        laidOut(panel.findViewById(R.id.watermarkFontRecylerview)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Color.WHITE, editor.stampColor);
        assertEquals("Haymaker.ttf", editor.stampFont);

        TwoLineSeekBar scale = panel.findViewById(R.id.watermarkScaleSeekBar);
        // The bar is given a 300-pixel width so that a touch at x = 300, its right end, is
        // expected to set the largest scale of 3. Only a down event is sent.
        scale.layout(0, 0, 300, 40);
        long now = android.os.SystemClock.uptimeMillis();
        scale.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 300, 20, 0));
        assertEquals(3f, editor.stampScale, 0.01f);
        TextView stamp = editor.findViewById(R.id.datestamptext);
        assertEquals(View.VISIBLE, stamp.getVisibility());
        // The stamp shows the app's date format string as returned by CameraHelper.getDateFormat.
        assertEquals(CameraHelper.getDateFormat(app), stamp.getText().toString());

        // sameAs compares pixels, so a changed result shows drawDateStamp really painted onto the
        // blank 200 by 200 bitmap.
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Bitmap stamped = editor.drawDateStamp(plain);
        assertFalse(stamped.sameAs(plain));
    }

    @Test
    public void cropReturnsTheCroppedImageToTheEditor() {
        AppImageHandleActivityApp editor = openEditor();
        editor.findViewById(R.id.cropbutton).performClick();
        // The crop screen is started for a result and is then built here from that same intent.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        laidOut(cropper.findViewById(R.id.ratiorecylerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        cropper.findViewById(R.id.surebutton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The result handed back carries no extras, so the editor's new 40 by 40 bitmap does not
        // come from the result intent.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals(40, editor.sourceBitmap.getWidth());
        assertEquals(40, editor.sourceBitmap.getHeight());
    }

    @Test
    public void saveWritesPhotoAndSourceIntoTheGalleryAndAsksItToReload() throws Exception {
        AppImageHandleActivityApp editor = openEditor();
        // A LUT is set before saving so the gallery record can be checked for it.
        editor.filterSettings.setLutPath("filters/p1.png");
        editor.findViewById(R.id.savebutton).performClick();
        ImageEditState saved = ImageGalleryManager.getInstance().images.get(0);
        assertTrue(new File(saved.filePath).exists());
        assertTrue(new File(saved.sourcePath).exists());
        assertEquals("filters/p1.png", saved.filterLutPath);
        // The source is copied into the gallery's storage folder, not left at its cache path.
        assertEquals(ImageGalleryManager.getInstance().storageDir, new File(saved.sourcePath).getParentFile());
        // The album copy has the same file name as the gallery photo and is passed to the media
        // scanner.
        File album = ImageSaver.getSaveImageFile(app, new File(saved.filePath).getName());
        assertTrue(album.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(album.getPath()));
        // needRefresh is private, so it is read by reflection; get(null) works because the field
        // is static.
        java.lang.reflect.Field refresh = AppImageGalleryActivityApp.class.getDeclaredField("needRefresh");
        refresh.setAccessible(true);
        assertTrue((Boolean) refresh.get(null));
    }

    @Test
    public void shareStripSendsTheSavedPhotoThroughTheChooserForMore() throws Exception {
        AppImageHandleActivityApp editor = openEditor();
        editor.findViewById(R.id.savebutton).performClick();
        ShareHorizentalScrollView strip = editor.findViewById(R.id.sharestrip);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The "more" entry is found by its tag inside the strip's first child group.
        View more = ((ViewGroup) strip.getChildAt(0)).findViewWithTag("sync_more");
        more.performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        try (java.io.InputStream in = app.getContentResolver().openInputStream(shared)) {
            // Reading the shared content URI gives as many bytes as the saved file holds, so the
            // URI points at the saved photo.
            assertEquals(new File(editor.savedPath).length(), in.readAllBytes().length);
        }
    }

    @Test
    public void backLeavesWithoutSaving() {
        AppImageHandleActivityApp editor = openEditor();
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        // An empty gallery list shows that leaving by back saved nothing.
        assertTrue(ImageGalleryManager.getInstance().images.isEmpty());
    }

    @Test
    public void cropAppFlipsAndTurnsNinetyDegreesPerTap() {
        Bitmap halves = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // The left half is red and the right half blue, so pixel (0, 0) reveals any flip or half
        // turn.
        for (int x = 0; x < 20; x++) for (int y = 0; y < 10; y++) halves.setPixel(x, y, x < 10 ? Color.RED : Color.BLUE);
        // The crop screen reads its input from CameraHelper.watermarkBitmap and writes its result
        // back there.
        CameraHelper.watermarkBitmap = halves;
        ImageCropActivityApp crop = Robolectric.buildActivity(ImageCropActivityApp.class).setup().get();
        crop.findViewById(R.id.horizonflipbutton).performClick();
        crop.findViewById(R.id.surebutton).performClick();
        assertEquals(Color.BLUE, CameraHelper.watermarkBitmap.getPixel(0, 0));

        // The first run replaced the static bitmap, so the original is put back before the
        // rotation check.
        CameraHelper.watermarkBitmap = halves;
        ImageCropActivityApp turn = Robolectric.buildActivity(ImageCropActivityApp.class).setup().get();
        turn.findViewById(R.id.rotatebutton).performClick();
        turn.findViewById(R.id.rotatebutton).performClick();
        turn.findViewById(R.id.surebutton).performClick();
        // One 90-degree turn would make the width 10; after two turns it is 20 again and blue sits
        // at the left.
        assertEquals("two taps turn 180 degrees", 20, CameraHelper.watermarkBitmap.getWidth());
        assertEquals(Color.BLUE, CameraHelper.watermarkBitmap.getPixel(0, 0));
    }

    @Test
    public void copiedSettingsKeepEveryBlendMode() {
        FilterSettings original = new FilterSettings();
        // Both blends are cycled away from their defaults so that equal values after copyFrom
        // cannot come from defaults alone.
        original.cycleVignetteBlend();
        original.cycleMaskBlend();
        FilterSettings copy = new FilterSettings();
        copy.copyFrom(original);
        assertEquals(original.vignetteBlend, copy.vignetteBlend);
        assertEquals(original.maskBlend, copy.maskBlend);
        assertNotNull(copy.filterParams);
    }
}
