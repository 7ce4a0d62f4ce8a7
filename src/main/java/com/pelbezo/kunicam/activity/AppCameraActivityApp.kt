/*
 * Runs a live filtered camera screen: a GL preview, a horizontal strip of lookup filters, and
 * buttons for random looks, flash, camera switch, gallery, settings and capture. The capture
 * button, volume keys and media keys all lead into startCountdown, which after the optional
 * self-timer calls capturePhoto. capturePhoto hands the bitmap to saveFilteredBitmap, which
 * rotates, filters, watermarks and saves it on a background thread and then refreshes the gallery
 * thumbnail and the stored edit state. filterConfig is the shared state: the filter strip and both
 * random buttons change it, then push its config string to the preview. Storage and camera
 * permissions are checked through Dexter, and a permission dialog is created whenever a check
 * fails.
 */
package com.pelbezo.kunicam.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.camerafilter.analogfilter.canoncam.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.Album
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.util.Random
import java.util.concurrent.Executors

import kotlinx.android.synthetic.main.activity_polarr_camera.*

import org.wysaid.camera.CameraInstance
import org.wysaid.nativePort.CGENativeLibrary
import org.wysaid.view.CameraGLSurfaceView

import unnamed.AdController
import unnamed.RewardedAdLoader
import unnamed.BitmapSource
import unnamed.CameraHelper
import unnamed.ClickTracker
import unnamed.DelayMenu
import unnamed.DisplayUtils
import unnamed.DustFilterInfo
import unnamed.ErrorReporter
import unnamed.FilterConfig
import unnamed.FilterItemListener
import unnamed.FilterListAdapter
import unnamed.FilterParamType
import unnamed.FilterRepository
import unnamed.FilterSettings
import unnamed.GuideDialogBuilder
import unnamed.GuideDialogHandle
import unnamed.GuideViewBuilder
import unnamed.GuideViewListener
import unnamed.HighlightShape
import unnamed.ImageEditState
import unnamed.ImageGalleryManager
import unnamed.ImageSaver
import unnamed.LightLeakFilterInfo
import unnamed.LookupFilterInfo
import unnamed.PermissionDialog
import unnamed.PermissionDialogFactory
import unnamed.PrefsHelper
import unnamed.StatusBarStyler
import unnamed.UnlockManager
import unnamed.VignetteFilterInfo
import unnamed.ViewAnimator
import unnamed.ActivityHelper

import galdevio.camera.com.adslib.locads.IconAdManager
import galdevio.camera.com.adslib.locads.LocalConfig
import galdevio.camera.com.commonlib.CenterLinearManager

class AppCameraActivityApp : AppBaseActivity() {

    /**
     * Toggled by the flash button and read by applyFlashMode. It starts false, so setupCameraView
     * leaves the flash "off".
     */
    private var flashOn = false
    private var filterAdapter: FilterListAdapter? = null
    /**
     * Counts the hide callbacks that showFilterName has queued and that have not run yet. The
     * label fades only when the last one brings this back to 0.
     */
    private var filterNameShowCount = 0
    private var randomApplied = false
    private var permissionDialog: PermissionDialog? = null
    /**
     * Live settings that the preview shows. Every change to it is followed by
     * setFilterWithConfig(buildConfigString()). A capture works from a copy of it, and the "ORI"
     * filter swaps in a fresh instance.
     */
    var filterConfig: FilterSettings = FilterSettings()
    /**
     * Self-timer length in seconds, read from CameraHelper at the start of each countdown.
     */
    private var countdownSeconds = 0
    /**
     * Non-null only while a self-timer runs. onFinish resets it to null, and startCountdown checks
     * it to refuse a second countdown.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * True for 2000 ms after a first back press. A second press inside that window closes the
     * screen.
     */
    var exitPending = false
    private var delayMenu: DelayMenu? = null
    /**
     * Filled from the delay menu when a countdown starts. saveFilteredBitmap adds it to the
     * picture rotation before the bitmap is turned.
     */
    var selectedDelay = 0
    /**
     * Handle to the first-run guide, so both the real random button and the guide's own random
     * button can dismiss it.
     */
    private var guideDialog: GuideDialogHandle? = null
    private val pool = Executors.newScheduledThreadPool(3)

