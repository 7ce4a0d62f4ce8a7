/*
 * Shows the app's saved images in a three-column grid and opens a full-screen pager over them when
 * one is tapped, with a bottom bar to delete, edit, share or save copies. The shared
 * CameraHelper.imageEditState holds the current image. A tap sets it, and paging and viewer
 * updates move it by matching file paths. The action buttons read it whenever selectMode is true;
 * otherwise they act on the adapter's multi-selection, which the select button toggles. onCreate
 * must run setupImageWatcher before back presses arrive. The companion needRefresh flag lets other
 * screens ask for a reload on the next onResume.
 */
package com.pelbezo.kunicam.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.camerafilter.analogfilter.canoncam.R
import com.github.ielse.imagewatcher.ImageWatcher
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.Album
import com.bumptech.glide.Glide

import java.io.File
import java.util.ArrayList

import unnamed.ViewIds
import unnamed.ClickTracker
import unnamed.ViewAnimator
import unnamed.BannerAdManager
import unnamed.DisplayUtils
import unnamed.UnlockManager
import unnamed.ImageEditState
import unnamed.CameraHelper
import unnamed.ErrorReporter
import unnamed.ImageGalleryManager
import unnamed.ImageSaver
import unnamed.GalleryAdapter
import unnamed.ImageViewerHelper
import unnamed.ViewerUiProvider
import unnamed.ViewerImageLoader
import unnamed.GridSpacingDecoration
import unnamed.ActivityHelper

import galdevio.camera.com.adslib.locads.IconAdManager

class AppImageGalleryActivityApp : AppBaseActivity() {
    /**
     * Set only by setupImageWatcher and null before that. The tap handler tolerates null through a
     * safe call, but onBackPressed dereferences it with !!.
     */
    var imageWatcher: ImageViewerHelper? = null
        private set
    var adapter: GalleryAdapter? = null
        private set
    /**
     * Becomes true when a grid tap opens the viewer and false when the viewer reports state 4.
     * While true, delete, share and download act on CameraHelper.imageEditState instead of the
     * adapter's selection.
     */
    private var selectMode = false

    fun setupRecyclerView() {
        // The span count of 3 is repeated in GridSpacingDecoration below, which also gets a 2 dp
        // gap converted to pixels, so change both together.
        val layoutManager: LinearLayoutManager = GridLayoutManager(this, 3)
        // Lets the RecyclerView return its children to the recycled pool when it is detached from
        // the window.
        layoutManager.setRecycleChildrenOnDetach(true)
        findViewById<RecyclerView>(ViewIds.imageRecyleView).setLayoutManager(layoutManager)
        findViewById<RecyclerView>(ViewIds.imageRecyleView).setHasFixedSize(true)
        val tSpacting = GridSpacingDecoration(3, DisplayUtils.dpToPx(this, 2f), true)
        findViewById<RecyclerView>(ViewIds.imageRecyleView).addItemDecoration(tSpacting)

        this.adapter = GalleryAdapter(this)
        // The list is loaded once here from the ImageGalleryManager singleton; later reloads
        // happen only in onResume when needRefresh is set.
        this.adapter!!.setItems(ImageGalleryManager.getInstance().images)

        this.adapter!!.setShowHeader(false)
        findViewById<RecyclerView>(ViewIds.imageRecyleView).setAdapter(adapter)
        this.adapter!!.setListener(object : GalleryAdapter.Listener {
            // The tapped item becomes the current image. Its thumbnail view is passed to the
            // viewer in a SparseArray keyed by its grid position, together with the full uri list.
            override fun onItemClick(item: ImageEditState?, view: ImageView?, position: Int, uris: ArrayList<Uri>?) {
                CameraHelper.imageEditState = item
                val srcPos = SparseArray<ImageView?>()
                srcPos.put(position, view)
                imageWatcher?.show(view, srcPos, uris)
                setSelectMode(true)
                setBottomContainerVisible(true)
                // Order matters here. setBottomContainerVisible first marks the four action
                // buttons selected, and this call then clears that, so they are unselected while
                // the viewer is open.
                setActionButtonsSelected(true)
            }

            override fun onSelectionChanged(selected: Boolean) {
                // setActionButtonsSelected inverts its argument: true leaves the buttons
                // unselected and false marks them selected.
                setActionButtonsSelected(selected)
            }
        })
    }

