/*
 * Runs the photo editor. onCreate reads the shared edit state from CameraHelper, decodes its
 * source at a reduced size and copies its filter settings. Each filter, random or blend change
 * edits filterSettings and calls applyFilter, which hands a fresh config to the GL view. The blend
 * panel and the watermark panel talk back through the delegate methods and read blendType,
 * filterSettings and the stamp fields. Cropping passes bitmaps both ways through
 * CameraHelper.watermarkBitmap. save reads the GL result, stamps it, writes it and the source,
 * records an ImageEditState, and then opens the share strip, which shares savedPath.
 */
package com.pelbezo.kunicam.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;
import com.lorsatec.savepagescrollview.ShareHorizentalScrollView;
import com.pelbezo.kunicam.view.BlendFilterExtraFunctionView;
import com.pelbezo.kunicam.view.watermark.WaterMarkDateContainerView;

import org.wysaid.view.ImageGLSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import galdevio.camera.com.commonlib.CenterLinearManager;
import unnamed.BitmapSource;
import unnamed.CameraHelper;
import unnamed.DustFilterInfo;
import unnamed.ErrorReporter;
import unnamed.FilterItemListener;
import unnamed.FilterListAdapter;
import unnamed.FilterParamType;
import unnamed.FilterRepository;
import unnamed.FilterSettings;
import unnamed.ImageEditState;
import unnamed.ImageGalleryManager;
import unnamed.ImageSaver;
import unnamed.LightLeakFilterInfo;
import unnamed.LookupFilterInfo;
import unnamed.ShareItemCallback;
import unnamed.WatermarkDelegate;

/**
 * The photo editor: shows CameraHelper.imageEditState's source image with the filter settings that
 * state carries, lets the user change filters, blend effects, the date stamp and the crop, and saves
 * the result into the gallery. The flag says the photo came from the album picker.
 */
