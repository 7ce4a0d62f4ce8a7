/*
 * Drives the app's custom views, layout managers and image helpers under Robolectric with native
 * graphics, so that drawn pixels, measured sizes and touch handling are real enough to assert on.
 * Each test builds its subject directly on the fresh Activity from setUp. It then feeds the
 * subject touches, measure and layout passes or files written to the cache directory, and checks
 * what the subject reports or draws. Asynchronous loads (Glide, the album task, the filtered
 * loader) are awaited in a bounded poll. The poll idles the main looper so posted results can run,
 * then sleeps so work off the main thread can progress. The permission tests add the small
 * AlbumHost activity, which records which permission callback fired and with which request code.
 */
package galdevio.camera.com.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;
import com.lorsatec.shareinstagram.ColorScrollView;
import com.lorsatec.shareinstagram.HandleBmpView;
import com.lorsatec.shareinstagram.ImageView_Color;
import com.yanzhenjie.album.AlbumFile;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import galdevio.camera.com.commonlib.view.FontTextView;
import galdevio.camera.com.commonlib.view.HelvaTextView;
import unnamed.AlbumImageCache;
import unnamed.AlbumLoadTask;
import unnamed.AlbumLoader;
import unnamed.ColorItem;
import unnamed.FilterInfo;

/** The app's controls and image helpers, driven as their callers drive them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume, and it is rebuilt before
        // every test, so no view or window state carries over between tests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a single-pointer event at (x, y) whose down time and event time are both the current
     * uptime and whose meta state is 0.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void twoLineSeekBarMovesInStepsInsideItsRange() {
        TwoLineSeekBar bar = new TwoLineSeekBar(activity, null);
        bar.setValueRange(0.5f, 3f, 1f, 0.2f);
        // The touch x positions below are read against this 1000 px width.
        bar.layout(0, 0, 1000, 40);
        // A one-element array lets the anonymous listener store a value, since captured locals
        // must be effectively final.
        float[] reported = {0};
        bar.setOnSeekChangeListenerNew(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeekChanged(TwoLineSeekBar seekBar, float value, float max) {
                reported[0] = value;
            }

            @Override
            public void onSeekStarted(TwoLineSeekBar seekBar) {
            }

            @Override
            public void onSeekStopped(TwoLineSeekBar seekBar, float value, float max) {
            }
        });
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 500, 20));
        // A touch at x = 500 is half way along 0.5..3, which is 1.75, or 6.25 steps of 0.2 above
        // 0.5; the expected 1.7 is six whole steps.
        assertEquals(1.7f, bar.getValue(), 0.001f);
        // The listener must report exactly the value the bar holds (zero tolerance).
        assertEquals(bar.getValue(), reported[0], 0f);
        // x = 5000 is far beyond the 1000 px width, so the value must stop at the top of the
        // range, 3.
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5000, 20));
        assertEquals(3f, bar.getValue(), 0.001f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void imageTextButtonsShowTheirLabelAtTheGivenPixelSize() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.NewbuttonText, "Flash")
                .addAttribute(R.attr.NewbuttonTextSize, "20px")
                .build();
        galdevio.camera.com.commonlib.view.NewImageTextButton button = new galdevio.camera.com.commonlib.view.NewImageTextButton(activity, attrs);
        TextView label = button.findViewById(R.id.textview);
        assertEquals("Flash", label.getText().toString());
        assertEquals(20f, label.getTextSize(), 0.5f);

        // A second NewImageTextButton class, from another package, gets the same attributes and
        // must show the same label and size.
        com.lorsatec.comlib.view.NewImageTextButton other = new com.lorsatec.comlib.view.NewImageTextButton(activity, attrs);
        TextView otherLabel = other.findViewById(R.id.textview);
        assertEquals("Flash", otherLabel.getText().toString());
        assertEquals(20f, otherLabel.getTextSize(), 0.5f);
    }

    @Test
    public void fontTextViewsUseTheirAssetFonts() {
        // The font is named by the assetFontPath attribute, while HelvaTextView is built with no
        // attributes and must still end up with a typeface other than the default.
        FontTextView font = new FontTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.assetFontPath, "Pacifico.ttf").build());
        HelvaTextView helva = new HelvaTextView(activity, null);
        // assertNotSame compares references, so any typeface object other than Typeface.DEFAULT
        // passes.
        assertNotSame(Typeface.DEFAULT, font.getTypeface());
        assertNotNull(helva.getTypeface());
        assertNotSame(Typeface.DEFAULT, helva.getTypeface());
    }

    @Test
    public void colorScrollViewReportsTheTouchedColour() {
        ColorScrollView grid = new ColorScrollView(activity, null);
        // Four swatches in two columns of 50 px cells make a 2x2 grid; BLACK, the fourth, sits in
        // the last cell whether the grid fills row by row or column by column.
        grid.colors = Arrays.asList(new ColorItem(Color.RED), new ColorItem(Color.GREEN), new ColorItem(Color.BLUE), new ColorItem(Color.BLACK));
        grid.itemWidth = 50;
        grid.itemHeight = 50;
        grid.columnCount = 2;
        grid.colorContainer.layout(0, 0, 100, 100);
        List<String> events = new ArrayList<>();
        grid.setOnMultyColorSelectorLisener(new ColorScrollView.ColorSelectorListener() {
            @Override
            public void onColorSelected(int color) {
                events.add("color " + color);
            }

            @Override
            public void onTouchDown() {
                events.add("down");
            }

            @Override
            public void onTouchUp() {
                events.add("up");
            }
        });
        // (70, 60) falls in column 70 / 50 = 1 and row 60 / 50 = 1, the last cell, so the colour
        // reported must be BLACK.
        grid.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 70, 60));
        grid.onTouchEvent(touch(MotionEvent.ACTION_UP, 70, 60));
        // The order matters: the down callback comes first, then the colour, then the up on
        // release.
        assertEquals(Arrays.asList("down", "color " + Color.BLACK, "up"), events);
    }

    @Test
    public void imageViewsShowSelectionAndPressState() {
        ImageView_Color swatch = new ImageView_Color(activity, null);
        swatch.setBackground(new ColorDrawable(Color.WHITE));
        swatch.setSelected(true);
        // Selecting the swatch must attach a colour filter to its background drawable, which has
        // none after setBackground.
        assertNotNull(swatch.getBackground().getColorFilter());

        HandleBmpView image = new HandleBmpView(activity, null);
        image.layout(0, 0, 40, 40);
        Bitmap source = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        image.setSrcBitmap(source);
        image.setCornerRadius(10);
        // The 20x20 blue source is rendered at 40 px with a corner radius of 10, so the centre is
        // blue and the (0, 0) corner is at least partly transparent.
        Bitmap rendered = image.renderBitmap(40);
        assertEquals(Color.BLUE, rendered.getPixel(20, 20));
        assertTrue("the corner is cut", Color.alpha(rendered.getPixel(0, 0)) < 255);
        // An 80x40 source fitted into 40x40 becomes 40x20, centred on rows 10 to 30, so row 5 must
        // be empty; this would fail if the first bitmap's fit were reused.
        Bitmap wide = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        image.setSrcBitmap(wide);
        rendered = image.renderBitmap(40);
        assertEquals(Color.RED, rendered.getPixel(20, 20));
        assertEquals("a second bitmap is fitted anew and centred", 0, Color.alpha(rendered.getPixel(20, 5)));
        // Pressing dims the view, and releasing must restore alpha to exactly 1.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        assertTrue(image.getAlpha() < 1f);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, 5));
        assertEquals(1f, image.getAlpha(), 0f);
    }

    @Test
    public void glideLoadsFilterImagesThroughTheAppsModule() throws Exception {
        ImageView view = new ImageView(activity);
        // The view is never laid out, so these fixed 100x100 layout params give Glide its target
        // size.
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(100, 100));
        // FilterInfo is a model type of the app's own, so this load succeeds only if the app's
        // Glide module registers a way to load it.
        Glide.with(activity).asBitmap().load(new FilterInfo("C3", "filters/c3.png")).into(view);
        // At most 100 rounds of 20 ms, ending as soon as a BitmapDrawable is set; each round runs
        // posted main-thread work, then gives Glide's background threads time.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void albumHelpersDescribeCacheAndLoadPhotos() throws Exception {
        File photo = new File(activity.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 800x600 JPEG, so the loader reads the type from an actual file.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AlbumFile file = new AlbumLoader().load(photo.getPath());
        assertEquals("image/jpeg", file.getMimeType());
        assertEquals(AlbumFile.TYPE_IMAGE, file.getMediaType());
        // A path with no file behind it yields null, not an AlbumFile.
        assertNull(new AlbumLoader().load("/nowhere.jpg"));

        String thumb = new AlbumImageCache(activity).cacheThumbnail(photo.getPath());
        assertTrue(new File(thumb).exists());
        File clip = new File(activity.getCacheDir(), "clip.mp4");
        // A zero-byte .mp4 exists on disk but has no frame to extract.
        new FileOutputStream(clip).close();
        AlbumImageCache cache = new AlbumImageCache(activity);
        assertNull("a video without a frame", cache.cacheVideoFrame(clip.getPath()));
        // The failed frame capture must leave no file at the cache path for that source.
        assertFalse("leaves no cache file", cache.getCacheFile(clip.getPath()).exists());

        AtomicReference<AlbumFile> result = new AtomicReference<>();
        new AlbumLoadTask(new AlbumLoader(), new AlbumLoadTask.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(AlbumFile value) {
                result.set(value);
            }
        }).execute(photo.getPath());
        // The same bounded poll as above; a null result means the task has not delivered yet.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(photo.getPath(), result.get().getPath());
    }

    @Test
    public void centerLinearManagerCentresTheTarget() {
        CenterLinearManager.CenterSmoothScroller scroller = new CenterLinearManager.CenterSmoothScroller(activity);
        // The box centre is (0 + 1000) / 2 = 500 and the view centre is (100 + 300) / 2 = 200, so
        // a shift of 300 centres the view; the last argument, 0, is the snap preference.
        assertEquals(300, scroller.calculateDtToFit(100, 300, 0, 1000, 0));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new CenterLinearManager(activity, RecyclerView.HORIZONTAL, false));
        assertTrue(list.getLayoutManager().canScrollHorizontally());
    }

    @Test
    public void pickerLayoutManagerScalesByDistanceAndReportsTheCentredItem() {
        PickerLayoutManager picker = new PickerLayoutManager() {
        };
        picker.setOrientation(RecyclerView.HORIZONTAL);
        // The expected scales below follow from these two settings and a 300 px wide list.
        picker.centerRangeRatio = 1f;
        picker.shrinkFactor = 0.5f;
        android.view.View[] centred = {null};
        // The listener is set straight on the field and records the child reported as centred.
        picker.listener = child -> centred[0] = child;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(picker);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                android.view.View cell = new android.view.View(activity);
                cell.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Three 100 px cells fill the exact 300 px width, centred at 50, 150 and 250 against the
        // list centre of 150.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 100);
        assertEquals(1f, list.getChildAt(1).getScaleX(), 0.001f);
        // The first cell is 100 px off centre, so its scale is 1 − 0.5 × 100 / 150 ≈ 0.667, 150
        // being half the 300 px width.
        assertEquals(1f - 0.5f * 100 / 150, list.getChildAt(0).getScaleX(), 0.001f);
        // The idle state is driven directly rather than by scrolling; the listener must then
        // receive the middle cell.
        picker.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // An identity check: the listener must receive that very view instance.
        assertTrue(centred[0] == list.getChildAt(1));
    }

    @Test
    public void imageProcessingViewKeepsItsAspectRatio() {
        android.content.pm.ConfigurationInfo gles2 = new android.content.pm.ConfigurationInfo();
        // 0x20000 is GLES 2.0 in ConfigurationInfo's encoding, with the major version in the upper
        // 16 bits; it is set before the view is constructed.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) activity.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        gpuimage.circlefocus.ImageProcessingView view = new gpuimage.circlefocus.ImageProcessingView(activity, null);
        view.setRatio(0.75f);
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.AT_MOST),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.AT_MOST));
        // With the ratio at 0.75 and the width capped at 300, the height is 300 / 0.75 = 400,
        // inside its 1000 limit, so the ratio is width over height.
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(400, view.getMeasuredHeight());
        assertNotNull(view.getImageProcessor());
    }

    @Test
    public void typeButtonListSpacesItsItems() {
        galdevio.camera.com.commonlib.view.TypeBtnRecylerView typeList = new galdevio.camera.com.commonlib.view.TypeBtnRecylerView(activity, null);
        RecyclerView list = typeList.findViewById(R.id.lomomasklistview2);
        android.graphics.Rect offsets = new android.graphics.Rect();
        // The first item decoration is asked for offsets with a detached View and a new State; its
        // right offset must equal 75 dp converted to pixels for the test density.
        list.getItemDecorationAt(0).getItemOffsets(offsets, new android.view.View(activity), list, new RecyclerView.State());
        assertEquals(unnamed.DisplayUtils.dpToPx(activity, 75), offsets.right);
    }

    @Test
    public void roundedCornerLayoutAndImageTextButtonShowTheirColourAndLabel() {
        com.lorsatec.updatealert.RoundedCornerLayout rounded = new com.lorsatec.updatealert.RoundedCornerLayout(activity, null);
        rounded.setCurColor(Color.RED);
        rounded.measure(android.view.View.MeasureSpec.makeMeasureSpec(40, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(40, android.view.View.MeasureSpec.EXACTLY));
        rounded.layout(0, 0, 40, 40);
        // The layout is drawn into a 40x40 bitmap so that single pixels can be read back.
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        rounded.draw(new android.graphics.Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(20, 20));
        assertTrue("the corner is round", Color.alpha(drawn.getPixel(0, 0)) < 255);
        android.view.View child = new android.view.View(activity);
        child.setBackgroundColor(Color.BLUE);
        rounded.addView(child, new android.widget.FrameLayout.LayoutParams(40, 40));
        // After a child is added, measure and layout run again so the child has its 40x40 bounds
        // before it is drawn.
        rounded.measure(android.view.View.MeasureSpec.makeMeasureSpec(40, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(40, android.view.View.MeasureSpec.EXACTLY));
        rounded.layout(0, 0, 40, 40);
        // Clearing the bitmap keeps the earlier red fill from showing in the corners, so the
        // corner alpha reflects only the new draw.
        drawn.eraseColor(Color.TRANSPARENT);
        rounded.draw(new android.graphics.Canvas(drawn));
        assertEquals("the child shows", Color.BLUE, drawn.getPixel(20, 20));
        // The child's own blue background must be cut by the same rounded corners.
        assertTrue("the child's corner is cut", Color.alpha(drawn.getPixel(0, 0)) < 255);

        galdevio.camera.com.commonlib.view.ImageTextButton button = new galdevio.camera.com.commonlib.view.ImageTextButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.buttonText, "Album").build());
        assertEquals("Album", button.getTextView().getText().toString());
        // setButtonText must replace the text set from the buttonText attribute, on the same
        // TextView.
        button.setButtonText("Gallery");
        assertEquals("Gallery", button.getTextView().getText().toString());
    }

    @Test
    public void filteredThumbnailLoaderFiltersSquaresAndCaches() throws Exception {
        // The source is 600x400, not square, so equal sides in the result come from the loader.
        File photo = new File(activity.getCacheDir(), "wide.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageView view = new ImageView(activity);
        unnamed.FilteredImageLoader loader = new unnamed.FilteredImageLoader();
        loader.loadFromFile(photo.getPath(), "@adjust contrast 1.2", view, true);
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        Bitmap thumb = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(thumb.getWidth(), thumb.getHeight());
        // The native library's lastConfig field must hold the exact config string the loader was
        // given.
        assertEquals("@adjust contrast 1.2", org.wysaid.nativePort.CGENativeLibrary.lastConfig);
        // The cache key is the config followed directly by the path, with no separator; the
        // identity check shows that the displayed bitmap is the cached instance.
        assertTrue(thumb == loader.getCachedBitmap("@adjust contrast 1.2" + photo.getPath()));
    }

    /** An album screen that notes what its permission check reported. */
    public static class AlbumHost extends com.yanzhenjie.album.mvp.AlbumBaseActivity {
        /**
         * -1 means the callback has not been called; the tests pass request codes of 3 and 4.
         */
        int granted = -1;
        int denied = -1;

        @Override
        public void onPermissionGranted(int requestCode) {
            granted = requestCode;
        }

        @Override
        public void onPermissionDenied(int requestCode) {
            denied = requestCode;
        }
    }

    @Test
    public void albumScreenChecksItsPermissionsAndStaysPortrait() {
        // The permissions are granted before the activity exists, so the check finds them already
        // held.
        shadowOf(activity.getApplication()).grantPermissions(com.yanzhenjie.album.mvp.AlbumBaseActivity.STORAGE_PERMISSIONS);
        AlbumHost host = Robolectric.buildActivity(AlbumHost.class).setup().get();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.getRequestedOrientation());
        host.checkPermissions(com.yanzhenjie.album.mvp.AlbumBaseActivity.STORAGE_PERMISSIONS, 3);
        // Runs main-looper work posted by the check before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, host.granted);
        // A granted request must leave the denied callback untouched.
        assertEquals(-1, host.denied);
    }

    @Test
    public void albumPermissionRequestGoesOnAfterARationale() {
        // The rationale flag is turned on for every storage permission, so the request takes the
        // rationale path.
        for (String permission : com.yanzhenjie.album.mvp.AlbumBaseActivity.STORAGE_PERMISSIONS) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        AlbumHost host = Robolectric.buildActivity(AlbumHost.class).setup().get();
        host.checkPermissions(com.yanzhenjie.album.mvp.AlbumBaseActivity.STORAGE_PERMISSIONS, 4);
        // checkPermissions starts the Dexter screen, which is built here from the intent the host
        // started.
        com.karumi.dexter.DexterActivity dexter = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Even after the rationale, the Dexter screen must still ask the system for the
        // permissions.
        assertNotNull("the request goes on to the system", shadowOf(dexter).getLastRequestedPermission());
        // Every permission in the reply is denied; the request code given here is not checked.
        dexter.onRequestPermissionsResult(42, com.yanzhenjie.album.mvp.AlbumBaseActivity.STORAGE_PERMISSIONS,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The denial reaches the host with the request code it passed to checkPermissions.
        assertEquals(4, host.denied);
    }

    @Test
    public void albumCameraBarAsksItsHostForPhotoOrVideoAndTakesTheWidgetColours() {
        // The content view carries the ids topbarcontainer, tv_message, btn_camera_image and
        // btn_camera_video before setContentView, for the bar to find on the activity.
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        android.widget.FrameLayout bar = new android.widget.FrameLayout(activity);
        bar.setId(R.id.topbarcontainer);
        TextView message = new TextView(activity);
        message.setId(R.id.tv_message);
        androidx.appcompat.widget.AppCompatButton image = new androidx.appcompat.widget.AppCompatButton(activity);
        image.setId(R.id.btn_camera_image);
        androidx.appcompat.widget.AppCompatButton video = new androidx.appcompat.widget.AppCompatButton(activity);
        video.setId(R.id.btn_camera_video);
        root.addView(bar);
        root.addView(message);
        root.addView(image);
        root.addView(video);
        activity.setContentView(root);
        List<String> asked = new ArrayList<>();
        unnamed.AlbumCameraBar cameraBar = new unnamed.AlbumCameraBar(activity, new unnamed.AlbumBarHost() {
            // The host is its own lifecycle owner and returns a registry built on itself.
            final android.arch.lifecycle.LifecycleRegistry lifecycle = new android.arch.lifecycle.LifecycleRegistry(this);

            @Override
            public void takePicture() {
                asked.add("picture");
            }

            @Override
            public void recordVideo() {
                asked.add("video");
            }

            @Override
            public void bye() {
            }

            @Override
            public android.arch.lifecycle.Lifecycle getLifecycle() {
                return lifecycle;
            }
        });
        image.performClick();
        video.performClick();
        // The photo click must reach takePicture, and then the video click must reach recordVideo.
        assertEquals(Arrays.asList("picture", "video"), asked);
        cameraBar.setVideoButtonVisible(false);
        assertEquals(android.view.View.GONE, video.getVisibility());
        com.yanzhenjie.album.api.widget.Widget widget = com.yanzhenjie.album.api.widget.Widget.getDefaultWidget(activity);
        cameraBar.setupViews(widget);
        // The default widget's toolbar colour must become the container's ColorDrawable
        // background.
        assertEquals(widget.getToolBarColor(), ((ColorDrawable) bar.getBackground()).getColor());
        // A light button style must switch the photo button's text to the library's albumFontDark
        // colour.
        cameraBar.setupViews(com.yanzhenjie.album.api.widget.Widget.newLightBuilder(activity)
                .buttonStyle(com.yanzhenjie.album.api.widget.Widget.ButtonStyle.newLightBuilder(activity).build()).build());
        assertEquals(activity.getColor(com.yanzhenjie.album.R.color.albumFontDark), image.getCurrentTextColor());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void glideLoadsAFilterAssetThroughTheAppModulesLoader() {
        // Index 1 picks the second filter in the lookup list.
        unnamed.BitmapSource filter = unnamed.FilterRepository.instance.getLookupList().get(1);
        // The first model loader in Glide's registry for this model type, which the app module
        // must have registered.
        com.bumptech.glide.load.model.ModelLoader<unnamed.BitmapSource, ?> loader =
                com.bumptech.glide.Glide.get(activity).getRegistry().getModelLoaders(filter).get(0);
        com.bumptech.glide.load.model.ModelLoader.LoadData<?> data =
                loader.buildLoadData(filter, 10, 10, new com.bumptech.glide.load.Options());
        AtomicReference<Object> loaded = new AtomicReference<>();
        ((com.bumptech.glide.load.data.DataFetcher) data.fetcher).loadData(com.bumptech.glide.Priority.NORMAL,
                new com.bumptech.glide.load.data.DataFetcher.DataCallback() {
                    @Override
                    public void onDataReady(Object bitmap) {
                        loaded.set(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        // A failure stores the exception, so the assertion below fails with it
                        // rather than with a null.
                        loaded.set(e);
                    }
                });
        // The result is checked at once with no polling, so the fetcher must deliver during
        // loadData itself.
        assertTrue(loaded.get() instanceof Bitmap);
    }
}