    /**
     * The layout must be set before any synthetic view property is touched, because every setup
     * step below reads views from it. The guide is shown last, once the button it highlights is
     * configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_polarr_camera)
        // A failure in bar styling is printed and ignored, so the remaining setup still runs.
        try {
            StatusBarStyler.setStatusBarColor(this, Color.parseColor("#050505"))
            StatusBarStyler.setNavigationBarColor(this, Color.parseColor("#151515"))
            StatusBarStyler.setLightStatusBar(this, false)
        } catch (pb: Throwable) {
            pb.printStackTrace()
        }

        setupCameraView()
        setupFilterList()
        setupClickListeners()
        setupDelayMenu()
        loadGalleryThumbnail()
        // Glide options for the local card image: a 200 by 200 target, normal priority, and every
        // disk cache level.
        var adImageOptions = RequestOptions()
            .override(
                200,
                200
            )
            .priority(Priority.NORMAL)
        adImageOptions = adImageOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        // When isAllLocked returns true, the card is hidden. Otherwise LocalConfig fills it, and
        // the flag passed in that branch is always true.
        if (UnlockManager.isAllLocked(this)) {
            camlocaladContainer.visibility = View.GONE
        } else {
            LocalConfig.instance().handleConfigViewForCardView(
                this,
                !UnlockManager.isAllLocked(this),
                camlocaladContainer,
                camlocaladImageview,
                null,
                adImageOptions
            )
        }
        ActivityHelper.INSTANCE.configureStatusBar(this, false)
        showGuideIfFirstRun()
    }

    /**
     * Collects the nine control views that setupDelayMenu passes to DelayMenu, in this fixed
     * order.
     */
    private fun collectControlViews(): ArrayList<View> {
        val viewList = ArrayList<View>()
        viewList.add(this.settingbutton)
        viewList.add(this.cameraswitchButton)
        viewList.add(this.cameraflashButton)
        viewList.add(this.gallerybutton)
        viewList.add(this.cameralibbutton)
        viewList.add(this.randomfilterButton)
        viewList.add(this.capturebutton)
        viewList.add(this.delayTimeTextView)
        viewList.add(this.camlocaladContainer)
        return viewList
    }

    /**
     * Turns a raw capture into saved files on a new Thread. The thread rotates the bitmap, filters
     * it natively at intensity 1.0, and draws the watermark. It then saves the unfiltered and
     * filtered bitmaps together. The save callback records the filtered path for the thumbnail,
     * optionally copies the file to the album, and stores an edit state. Any throwable is reported
     * and printed, and the user sees no message.
     */
    private fun saveFilteredBitmap(originalBitmap: Bitmap) {
        // The filter settings are copied here on the UI thread, so that later edits to
        // filterConfig cannot change this capture while it is filtered and saved.
        val captureConfig = FilterSettings()
        captureConfig.copyFrom(this.filterConfig)
        val executor = Runnable {
            try {
                val matrix = Matrix()
                // The front camera rotation is the default. The back camera rotation replaces it
                // while the back camera is active.
                var pictureRotation = CameraHelper.getFrontPictureRotation(this)
                if (this.cameraView.isCameraBackForward) {
                    pictureRotation = CameraHelper.getBackPictureRotation(this)
                }
                // The rotation is the negated sum of the two values. For example, a delay value of
                // 0 and a rotation of 90 give -90 degrees. createBitmap then applies that matrix,
                // so a 90 degree turn swaps the width and height.
                matrix.postRotate((-(this.selectedDelay + pictureRotation)).toFloat())
                val dstBitmap = Bitmap.createBitmap(
                    originalBitmap,
                    0,
                    0,
                    originalBitmap.width,
                    originalBitmap.height,
                    matrix,
                    false
                )
                // Filtering uses the snapshot's config string, so it matches the settings that
                // were in force when capture was pressed.
                val bitmap =
                    CGENativeLibrary.cgeFilterImage_MultipleEffects(
                        dstBitmap,
                        captureConfig.buildConfigString(),
                        1.0f
                    )
                CameraHelper.drawWatermark(this, bitmap, 0)
                // Both file names come from separate currentTimeMillis calls, so their numbers can
                // differ. The unfiltered rotated bitmap goes to the temp path and the filtered one
                // to the jpg path, matched by list position, both inside the gallery folder.
                val tempPath =
                    ImageGalleryManager.getInstance().storageDir.absolutePath + File.separator + "temp_" + System.currentTimeMillis()
                val imagePath =
                    ImageGalleryManager.getInstance().storageDir.absolutePath + File.separator + "filter_" + System.currentTimeMillis() + ".jpg"
                val paths = java.util.ArrayList<String>()
                paths.add(tempPath)
                paths.add(imagePath)
                val bitmaps = java.util.ArrayList<Bitmap>()
                bitmaps.add(dstBitmap)
                bitmaps.add(bitmap)
                // saveBitmaps receives parallel lists, so dstBitmap goes with tempPath and the
                // filtered bitmap goes with imagePath.
                ImageSaver.saveBitmaps(
                    this,
                    bitmaps,
                    paths,
                    object : ImageSaver.ImageSaveCallback {
                        override fun onSaved(success: Boolean, path: String?) {
                            // Stores the newest filtered file under the key that
                            // loadGalleryThumbnail reads, so the gallery button shows this
                            // capture.
                            PrefsHelper.putString(
                                this@AppCameraActivityApp,
                                "GELLRYBUTTON_IMAGE",
                                imagePath
                            )
                            // loadGalleryThumbnail posts its own work to the UI thread, so this
                            // call is fine from whatever thread runs the callback.
                            this@AppCameraActivityApp.loadGalleryThumbnail()
                            // The album copy is made only while auto-save is on. Its file name
                            // takes a fresh timestamp, so it can differ from imagePath.
                            if (CameraHelper.isAutoSaveAlbum(this@AppCameraActivityApp)) {
                                val albumFile =
                                    ImageSaver.getSaveImageFile(
                                        this@AppCameraActivityApp,
                                        "filter_" + System.currentTimeMillis() + ".jpg"
                                    )
                                val path = albumFile.absolutePath
                                ImageSaver.copyFile(imagePath, path)
                                ImageSaver.notifyMediaScanner(path, this@AppCameraActivityApp)
                            }
                            // The edit state ties the filtered file to its unfiltered source
                            // through sourcePath and filePath. It also records the snapshot
                            // settings and their separate paths and contrast, then saves
                            // everything through ImageGalleryManager.
                            val editState =
                                ImageEditState.obtain()
                            editState.filterSettings = captureConfig
                            editState.configString = captureConfig.buildConfigString()
                            editState.filterLutPath = captureConfig.lutPath
                            editState.filterLightLeakPath = captureConfig.lightLeakPath
                            editState.filterGrainPath = captureConfig.grainPath
                            editState.filterContrast =
                                captureConfig.getFilterParam(FilterParamType.CONTRAST).value
                            editState.sourcePath = tempPath
                            editState.filePath = imagePath
                            ImageGalleryManager.getInstance().saveEditState(
                                this@AppCameraActivityApp,
                                editState
                            )
                        }
                    })
            } catch (e: Throwable) {
                ErrorReporter.reportError(e)
                e.printStackTrace()
            }
        }
        // A plain new thread runs the job, so several quick captures can be processed at the same
        // time.
        Thread(executor).start()
    }