    fun setupImageWatcher() {
        val watcher = ImageViewerHelper.create(
            this, findViewById<ConstraintLayout>(ViewIds.constraintLayout), ViewerImageLoader()
        )
        watcher.setStatusOffset(0)
        watcher.setErrorImage(R.drawable.error_picture)
        watcher.setOnLongPressListener(EmptyWatcherCallback)
        watcher.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // On every scroll callback, the pager position is mapped to its uri. The first adapter
            // item whose filePath equals that uri's path becomes the current image, so the bottom
            // bar acts on the page being viewed. Positions beyond the uri list are ignored.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position < imageWatcher!!.uriList().size) {
                    val uri = imageWatcher!!.uriList().get(position)
                    for (index in 0 until adapter!!.imageItems().size) {
                        val item = adapter?.imageItems()?.get(index)
                        if (item is ImageEditState) {
                            if (item.filePath == uri.getPath()) {
                                CameraHelper.imageEditState = item
                                break
                            }
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        watcher.addOnStateChangedListener(object : ImageWatcher.OnStateChangedListener {
            override fun onStateChanged(
                watcher: ImageWatcher?,
                index: Int,
                uri: Uri?,
                newState: Int
            ) {
                // State 3 changes nothing; state 4 leaves single-image mode and hides the bottom
                // bar.
                if (newState == 3) {
                } else if (newState == 4) {
                    setSelectMode(false)
                    setBottomContainerVisible(false)
                }
            }

            override fun onStateChangeUpdate(
                watcher: ImageWatcher,
                view: ImageView,
                index: Int,
                uri: Uri,
                percent: Float,
                alpha: Int
            ) {
                // Uses the same path match as onPageScrolled but with no break, so if several
                // items share a path the last one wins. The index is checked against the adapter's
                // item count, not the viewer's uri list.
                if (index < adapter!!.imageItems().size) {
                    for (itemIndex in 0 until adapter!!.imageItems().size) {
                        val item = adapter?.imageItems()?.get(itemIndex)
                        if (item is ImageEditState) {
                            if (item.filePath == uri.getPath()) {
                                CameraHelper.imageEditState = item
                            }
                        }
                    }
                }
            }
        })
        watcher.setUiProvider(ViewerUiProvider())
        imageWatcher = watcher
    }

    fun setupClickListeners() {
        findViewById<ImageView>(ViewIds.camerabutton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickTracker.track(this@AppImageGalleryActivityApp)
                // Routing through onBackPressed means an open viewer is closed before the activity
                // itself is left.
                onBackPressed()
            }
        })

        findViewById<TextView>(ViewIds.selectItemButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickTracker.track(this@AppImageGalleryActivityApp)
                // The button's selected flag is the multi-select state: selected means selecting,
                // and the label then reads cancel. The flag is flipped at the end, after the
                // branch has used the old value.
                if (findViewById<TextView>(ViewIds.selectItemButton).isSelected()) {
                    adapter?.setSelectMode(false)
                    findViewById<TextView>(ViewIds.selectItemButton).setText(getResources().getString(R.string.select))
                    setBottomContainerVisible(false)
                } else {
                    findViewById<TextView>(ViewIds.selectItemButton).setText(
                        getResources().getString(org.wysaid.library.R.string.my_cancel)
                    )
                    setBottomContainerVisible(true)
                    adapter?.setSelectMode(true)
                }
                findViewById<TextView>(ViewIds.selectItemButton).setSelected(!findViewById<TextView>(ViewIds.selectItemButton).isSelected())
            }
        })

        findViewById<ImageButton>(ViewIds.deleteSelctButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickTracker.track(this@AppImageGalleryActivityApp)
                if (selectMode) {
                    // In single-image mode, the current page is dropped from the viewer and the
                    // matching item from the grid. The current image is then cleared, so edit does
                    // nothing until another image is chosen.
                    imageWatcher?.removeCurrent()
                    adapter?.removeItem(CameraHelper.imageEditState)
                    CameraHelper.imageEditState = null
                } else {
                    // performClick toggles the select button. When it was selected, this leaves
                    // multi-select, restores its label and hides the bottom bar.
                    adapter?.deleteSelected()
                    findViewById<TextView>(ViewIds.selectItemButton).performClick()
                }
            }
        })

        findViewById<ImageButton>(ViewIds.btn_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    ClickTracker.track(this@AppImageGalleryActivityApp)
                    // The intent carries no extras, and the edit screen is started only when a
                    // current image is set.
                    if (CameraHelper.imageEditState != null) {
                        val editIntent = Intent(
                            this@AppImageGalleryActivityApp,
                            AppImageHandleActivityApp::class.java
                        )
                        startActivity(editIntent)
                    }
                } catch (t: Throwable) {
                    ErrorReporter.reportError(t)
                }
            }
        })

        findViewById<ImageButton>(ViewIds.btn_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    ClickTracker.track(this@AppImageGalleryActivityApp)
                    // In single-image mode, the adapter's list is emptied and replaced by the
                    // current image's path, so only that image is shared. Any exception, including
                    // from a null current image, is caught below and reported.
                    val saveFilePaths = adapter?.selectedPaths() as ArrayList<String>
                    if (selectMode) {
                        saveFilePaths.clear()
                        saveFilePaths.add(CameraHelper.imageEditState!!.filePath)
                    }
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val imageUris = ArrayList<Uri>()
                    for (path in saveFilePaths) {
                        val file = File(path)
                        // The authority is the package name plus ".fileprovider". getUriForFile
                        // throws if no provider with that authority covers the file, and the catch
                        // reports it. Receivers get read access through the flag added above.
                        imageUris.add(FileProvider.getUriForFile(this@AppImageGalleryActivityApp, "$packageName.fileprovider", file))
                        File(path).exists()
                    }

                    // One file goes out as ACTION_SEND with a single EXTRA_STREAM. Any other
                    // count, zero included, uses ACTION_SEND_MULTIPLE with the whole list.
                    if ((saveFilePaths.size == 1)) {
                        intent.setAction(Intent.ACTION_SEND)
                        intent.setType("image/*")
                        intent.putExtra(
                            Intent.EXTRA_STREAM,
                            imageUris[0]
                        )
                    } else {
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE)
                        intent.setType("image/*")
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                    }
                    // "Film Camera" is the chooser's title.
                    startActivity(Intent.createChooser(intent, "Film Camera"))
                } catch (t: Throwable) {
                    ErrorReporter.reportError(t)
                }
            }
        })

        findViewById<ImageButton>(ViewIds.btn_download).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    ClickTracker.track(this@AppImageGalleryActivityApp)
                    val saveFilePaths = adapter?.selectedPaths() as ArrayList<String>
                    if (selectMode) {
                        saveFilePaths.clear()
                        saveFilePaths.add(CameraHelper.imageEditState!!.filePath)
                    }

                    // Each copy is named from the current time in milliseconds plus a 1-based
                    // index, for example <millis>_1.jpg then <millis>_2.jpg. Copies made in one
                    // click therefore get distinct names even when the clock has not advanced, and
                    // each new file is handed to the media scanner.
                    for ((index, path) in saveFilePaths.withIndex()) {
                        val fname =
                            (System.currentTimeMillis()
                                .toString() + "_" + Integer.toString(index + 1) + ".jpg")
                        val newImageFile = ImageSaver.getSaveImageFile(this@AppImageGalleryActivityApp, fname)
                        ImageSaver.copyFile(path, newImageFile.getPath())

                        ImageSaver.notifyMediaScanner(newImageFile.getPath(), this@AppImageGalleryActivityApp)
                    }
                    // The toast appears only after every copy has succeeded. A failure jumps to
                    // the catch, which reports it without telling the user.
                    Toast.makeText(
                        this@AppImageGalleryActivityApp,
                        " Picture saved successfully. ",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (t: Throwable) {
                    ErrorReporter.reportError(t)
                }
            }
        })


        findViewById<TextView>(ViewIds.importButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickTracker.track(this@AppImageGalleryActivityApp)
                openAlbum()
            }
        })

        findViewById<ImageView>(ViewIds.settingbutton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickTracker.track(this@AppImageGalleryActivityApp)
                launchIntent(
                    Intent(
                        this@AppImageGalleryActivityApp, AppConfigsActivityApp::class.java
                    )
                )
            }
        })
    }

    fun isSelectMode(): Boolean {
        return selectMode
    }

    override fun onBackPressed() {
        // The viewer gets the back press first, and the activity closes only if the viewer does
        // not consume it. This needs setupImageWatcher to have run.
        if (!imageWatcher!!.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imagegallery)

        // These steps only register callbacks and build views. All of them must finish before user
        // input arrives, because the handlers dereference adapter and imageWatcher.
        setupClickListeners()
        setupRecyclerView()
        setupImageWatcher()

        // The banner is shown only when UnlockManager does not report everything locked; otherwise
        // the container is removed from the layout.
        if (!UnlockManager.isAllLocked(this)) {
            findViewById<FrameLayout>(ViewIds.adcontainer).setVisibility(View.VISIBLE)
            BannerAdManager.getInstance()
                .showBanner(
                    this@AppImageGalleryActivityApp,
                    findViewById<FrameLayout>(ViewIds.adcontainer)
                )
        } else {
            findViewById<FrameLayout>(ViewIds.adcontainer).setVisibility(View.GONE)
        }
        ActivityHelper.INSTANCE.refresh(this)
    }

    override fun onDestroy() {
        IconAdManager.instance().cancelTimer()
        ActivityHelper.INSTANCE.refresh(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // needRefresh is static, so a request made while this screen is in the background is
        // handled once here and then cleared. Glide's memory cache is emptied so images are
        // decoded again rather than reused, and the adapter gets a fresh list from
        // ImageGalleryManager.
        if (needRefresh) {
            needRefresh = false
            Glide.get(this).clearMemory()
            if (adapter != null) {
                adapter!!.setItems(ImageGalleryManager.getInstance().images)
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun openAlbum() {
        val mainColor =
            getResources().getColor(R.color.bgcolor_gray_test)
        val blackColor =
            getResources().getColor(org.wysaid.library.R.color.bgcolor)
        // Even with single choice the result is a list. Its last entry is used, and an empty
        // result does nothing.
        Album.image(this).singleChoice().onResult { result ->
                    if (result.size > 0) {
                        val albumFile = result.get(result.size - 1)
                        val path = albumFile.path
                        CameraHelper.getImageSize(this@AppImageGalleryActivityApp)
                        // A fresh edit state gets the picked file as its sourcePath and a null
                        // filePath. AppImageHandleActivityApp.setFlag(true) is called before that
                        // screen is launched.
                        CameraHelper.imageEditState = ImageEditState.obtain()
                        CameraHelper.imageEditState!!.sourcePath = path
                        CameraHelper.imageEditState!!.filePath = null
                        AppImageHandleActivityApp.setFlag(true)
                        launchIntent(
                            Intent(
                                this@AppImageGalleryActivityApp, AppImageHandleActivityApp::class.java
                            )
                        )
                    }
        }.start()
    }

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    private fun setActionButtonsSelected(selectMode: Boolean) {
        // Each action button gets the inverse of the argument: true leaves them unselected and
        // false marks them selected.
        findViewById<ImageButton>(ViewIds.deleteSelctButton)
            .setSelected(!selectMode)
        findViewById<ImageButton>(ViewIds.btn_share).setSelected(!selectMode)
        findViewById<ImageButton>(ViewIds.btn_download)
            .setSelected(!selectMode)
        findViewById<ImageButton>(ViewIds.btn_edit).setSelected(!selectMode)
    }

    private fun setBottomContainerVisible(show: Boolean) {
        // This always marks the action buttons selected before animating the bar. Callers that
        // want them unselected must call setActionButtonsSelected(true) afterwards, as onItemClick
        // does.
        setActionButtonsSelected(false)
        if (show) {
            ViewAnimator.show(findViewById<LinearLayout>(ViewIds.bottomcontainer))
        } else {
            ViewAnimator.hide(findViewById<LinearLayout>(ViewIds.bottomcontainer))
        }
    }

    companion object {
        /**
         * Set from other screens, then consumed and reset by onResume.
         */
        fun setNeedRefresh(needRefresh: Boolean) {
            Companion.needRefresh = needRefresh
        }

        private var needRefresh: Boolean = false
    }
}