public class AppImageHandleActivityApp extends AppBaseActivity
        implements BlendFilterExtraFunctionView.Delegate, WatermarkDelegate, ShareItemCallback {
    /**
     * Request code for the crop screen; onActivityResult takes a cropped bitmap only when the code
     * matches this one.
     */
    public static final int REQUEST_CROP = 7;
    /** Share targets by their tag in the share strip; the others go through the chooser. */
    private static final Map<String, String> SHARE_PACKAGES = new HashMap<>();

    static {
        // Two tags, sync_moment and sync_wechat, map to the same package and so open the same app.
        // A tag that is missing from the map gets null and goes to the chooser.
        SHARE_PACKAGES.put("sync_facebook", "com.facebook.katana");
        SHARE_PACKAGES.put("sync_messenger", "com.facebook.orca");
        SHARE_PACKAGES.put("sync_instagram", "com.instagram.android");
        SHARE_PACKAGES.put("sync_twitter", "com.twitter.android");
        SHARE_PACKAGES.put("sync_line", "jp.naver.line.android");
        SHARE_PACKAGES.put("sync_moment", "com.tencent.mm");
        SHARE_PACKAGES.put("sync_wechat", "com.tencent.mm");
        SHARE_PACKAGES.put("sync_qq", "com.tencent.mobileqq");
        SHARE_PACKAGES.put("sync_qqzone", "com.qzone");
        SHARE_PACKAGES.put("sync_sina", "com.sina.weibo");
    }

    /**
     * Static, so it is shared by every instance and keeps its value after the activity closes;
     * setFlag writes it.
     */
    public static boolean fromAlbum = false;

    public static void setFlag(boolean flag) {
        fromAlbum = flag;
    }

    public ImageEditState editState;
    /**
     * Starts at defaults and gets the incoming settings copied in by onCreate. The "ORI" filter
     * replaces this object with a new one, so other code should reach it through getFilterManager
     * rather than keep a reference.
     */
    public FilterSettings filterSettings = new FilterSettings();
    /**
     * Replaced by the cropped bitmap in onActivityResult; save writes this unfiltered image as the
     * kept source.
     */
    public Bitmap sourceBitmap;
    public ImageGLSurfaceView imageView;
    public FilterListAdapter filterAdapter;
    public BlendFilterExtraFunctionView blendPanel;
    /**
     * The blend effect the panel edits. openBlendPanel sets it, and the panel reads it back
     * through getFilterType.
     */
    public FilterParamType blendType = FilterParamType.LightLeak;
    public WaterMarkDateContainerView watermarkPanel;
    public ShareHorizentalScrollView shareStrip;
    public TextView dateStampView;
    /**
     * True while the watermark panel is shown; both the on-screen preview and drawDateStamp skip
     * the stamp when it is false.
     */
    public boolean dateStampOn = false;
    public int stampColor = 0xFFFF8C00;
    public String stampFont = "Digital.otf";
    /**
     * Multiplies both stamp sizes: 20sp in the preview and 4% of the image height when drawn into
     * the saved photo.
     */
    public float stampScale = 1f;
    /**
     * Null until a save succeeds; onShareItemSelected does nothing while it is null.
     */
    public String savedPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagehandle);
        // The edit state arrives through a static on CameraHelper, not through the intent. If it
        // is null or its file does not decode, the screen shows an error and closes before any
        // view is set up.
        editState = CameraHelper.imageEditState;
        sourceBitmap = editState == null ? null : decode(editState.sourcePath);
        if (sourceBitmap == null) {
            Toast.makeText(this, R.string.error_open_photo, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Copies into this activity's own FilterSettings object, so edits here leave the incoming
        // state's object unchanged.
        if (editState.filterSettings != null) {
            filterSettings.copyFrom(editState.filterSettings);
        }
        imageView = findViewById(R.id.handleimageview);
        imageView.setImageBitmap(sourceBitmap);
        dateStampView = findViewById(R.id.datestamptext);
        setupFilterList();
        setupTools();
        // Runs last, once imageView holds the bitmap, so the first frame already shows the copied
        // settings.
        applyFilter();
    }

    /** The photo, scaled down by powers of two to the camera's picture size. */
    private Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The long side is kept to at least 1000 px. Example: a 4000x3000 file with limit 1000
        // gives 4000, then 2000, then 1000, which is not above the limit, so inSampleSize is 4 and
        // the bitmap is about 1000x750.
        int limit = Math.max(1000, CameraHelper.getImageSize(this));
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > limit) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private void setupFilterList() {
        RecyclerView list = findViewById(R.id.handlefilterlist);
        list.setLayoutManager(new CenterLinearManager(this, RecyclerView.HORIZONTAL, false));
        filterAdapter = new FilterListAdapter(this, FilterRepository.instance.getLookupList(), list);
        filterAdapter.setItemListener(new FilterItemListener() {
            @Override
            public void onItemSelected(BitmapSource item, int position) {
                LookupFilterInfo info = (LookupFilterInfo) item;
                // The "ORI" entry resets every setting, blend effects included, by building a new
                // default object. Any other entry swaps only the LUT and keeps the rest.
                if (info.type.equals("ORI")) {
                    filterSettings = new FilterSettings();
                } else {
                    filterSettings.setLutPath(info.path);
                }
                applyFilter();
            }

            @Override
            public void onReset() {
            }
        });
        list.setAdapter(filterAdapter);
    }

    private void setupTools() {
        findViewById(R.id.handlebackbutton).setOnClickListener(v -> finish());
        findViewById(R.id.savebutton).setOnClickListener(v -> save());
        findViewById(R.id.randombutton).setOnClickListener(v -> {
            // randomizeFilterSettings gets the current settings, and its result is the position
            // the adapter marks as selected; applyFilter then redraws.
            filterAdapter.selectPosition(AppCameraActivityAppKt.randomizeFilterSettings(this, filterSettings));
            applyFilter();
        });
        blendPanel = findViewById(R.id.blendpanel);
        blendPanel.setDelegate(this);
        findViewById(R.id.lightleakbutton).setOnClickListener(v -> openBlendPanel(FilterParamType.LightLeak));
        findViewById(R.id.maskbutton).setOnClickListener(v -> openBlendPanel(FilterParamType.MASKILTER));
        findViewById(R.id.grainbutton).setOnClickListener(v -> openBlendPanel(FilterParamType.Grain));
        findViewById(R.id.gradientbutton).setOnClickListener(v -> openBlendPanel(FilterParamType.Gradient));
        watermarkPanel = findViewById(R.id.watermarkpanel);
        watermarkPanel.setCurrentDelegate(this);
        findViewById(R.id.datestampbutton).setOnClickListener(v -> {
            // Works as a toggle: the stamp turns on exactly when the panel was hidden before the
            // click.
            dateStampOn = watermarkPanel.getVisibility() != View.VISIBLE;
            watermarkPanel.setVisibility(dateStampOn ? View.VISIBLE : View.GONE);
            updateDateStamp();
        });
        findViewById(R.id.cropbutton).setOnClickListener(v -> {
            // The crop screen receives the current source through this static, and
            // onActivityResult reads its result back from the same field.
            CameraHelper.watermarkBitmap = sourceBitmap;
            startActivityForResult(new Intent(this, ImageCropActivity.class), REQUEST_CROP);
        });
        shareStrip = findViewById(R.id.sharestrip);
        shareStrip.setmCallback(this);
    }

    /** Shows the blend panel for an effect, giving the effect its first image when it has none yet. */
    public void openBlendPanel(FilterParamType type) {
        blendType = type;
        // A value of 0 or less counts as "effect off". Only then are a default image and a
        // strength of 0.7 set, so reopening the panel keeps the user's earlier choice. Light leak
        // and grain take the first entry of their repository list; mask and gradient use fixed
        // asset paths.
        if (filterSettings.getFilterParam(type).value <= 0) {
            if (type == FilterParamType.LightLeak) {
                filterSettings.setLightLeakPath(((LightLeakFilterInfo) FilterRepository.instance.getLightLeakList().get(0)).path);
            } else if (type == FilterParamType.MASKILTER) {
                filterSettings.setMaskPath("mask/mask_1.jpg");
            } else if (type == FilterParamType.Grain) {
                filterSettings.setGrainPath(((DustFilterInfo) FilterRepository.instance.getDustList().get(0)).path);
            } else if (type == FilterParamType.Gradient) {
                filterSettings.gradientPath = "gradient/gradient_1.jpg";
            }
            filterSettings.getFilterParam(type).value = 0.7f;
            applyFilter();
        }
        blendPanel.setVisibility(View.VISIBLE);
        // The panel reads blendType and filterSettings through the delegate, so both are set
        // before it refreshes.
        blendPanel.refreshControls();
    }

    public void applyFilter() {
        // Rebuilds the whole config from filterSettings on each call; no change is applied on its
        // own.
        imageView.setFilterWithConfig(filterSettings.buildConfigWithFaces());
    }

    /**
     * The delegate methods for the blend panel: it renders on this GL view and edits
     * filterSettings for the current blendType.
     */
    @Override
    public GLSurfaceView getSurfaceView() {
        return imageView;
    }

    @Override
    public FilterParamType getFilterType() {
        return blendType;
    }

    @Override
    public FilterSettings getFilterManager() {
        return filterSettings;
    }

    @Override
    public void onColorSelected(int color) {
        // Each watermark panel callback stores its choice and rebuilds the preview text.
        stampColor = color;
        updateDateStamp();
    }

    @Override
    public void onFontSelected(String fontPath) {
        stampFont = fontPath;
        updateDateStamp();
    }

    @Override
    public void onScaleChanged(float scale) {
        stampScale = scale;
        updateDateStamp();
    }

    /** The stamp as it will be drawn: the stored date in the chosen colour, font and scale. */
    private void updateDateStamp() {
        String date = CameraHelper.getDateFormat(this);
        // An empty date hides the preview even when the stamp is on, which matches drawDateStamp.
        dateStampView.setVisibility(dateStampOn && !date.isEmpty() ? View.VISIBLE : View.GONE);
        dateStampView.setText(date);
        dateStampView.setTextColor(stampColor);
        // Example: a scale of 1.5 gives 30sp.
        dateStampView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 * stampScale);
        dateStampView.setTypeface(stampTypeface());
    }

    private Typeface stampTypeface() {
        try {
            // A font file missing from assets is reported and replaced by the default typeface, so
            // the stamp still draws.
            return Typeface.createFromAsset(getAssets(), stampFont);
        } catch (Throwable e) {
            ErrorReporter.reportError(e);
            return Typeface.DEFAULT;
        }
    }

    /** Draws the date stamp in the lower right corner, its height 4% of the image's times the scale. */
    public Bitmap drawDateStamp(Bitmap bitmap) {
        String date = CameraHelper.getDateFormat(this);
        // When the stamp is off or the date is empty, the same bitmap comes back untouched.
        if (!dateStampOn || date.isEmpty()) {
            return bitmap;
        }
        // copy with true gives a mutable bitmap that a Canvas can draw on; the input bitmap stays
        // unchanged.
        Bitmap stamped = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(stampColor);
        paint.setTypeface(stampTypeface());
        // Example: an image 3000 px high at scale 1 gives 120 px text and a 90 px margin. The
        // baseline sits 90 px above the bottom edge, and the text ends 90 px from the right edge.
        paint.setTextSize(stamped.getHeight() * 0.04f * stampScale);
        float margin = stamped.getHeight() * 0.03f;
        new Canvas(stamped).drawText(date, stamped.getWidth() - paint.measureText(date) - margin,
                stamped.getHeight() - margin, paint);
        return stamped;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop, or a null bitmap in the shared field, leaves the current source in
        // place.
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK && CameraHelper.watermarkBitmap != null) {
            sourceBitmap = CameraHelper.watermarkBitmap;
            imageView.setImageBitmap(sourceBitmap);
        }
    }

    /** Writes the filtered photo and keeps its source in the gallery folder, then offers to share it. */
    public void save() {
        // The GL view hands the filtered image to this callback, and all the file work happens
        // inside it.
        imageView.getResultBitmap(result -> {
            try {
                File dir = ImageGalleryManager.getInstance().storageDir;
                // One timestamp names both files, so the kept source and the photo pair up.
                long stamp = System.currentTimeMillis();
                File source = new File(dir, "temp_" + stamp);
                File photo = new File(dir, "filter_" + stamp + ".jpg");
                // The unfiltered (possibly cropped) source is written next to the photo, and the
                // saved edit state's sourcePath points at it.
                write(sourceBitmap, source);
                write(drawDateStamp(result), photo);
                ImageEditState saved = ImageEditState.obtain();
                // The saved record gets its own copy, so later edits on this screen do not change
                // it.
                saved.filterSettings = new FilterSettings();
                saved.filterSettings.copyFrom(filterSettings);
                saved.configString = filterSettings.buildConfigString();
                saved.filterLutPath = filterSettings.lutPath;
                saved.filterLightLeakPath = filterSettings.lightLeakPath;
                saved.filterGrainPath = filterSettings.grainPath;
                saved.filterContrast = filterSettings.getFilterParam(FilterParamType.CONTRAST).value;
                saved.sourcePath = source.getPath();
                saved.filePath = photo.getPath();
                ImageGalleryManager.getInstance().saveEditState(this, saved);
                // Tells the gallery screen to reload its list.
                AppImageGalleryActivityApp.Companion.setNeedRefresh(true);
                // The copy into the public album happens only when auto-save is on; the photo in
                // the app's own folder is written either way.
                if (CameraHelper.isAutoSaveAlbum(this)) {
                    File album = ImageSaver.getSaveImageFile(this, photo.getName());
                    ImageSaver.copyFile(photo.getPath(), album.getPath());
                    ImageSaver.notifyMediaScanner(album.getPath(), this);
                }
                savedPath = photo.getPath();
                blendPanel.setVisibility(View.GONE);
                watermarkPanel.setVisibility(View.GONE);
                shareStrip.setVisibility(View.VISIBLE);
                Toast.makeText(this, R.string.photo_saved, Toast.LENGTH_SHORT).show();
            } catch (Throwable e) {
                ErrorReporter.reportError(e);
            }
        });
    }

    private static void write(Bitmap bitmap, File file) throws java.io.IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95; try-with-resources closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** Sends the saved photo to the picked app, or through the chooser for "more" or an app that is not there. */
    @Override
    public void onShareItemSelected(String tag, ShareHorizentalScrollView view) {
        if (savedPath == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The file is sent as a content URI from the FileProvider authority
        // "<package>.fileprovider"; the read grant lets the receiving app open it.
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(savedPath)));
        String target = SHARE_PACKAGES.get(tag);
        if (target != null) {
            send.setPackage(target);
            // When the mapped app has no matching activity, the package and target are cleared, so
            // the chooser opens instead.
            if (getPackageManager().queryIntentActivities(send, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                send.setPackage(null);
                target = null;
            }
        }
        startActivity(target == null ? Intent.createChooser(send, getString(R.string.share_photo)) : send);
    }
}