    /**
     * Runs from the surface's createOver callback on the UI thread, once the preview container has
     * a measured width.
     */
    private fun layoutCameraPreview() {
        val screenWidth = cameraPreviewContainer.width
        val targetSize = CameraHelper.getImageSize(this)
        // Asks for a 3:4 picture. For example, an image size of 1600 gives (1200, 1600).
        cameraView.setPreferPictureSize((targetSize * 0.75f).toInt(), targetSize)
        cameraView.setFitFullView(true)
        // The do-while(false) body runs exactly once.
        do {
            // This is the 3:4 height for the container width. For example, a width of 1080 gives
            // 1440.
            val desiredHeight = (screenWidth / 0.75f).toInt()
            // Integer math. For example, a width of 1080 gives 58320 / 688 = 84 pixels on every
            // side.
            val margin = (screenWidth * 54) / 688
            val containerParams =
                cameraviewcontainer.layoutParams as ConstraintLayout.LayoutParams
            containerParams.dimensionRatio = "3:4"
            containerParams.setMargins(margin, margin, margin, margin)
            cameraviewcontainer.requestLayout()

            // The grid bounds use the full width and the derived height, not the size left after
            // the margins.
            RectF(0f, 0f, screenWidth.toFloat(), desiredHeight.toFloat()).also {
                gridlinesview.setDrawBounds(
                    it
                )
            }
        } while (false)
    }

    /**
     * Exit needs two back presses within 2 seconds. The first press only shows a toast and arms
     * exitPending.
     */
    override fun onBackPressed() {
        if (this.exitPending) {
            super.onBackPressed()
        } else {
            // The duration argument 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, org.wysaid.library.R.string.press_again_exit, 0).show()
            this.exitPending = true
            // Clears the flag after 2000 ms, so a later single press shows the toast again.
            Handler().postDelayed({ this.exitPending = false }, 2000)
        }
    }

    /**
     * The permission dialog is dismissed before the activity goes away. The delay menu and the ad
     * singletons are then released before the base teardown.
     */
    override fun onDestroy() {
        if (this.permissionDialog != null && (this.permissionDialog as PermissionDialog).isShowing) {
            (this.permissionDialog as PermissionDialog).dismiss()

        }
        this.delayMenu?.release()
        AdController.getInstance().destroy()
        IconAdManager.instance().onDestroy()
        RewardedAdLoader.getInstance().releaseAds()
        super.onDestroy()
    }

