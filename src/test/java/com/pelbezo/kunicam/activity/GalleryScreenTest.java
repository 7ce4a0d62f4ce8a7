/*
 * Robolectric tests for the gallery activity, run on two JPEGs written into the gallery manager's
 * storage folder with modification times set one apart. Tests open the gallery, lay out its grid
 * so rows exist, then tap cells, toolbar buttons or the full-screen viewer. The outcomes are read
 * from the adapter, from files on disk, from started intents, and from the static
 * CameraHelper.imageEditState that the viewer and import point at the current photo. fingerTap
 * sends real touch events through the decor view, so the viewer's buttons are hit as a finger
 * would hit them.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.analogfilter.canoncam.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import unnamed.AdConfigManager;
import unnamed.CameraHelper;
import unnamed.ImageEditState;
import unnamed.ImageGalleryManager;
import unnamed.ImageSaver;
import unnamed.UnlockManager;

/** The gallery screen's jobs, on photos placed in the gallery folder. */
@RunWith(RobolectricTestRunner.class)
public class GalleryScreenTest {
    private Application app;
    private File older;
    private File newer;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The first init sets storageDir, which photo() writes into; the second, after both files
        // exist, lets the list the gallery opens with hold them.
        ImageGalleryManager.getInstance().init(app);
        // The older file gets 1,000,000 ms and the newer 2,000,000 ms, so newest-first order puts
        // filter_2 at position 0.
        older = photo("filter_1.jpg", 1_000_000L);
        newer = photo("filter_2.jpg", 2_000_000L);
        ImageGalleryManager.getInstance().init(app);
    }

    private File photo(String name, long modified) throws Exception {
        File file = new File(ImageGalleryManager.getInstance().storageDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The modification time is set after writing, because writing would reset it.
        file.setLastModified(modified);
        return file;
    }

    private ActivityController<AppImageGalleryActivityApp> controller;

    /**
     * Each call replaces the stored controller; the refresh test drives pause and resume through
     * it.
     */
    private AppImageGalleryActivityApp openGallery() {
        controller = Robolectric.buildActivity(AppImageGalleryActivityApp.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Measuring and laying out at 360 by 600 makes the grid create cells, so view holders exist
     * for both photos.
     */
    private static RecyclerView grid(AppImageGalleryActivityApp gallery) {
        RecyclerView grid = gallery.findViewById(R.id.imageRecyleView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 360, 600);
        return grid;
    }

    /**
     * Idling after the click runs whatever the click queued, such as showing the viewer.
     */
    private static void tap(AppImageGalleryActivityApp gallery, int position) {
        grid(gallery).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button as a finger does: down and up at its centre, sent through the window's decor view. */
    private static void fingerTap(AppImageGalleryActivityApp gallery, int id) {
        // The clock is moved 300 ms ahead first so delayed work runs before the button's position
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View button = gallery.findViewById(id);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The touch point is the button's centre in window coordinates, so the decor view routes
        // it to whatever view lies there.
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        View decor = gallery.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms later at the same point, which makes the pair a click.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridListsTheSavedPhotosNewestFirstInThreeColumns() {
        AppImageGalleryActivityApp gallery = openGallery();
        RecyclerView grid = grid(gallery);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, gallery.getAdapter().imageItems().size());
        assertEquals(newer.getPath(), gallery.getAdapter().imageItems().get(0).filePath);
    }

    @Test
    public void tappingAPhotoOpensTheViewerAndBackClosesItFirst() {
        AppImageGalleryActivityApp gallery = openGallery();
        // With newest first, position 1 is the older photo.
        tap(gallery, 1);
        assertEquals(older.getPath(), CameraHelper.imageEditState.filePath);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.bottomcontainer).getVisibility());
        // The viewer holds URIs for both photos, not just the tapped one.
        assertEquals(2, gallery.getImageWatcher().uriList().size());

        androidx.viewpager.widget.ViewPager pager = findPager(gallery.findViewById(R.id.constraintLayout));
        // Moving the pager to page 0 without animation makes the edit state follow the shown page
        // to the newer photo.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(newer.getPath(), CameraHelper.imageEditState.filePath);

        // The first back press closes the viewer and keeps the activity; the hide is checked after
        // 500 ms, and the second press finishes.
        gallery.onBackPressed();
        assertFalse(gallery.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, gallery.findViewById(R.id.bottomcontainer).getVisibility());
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    /**
     * Depth-first search of the view tree; returns the first ViewPager found, or null when there
     * is none.
     */
    private static androidx.viewpager.widget.ViewPager findPager(View view) {
        if (view instanceof androidx.viewpager.widget.ViewPager) return (androidx.viewpager.widget.ViewPager) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void selectedPhotosAreDeletedFromListAndDisk() {
        AppImageGalleryActivityApp gallery = openGallery();
        gallery.findViewById(R.id.selectItemButton).performClick();
        tap(gallery, 0);
        // Tapping position 1 twice selects and then deselects it, so only the newer photo is
        // deleted.
        tap(gallery, 1);
        tap(gallery, 1);
        gallery.findViewById(R.id.deleteSelctButton).performClick();
        assertEquals(1, gallery.getAdapter().imageItems().size());
        assertFalse(newer.exists());
        assertTrue(older.exists());
    }

    @Test
    public void deleteInTheViewerRemovesTheShownPhoto() {
        AppImageGalleryActivityApp gallery = openGallery();
        tap(gallery, 0);
        // The viewer's delete removes the shown photo from disk and moves the edit state to the
        // photo that remains.
        fingerTap(gallery, R.id.deleteSelctButton);
        assertFalse(newer.exists());
        assertEquals("the viewer moves on to the photo left", older.getPath(), CameraHelper.imageEditState.filePath);
        assertEquals(1, gallery.getAdapter().imageItems().size());
    }

    @Test
    public void editOpensTheEditorOnTheShownPhoto() {
        AppImageGalleryActivityApp gallery = openGallery();
        tap(gallery, 0);
        fingerTap(gallery, R.id.btn_edit);
        assertEquals(AppImageHandleActivityApp.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertEquals(newer.getPath(), CameraHelper.imageEditState.filePath);
    }

    @Test
    public void shareSendsTheShownPhotoOrTheSelectedOnes() throws Exception {
        AppImageGalleryActivityApp gallery = openGallery();
        // In the viewer, share sends only the shown photo, wrapped in a chooser's EXTRA_INTENT as
        // a content URI with read permission.
        tap(gallery, 0);
        fingerTap(gallery, R.id.btn_share);
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (java.io.InputStream in = app.getContentResolver().openInputStream(shared)) {
            assertEquals(newer.length(), in.readAllBytes().length);
        }

        // Back closes the viewer, so the later share click acts on the grid selection and sends
        // both photos as SEND_MULTIPLE.
        gallery.onBackPressed();
        gallery.findViewById(R.id.selectItemButton).performClick();
        tap(gallery, 0);
        tap(gallery, 1);
        gallery.findViewById(R.id.btn_share).performClick();
        send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void downloadCopiesEachSelectedPhotoUnderItsOwnNameAndScansIt() {
        AppImageGalleryActivityApp gallery = openGallery();
        gallery.findViewById(R.id.selectItemButton).performClick();
        tap(gallery, 0);
        tap(gallery, 1);
        gallery.findViewById(R.id.btn_download).performClick();
        // The name "x" only serves to find the album folder through its parent.
        File[] copies = ImageSaver.getSaveImageFile(app, "x").getParentFile().listFiles();
        assertEquals(2, copies.length);
        for (File copy : copies) {
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getPath()));
        }

        // Toggling select mode off and on leaves nothing selected, so this download adds no file.
        gallery.findViewById(R.id.selectItemButton).performClick();
        gallery.findViewById(R.id.selectItemButton).performClick();
        gallery.findViewById(R.id.btn_download).performClick();
        assertEquals("nothing selected, nothing copied", 2, ImageSaver.getSaveImageFile(app, "x").getParentFile().listFiles().length);

        // The third copy is of a photo already copied, yet the count rises to 3, so each copy gets
        // a distinct name.
        gallery.findViewById(R.id.selectItemButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(gallery, 1);
        fingerTap(gallery, R.id.btn_download);
        assertEquals("the viewer's photo is copied", 3, ImageSaver.getSaveImageFile(app, "x").getParentFile().listFiles().length);
    }

    @Test
    public void importedPhotoBecomesANewEditStateForTheEditor() {
        AppImageGalleryActivityApp gallery = openGallery();
        gallery.findViewById(R.id.importButton).performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        AlbumFile picked = new AlbumFile();
        picked.setPath("/sdcard/DCIM/imported.jpg");
        // The picker's result callback is called directly with one picked file, as the album
        // library would call it.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));
        assertEquals(AppImageHandleActivityApp.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/sdcard/DCIM/imported.jpg", CameraHelper.imageEditState.sourcePath);
        // A new state has a source but no saved file path, and fromAlbum marks it as an import.
        assertNull(CameraHelper.imageEditState.filePath);
        assertTrue(AppImageHandleActivityApp.fromAlbum);
    }

    @Test
    public void settingsOpensAndABannerFillsTheAdContainerUnlessPaid() {
        // The ad configuration is refreshed with a bare activity before the gallery opens, so the
        // banner has a configuration to load from.
        AdConfigManager.getInstance().refresh(Robolectric.buildActivity(android.app.Activity.class).get(), null);
        AppImageGalleryActivityApp gallery = openGallery();
        gallery.findViewById(R.id.settingbutton).performClick();
        assertEquals(AppConfigsActivityApp.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        ViewGroup ads = gallery.findViewById(R.id.adcontainer);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(ads.getChildCount() > 0);

        // After setAllLock(app, true), a newly opened gallery is expected to hide the ad container
        // and leave it empty.
        UnlockManager.setAllLock(app, true);
        AppImageGalleryActivityApp paid = openGallery();
        ViewGroup none = paid.findViewById(R.id.adcontainer);
        assertEquals(View.GONE, none.getVisibility());
        assertEquals(0, none.getChildCount());
    }

    @Test
    public void returningFromTheEditorReloadsTheListWhenAsked() throws Exception {
        AppImageGalleryActivityApp gallery = openGallery();
        ImageEditState saved = ImageEditState.obtain();
        saved.filePath = photo("filter_3.jpg", 3_000_000L).getPath();
        saved.sourcePath = saved.filePath;
        // The third photo is registered while the gallery is open; a plain pause and resume keeps
        // the old list of two.
        ImageGalleryManager.getInstance().saveEditState(app, saved);
        controller.pause().resume();
        assertEquals(2, gallery.getAdapter().imageItems().size());
        // Only after needRefresh is set does resuming reload, and with newest first the head is no
        // longer the older photo.
        AppImageGalleryActivityApp.Companion.setNeedRefresh(true);
        controller.pause().resume();
        assertEquals(3, gallery.getAdapter().imageItems().size());
        assertNotEquals(older.getPath(), gallery.getAdapter().imageItems().get(0).filePath);
    }
}