    /**
     * Volume up, volume down, media next, media previous and media pause each act as a shutter.
     * They return false, which reports the key as not handled. The running-timer guard only covers
     * an active countdown. So with a self-timer of 0, each key event, including repeats, captures
     * at once.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                this.startCountdown()
                return false
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                this.startCountdown()
                return false
            }

            KeyEvent.KEYCODE_MEDIA_NEXT -> {
                this.startCountdown()
                return false
            }

            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                this.startCountdown()
                return false
            }

            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                this.startCountdown()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The camera is stopped first. The GL view is then released and paused, and onResume starts it
     * again.
     */
    override fun onPause() {
        super.onPause()
        CameraInstance.getInstance().stopCamera()
        if (this.cameraView != null) {
            this.cameraView.release(null)
            this.cameraView.onPause()
        }
    }

    /**
     * On every resume the saved rotations are applied again, the preview is resumed, and the
     * current filter is pushed back. Then both camera and storage permissions are checked.
     */
    public override fun onResume() {
        super.onResume()
        if (this.cameraView != null) {
            this.cameraView.setUserChangePictureOriention(
                CameraHelper.getFrontPictureRotation(this),
                CameraHelper.getBackPictureRotation(this)
            )
            this.cameraView.onResume()
            this.cameraView.setFilterWithConfig(this.filterConfig.buildConfigString())
        }

        Dexter.withContext(this).withPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(permissionReport: MultiplePermissionsReport?) {

                if (permissionReport != null) {

                    permissionReport.grantedPermissionResponses.forEach {
                        if (it.permissionName == android.Manifest.permission.CAMERA) {

                        }
                    }


                    // A permission dialog is created when any requested permission is missing, or
                    // when Dexter delivers no report.
                    if (!permissionReport.areAllPermissionsGranted()) {
                        this@AppCameraActivityApp.permissionDialog =
                            PermissionDialogFactory.create(this@AppCameraActivityApp)
                    }

                } else {
                    this@AppCameraActivityApp.permissionDialog =
                        PermissionDialogFactory.create(this@AppCameraActivityApp)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                list: List<PermissionRequest>?,
                token: PermissionToken?
            ) {

            }
        }).check()
    }

    /**
     * Takes one picture 50 ms after the call, posted on the main thread. The bitmap then goes to
     * saveFilteredBitmap on the UI thread.
     */
    private fun capturePhoto() {
        if (this.cameraView != null) {
            // An empty shutter callback is passed only while the camera sound setting is on.
            // Otherwise null is passed.
            val callback: Camera.ShutterCallback? =
                if (CameraHelper.isCameraSound(this)) Camera.ShutterCallback { } else null
            ClickTracker.track(this)

            Handler().postDelayed({
                this.cameraView
                    .takePicture(
                        object : CameraGLSurfaceView.TakePictureCallback {
                            override fun takePictureOK(bitmap: Bitmap?) {

                                this@AppCameraActivityApp.runOnUiThread {
                                    // A null bitmap skips the save, but the pending-capture UI
                                    // below is still reset.
                                    bitmap?.let {
                                        this@AppCameraActivityApp.saveFilteredBitmap(
                                            it
                                        )
                                    }
                                    // Clears the pending-capture mark that startCountdown set.
                                    // While that mark is set, onDelaySelected ignores changes.
                                    this@AppCameraActivityApp.cameralibbutton.setSelected(false)
                                    this@AppCameraActivityApp.delayTimeViewContainer.visibility = View.GONE
                                }

                            }
                        },
                        callback,
                        "",
                        1.0f,
                        CameraHelper.isMirrorCamera(this)
                    )
            }, 50)
        }
    }

    /**
     * Sizes the preview from the screen width. For example, a width of 1080 gives a maximum
     * preview of 1620 by 1620 and a recording size of 1620 by 2160.
     */
    private fun setupCameraView() {
        val previewSize = (DisplayUtils.getDisplayMetrics(this).widthPixels * 1.5f).toInt()
        this.cameraView.setMaxPreviewSize(previewSize, previewSize)
        this.cameraView.presetRecordingSize(previewSize, (previewSize * 4.0f / 3.0f).toInt())
        this.cameraView.presetCameraForward(true)
        this.cameraView.setZOrderOnTop(true)
        this.cameraView.setZOrderMediaOverlay(true)
        // With flashOn still false, this sets the flash mode to "off" and shows no label.
        applyFlashMode(false)
        this.cameraView.setFitFullView(false)
        this.cameraView.setIsSquarePicture(false, 0)
        // The filter and the layout can only be applied once the GL surface exists, so both wait
        // for createOver and then run on the UI thread.
        this.cameraView.setOnCreateCallback(object : CameraGLSurfaceView.OnCreateCallback {
            override fun createOver() {
                this@AppCameraActivityApp.runOnUiThread {
                    cameraView.setFilterWithConfig(this@AppCameraActivityApp.filterConfig.buildConfigString())
                    this@AppCameraActivityApp.layoutCameraPreview()
                }
            }
        })
    }

    private fun setupClickListeners() {
        unlockallButton.setOnClickListener {
            this.showPurchaseDialog()
        }
        // The unlock button is hidden when isAllLocked returns true.
        if (UnlockManager.isAllLocked(this)) {
            unlockallButton.visibility = View.GONE
        }

        this.settingbutton.setOnClickListener {
            ClickTracker.track(this)

            val launchIntent =
                Intent(this@AppCameraActivityApp, AppConfigsActivityApp::class.java)
            this.launchIntent(launchIntent)


        }
        // Randomizes the live settings in place, so the filter strip selection follows. The
        // preview is then refreshed with the new string.
        this.randomfilterButton.setOnClickListener {
            ClickTracker.track(this)

            this.guideDialog?.dismiss()
            randomizeFilterConfig(this.filterConfig)
            this.randomApplied = true
            this.cameraView.setFilterWithConfig(this.filterConfig.buildConfigString())
        }
        // Flips the flash state, and passing true makes applyFlashMode show "Flash on" or "Flash
        // off".
        this.cameraflashButton.setOnClickListener {
            ClickTracker.track(this)
            this.flashOn = !this.flashOn
            applyFlashMode(true)
        }
        this.cameraswitchButton.setOnClickListener {
            ClickTracker.track(this)
            if (this.cameraView != null) {
                this.cameraView.switchCamera()
            }
        }
        // Opens the single image picker only after storage permission is granted. A denial or a
        // rationale request creates the permission dialog instead.
        this.gallerybutton.setOnClickListener {
            ClickTracker.track(this)
            Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        this@AppCameraActivityApp.permissionDialog =
                            PermissionDialogFactory.create(this@AppCameraActivityApp)
                    }

                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        openAlbum()
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        this@AppCameraActivityApp.permissionDialog =
                            PermissionDialogFactory.create(this@AppCameraActivityApp)
                    }

                }).check()

        }
        this.capturebutton.setOnClickListener {
            ClickTracker.track(this)
            startCaptureWithPermission()

        }
        // On ACTION_DOWN only, the tap is turned into fractions of the view size. For example, a
        // tap at (540, 720) on a 1080 by 1440 view focuses at (0.5, 0.5). The listener always
        // returns true, so it consumes every touch.
        this.cameraView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                    val width = motionEvent.x / this@AppCameraActivityApp.cameraView.width
                    val height = motionEvent.y / this@AppCameraActivityApp.cameraView.height
                    this@AppCameraActivityApp.focusImageview.showAt(motionEvent)
                    this@AppCameraActivityApp.cameraView.focusAtPoint(
                        width,
                        height,
                        object : Camera.AutoFocusCallback {
                            override fun onAutoFocus(success: Boolean, camera: Camera?) {
                                // After a failed focus, the camera falls back to
                                // "continuous-video" focus mode. The focus marker is hidden either
                                // way.
                                if (!success) {
                                    this@AppCameraActivityApp.cameraView.cameraInstance()
                                        .setFocusMode("continuous-video")
                                }
                                this@AppCameraActivityApp.focusImageview.hide()
                            }
                        })
                }
                return true
            }

        })
        // Opens the in-app gallery screen behind the same storage permission check as the gallery
        // button.
        this.cameralibbutton.setOnClickListener {
            Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        this@AppCameraActivityApp.permissionDialog =
                            PermissionDialogFactory.create(this@AppCameraActivityApp)
                    }

                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        this@AppCameraActivityApp.launchIntent(
                            Intent(
                                this@AppCameraActivityApp,
                                AppImageGalleryActivityApp::class.java
                            )
                        )
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        this@AppCameraActivityApp.permissionDialog =
                            PermissionDialogFactory.create(this@AppCameraActivityApp)
                    }

                }).check()

        }
    }

    private fun setupDelayMenu() {
        this.delayMenu = DelayMenu(this, collectControlViews())
        this.delayMenu?.setListener(object : DelayMenu.Listener {
            // The delay choice is ignored while a capture is pending, which is while
            // cameralibbutton is selected.
            override fun onDelaySelected(index: Int) {
                if (!this@AppCameraActivityApp.cameralibbutton.isSelected) {
                    this@AppCameraActivityApp.selectedDelay = index
                }
            }

            // Returns the item views currently attached to the filter list. Any error is printed,
            // and whatever was collected up to that point is returned.
            override fun getVisibleViews(): ArrayList<View> {
                val filterViews = ArrayList<View>()
                try {
                    val childCount = this@AppCameraActivityApp.filterlistview.childCount
                    for (i in 0 until childCount) {
                        filterViews.add(
                            this@AppCameraActivityApp.filterlistview.getChildViewHolder(
                                this@AppCameraActivityApp.filterlistview.getChildAt(i)
                            ).itemView
                        )
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                return filterViews
            }
        })
    }

    private fun setupFilterList() {
        this.filterlistview.layoutManager =
            CenterLinearManager(
                this, 0, false
            )
        this.filterAdapter = FilterListAdapter(
            this,
            FilterRepository.instance.getLookupList(),
            this.filterlistview
        )
        val filterListener = object : FilterItemListener {
            // Only lookup items react. An "ORI" item replaces filterConfig with fresh default
            // settings, which drops grain, light leak, mask and vignette. Any other item changes
            // only the LUT path and keeps the rest.
            override fun onItemSelected(mp: BitmapSource, position: Int) {
                if (mp is LookupFilterInfo) {
                    this@AppCameraActivityApp.showFilterName(mp.infoContent)
                    if (mp.type == "ORI") {
                        this@AppCameraActivityApp.filterConfig = FilterSettings()
                    } else {
                        this@AppCameraActivityApp.filterConfig.setLutPath(mp.path)
                    }
                    this@AppCameraActivityApp.cameraView.setFilterWithConfig(this@AppCameraActivityApp.filterConfig.buildConfigString())
                }
            }

            override fun onReset() {}
        }
        this.filterAdapter?.setItemListener(filterListener)
        this.filterlistview.adapter = this.filterAdapter
    }

    /**
     * Randomizes the given settings and announces the chosen LUT's name. The strip is scrolled and
     * highlighted only when settings equals the live filterConfig, compared with ==, which calls
     * equals.
     */
    private fun randomizeFilterConfig(settings: FilterSettings) {
        val lutIndex = randomizeFilterSettings(this, settings)
        val lookupFilterInfo = FilterRepository.instance.getLookupList()[lutIndex] as LookupFilterInfo
        this.showFilterName(lookupFilterInfo.infoContent)
        if (settings == this.filterConfig) {
            this.filterAdapter?.selectPosition(lutIndex)
            this.filterlistview.smoothScrollToPosition(lutIndex)
        }
    }

    private fun loadGalleryThumbnail() {
        runOnUiThread {
            // When the stored path names no existing file, the placeholder drawable is shown
            // instead.
            val imagePath = PrefsHelper.getString(this, "GELLRYBUTTON_IMAGE", "")
            val file = File(imagePath)
            if (file.exists()) {
                Glide.with(this).asBitmap().load(file)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(this.cameralibmaskview)
            } else {
                Glide.with(this).asBitmap().load(R.drawable.bg_btngallery)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(this.cameralibmaskview)
            }
        }
    }

    /**
     * Each call shows the label and queues a hide 1500 ms later. For example, calls at 0 ms and
     * 1000 ms raise the count to 2. The first hide at 1500 ms lowers it to 1 and does nothing. The
     * second hide at 2500 ms reaches 0 and fades the label out over 400 ms.
     */
    private fun showFilterName(name: String) {
        this.filterNameShowCount++
        this.filternametextview.text = name
        this.filternametextview.visibility = android.view.View.VISIBLE
        Handler().postDelayed({
            this@AppCameraActivityApp.filterNameShowCount--
            if (this@AppCameraActivityApp.filterNameShowCount == 0) {
                this@AppCameraActivityApp.filternametextview.clearAnimation()
                ViewAnimator.fadeOut(this@AppCameraActivityApp.filternametextview, 400)
            }
        }, 1500)
    }

    private fun startCountdown() {
        // A running countdown already ends in a capture, so another press starts no second one.
        if (this.countdownTimer != null) return
        this.delayTimeTextView.text = ""
        // delayMenu is set in onCreate through setupDelayMenu. The !! relies on that call coming
        // before any shutter input.
        this.selectedDelay = this.delayMenu!!.getDelay()
        // Marks a capture as pending. capturePhoto clears the mark and hides the countdown view.
        this.cameralibbutton.setSelected(true)
        this.delayTimeViewContainer.visibility = View.VISIBLE
        this.countdownSeconds = CameraHelper.getSelfTimer(this)
        // A self-timer of 0 captures at once without creating a timer, so countdownTimer stays
        // null.
        if (this.countdownSeconds == 0) {
            this.delayTimeTextView.text = ""
            capturePhoto()
            return
        }
        val duration: Long = 1000
        // Ticks every second. The display is 1 plus the whole seconds left, so readings just under
        // 3000, 2000 and 1000 ms show 3, 2 and 1.
        this.countdownTimer = object : CountDownTimer((this.countdownSeconds * 1000).toLong(), duration) {
            override fun onFinish() {
                // Reset before capturing, so the next shutter press can start a new countdown.
                this@AppCameraActivityApp.countdownTimer = null
                this@AppCameraActivityApp.delayTimeTextView.text = ""
                this@AppCameraActivityApp.capturePhoto()
            }

            override fun onTick(millisUntilFinished: Long) {
                this@AppCameraActivityApp.delayTimeTextView.text = (1 + (millisUntilFinished / 1000)).toString()
            }
        }.start()
    }

    /**
     * A capture starts only after storage permission is granted, since saving writes files. A
     * denial or a rationale request creates the permission dialog instead.
     */
    private fun startCaptureWithPermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(object : PermissionListener {
            override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                this@AppCameraActivityApp.permissionDialog = PermissionDialogFactory.create(this@AppCameraActivityApp)
            }

            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                startCountdown()
            }

            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest?,
                token: PermissionToken?
            ) {
                this@AppCameraActivityApp.permissionDialog =
                    PermissionDialogFactory.create(this@AppCameraActivityApp)
            }

        }).check()


    }

    private fun showGuideIfFirstRun() {
        // The flag defaults to true and is cleared before the guide is built. So the guide is
        // shown at most once, even if building it fails.
        if (!PrefsHelper.getBoolean(this, "initGuideView", true)) return
        PrefsHelper.putBoolean(this, "initGuideView", false)
        GuideDialogBuilder.create(this).run {
            setPage("page")
            setOnDismissListener { }
            val guideViewBuilder = GuideViewBuilder.create()
            guideViewBuilder.highlight(
                this@AppCameraActivityApp.randomfilterButton,
                HighlightShape.Shape.CIRCLE
            )
            guideViewBuilder.setLayout(R.layout.view_guide_dialog)
            guideViewBuilder.setListener(object : GuideViewListener {
                override fun onGuideViewShown(view: View, dialog: GuideDialogHandle) {
                    // The guide's own random button does the same thing as the real one and closes
                    // the guide, which stays on screen until then.
                    view.findViewById<ImageButton>(R.id.randomfilterButton)
                        .setOnClickListener {
                            ClickTracker.track(this@AppCameraActivityApp)
                            this@AppCameraActivityApp.guideDialog?.dismiss()
                            randomizeFilterConfig(this@AppCameraActivityApp.filterConfig)
                            this@AppCameraActivityApp.randomApplied = true
                            this@AppCameraActivityApp.cameraView.setFilterWithConfig(this@AppCameraActivityApp.filterConfig.buildConfigString())
                        }
                }
            })
            add(guideViewBuilder)
            // The handle is kept so that either random button can dismiss the guide.
            guideDialog = build()
            guideDialog?.show()
        }
    }

    private fun openAlbum() {
        ClickTracker.track(this)
        this.resources.getColor(R.color.bgcolor_gray_test)
        this.resources.getColor(org.wysaid.library.R.color.bgcolor)

        Album.image(this).singleChoice().onResult { result ->
                if (result.size > 0) {
                    val selectedFile: AlbumFile = result.get(result.size - 1)
                    val path = selectedFile.path
                    CameraHelper.getImageSize(this@AppCameraActivityApp)
                    // sourcePath is the picked file and filePath is null, unlike a capture, which
                    // sets both. The state reaches the next screen through the static
                    // CameraHelper.imageEditState.
                    val editState = ImageEditState.obtain()
                    editState.sourcePath = path
                    editState.filePath = null
                    CameraHelper.imageEditState = editState
                    AppImageHandleActivityApp.setFlag(true)
                    startActivity(
                        Intent(
                            this@AppCameraActivityApp,
                            AppImageHandleActivityApp::class.java
                        )
                    )


                }
        }.start()

    }

    /**
     * Sets "torch" or "off" from flashOn. z decides whether the flash state is announced through
     * the filter name label.
     */
    private fun applyFlashMode(z: Boolean) {
        if (this.flashOn) {
            this.cameraView.setFlashLightMode("torch")
            if (z) {
                showFilterName("Flash on")
            }
        } else {
            this.cameraView.setFlashLightMode("off")
            if (z) {
                showFilterName("Flash off")
            }
        }
    }
}

/**
 * Rolls a random film look into the settings: grain, light leak, mask and vignette as the auto
 * settings allow, a contrast and a LUT. Returns the LUT's position in the lookup list. The camera
 * and the photo editor share it.
 */
fun randomizeFilterSettings(context: Context, settings: FilterSettings): Int {
    val autoLightLeak = CameraHelper.isAutoLightLeak(context)
    val autoDust = CameraHelper.isAutoDust(context)
    val autoMask = CameraHelper.isAutoMask(context)
    val autoVignette = CameraHelper.isAutoVignette(context)
    val random = Random()
    // Each roll is 0 to 9. Values 0 to 3, four outcomes in ten, leave grain off. With auto dust
    // off, grain is always set to 0.
    var roll = random.nextInt(10)
    if (roll <= 3 || !autoDust) {
        settings.getFilterParam(FilterParamType.Grain).value = 0.0f
    } else {
        val grainList = FilterRepository.instance.getDustList()
        val dustFilterInfo =
            grainList[Random().nextInt(grainList.size - 1)] as DustFilterInfo
        settings.setGrainPath(dustFilterInfo.path)
        settings.getFilterParam(FilterParamType.Grain).value = 1.0f
    }
    roll = random.nextInt(10)
    // Same rule as grain: light leak is on for rolls 4 to 9 when auto light leak is on, at
    // intensity 0.7.
    if (roll <= 3 || !autoLightLeak) {
        settings.getFilterParam(FilterParamType.LightLeak).value = 0.0f
    } else {
        val lightLeaks = FilterRepository.instance.getLightLeakList()
        val lightLeakFilterInfo = lightLeaks[Random().nextInt(lightLeaks.size - 1)] as LightLeakFilterInfo
        settings.setLightLeakPath(lightLeakFilterInfo.path)
        settings.getFilterParam(FilterParamType.LightLeak).value = 0.7f
    }
    roll = random.nextInt(10)
    var param: FilterConfig
    // Mask table: roll 4 or 5 gives mask_1 at 0.8, 6 gives mask_temp5 at 0.7, 7 gives mask_2 at
    // 0.5, 8 or 9 gives mask_temp3 at 0.6, and 0 to 3 sets the mask to 0. With auto mask off, the
    // mask settings are left as they were, unlike grain and light leak.
    if (autoMask) {
        if (4 <= roll && 5 >= roll) {
            settings.setMaskPath("mask/mask_1.jpg")
            param = settings.getFilterParam(FilterParamType.MASKILTER)
            param.value = 0.8f
        } else if (roll == 7) {
            settings.setMaskPath("mask/mask_2.jpg")
            param = settings.getFilterParam(FilterParamType.MASKILTER)
            param.value = 0.5f
        } else if (8 <= roll && 9 >= roll) {
            settings.setMaskPath("mask/mask_temp3.jpg")
            param = settings.getFilterParam(FilterParamType.MASKILTER)
            param.value = 0.6f
        } else if (roll == 6) {
            settings.setMaskPath("mask/mask_temp5.jpg")
            param = settings.getFilterParam(FilterParamType.MASKILTER)
            param.value = 0.7f
        } else {
            param = settings.getFilterParam(FilterParamType.MASKILTER)
            param.value = 0.0f
        }
    }
    roll = random.nextInt(10)
    // With auto vignette off, the vignette is left unchanged. When on, rolls 0 to 5 set it to 0.
    // Rolls 6 to 9 set 0.8 and choose entry 1, entry 5, entry 10 or "vignette_1.png". Roll 8 needs
    // at least 11 vignettes in the list.
    if (autoVignette) {
        if (roll <= 5) {
            param = settings.getFilterParam(FilterParamType.VIGNETTE)
            param.value = 0.0f
        } else {
            settings.getFilterParam(FilterParamType.VIGNETTE).value = 0.8f
            val vignettes = FilterRepository.instance.getVignetteList()
            if (roll == 6) {
                settings.setVignettePath((vignettes[1] as VignetteFilterInfo).path)
            } else if (roll == 7) {
                settings.setVignettePath((vignettes[5] as VignetteFilterInfo).path)
            } else if (roll != 8) {
                settings.setVignettePath("vignette_1.png")
            } else {
                settings.setVignettePath((vignettes[10] as VignetteFilterInfo).path)
            }
        }
    }
    // Rolls 6 to 9, four in ten, give contrast 1.4. Rolls 0 to 5 give 1.2.
    if (random.nextInt(10) > 5) {
        settings.getFilterParam(FilterParamType.CONTRAST).value = 1.4f
    } else {
        settings.getFilterParam(FilterParamType.CONTRAST).value = 1.2f
    }
    // The index lies in 1..size-1. It skips item 0, which is the original filter.
    roll = random.nextInt(FilterRepository.instance.getLookupList().size - 1) + 1
    val lookupFilterInfo = FilterRepository.instance.getLookupList()[roll] as LookupFilterInfo
    settings.setLutPath(lookupFilterInfo.path)
    // The lookup strength is always 0.7, and the returned roll is the chosen LUT's list position.
    settings.getFilterParam(FilterParamType.FILTER_LOOKUP).value = 0.7f
    return roll
}
