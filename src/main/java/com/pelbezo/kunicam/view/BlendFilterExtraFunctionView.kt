/*
 * A slide-in panel for editing the layered part of a filter: rotation, flips, hue, intensity and
 * the blend mode. A Delegate supplies the surface, the current FilterParamType and the
 * FilterSettings. Each control handler asks the delegate for these afresh, writes the change into
 * FilterSettings and passes the surface along, so the preview updates. Controls do nothing until
 * setDelegate has been called. refreshControls loads the stored values into the widgets and then
 * expands the panel, and the complete button hides it again. The rotation and flip state lives in
 * this view and is sent in full on every change.
 */
package com.pelbezo.kunicam.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.camerafilter.analogfilter.canoncam.R
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.IndicatorStayLayout
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import org.wysaid.view.CameraGLSurfaceViewWithFrameRender
import org.wysaid.view.ImageGLSurfaceView
import unnamed.FilterParamType
import unnamed.FilterSettings
import unnamed.DisplayUtils
import unnamed.ViewAnimator
import galdevio.camera.com.commonlib.view.HelvaTextView

class BlendFilterExtraFunctionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {
    init {
        // This init block runs before the property initializers declared below it, so delegate and
        // the transform fields are assigned only after inflateLayout returns. inflateLayout must
        // therefore only install listeners, never read those fields.
        inflateLayout(R.layout.view_blendfilter_extrasetting)
    }

    // Supplies the render surface, the active blend type and the filter state to edit.
    interface Delegate {
        fun getSurfaceView(): GLSurfaceView
        fun getFilterType(): FilterParamType
        fun getFilterManager(): FilterSettings
    }

    /**
     * Stays null until setDelegate is called. applyHue, applyIntensity and applyTransform return
     * early while it is null, and the blend button's !! throws, which its catch swallows.
     */
    private var delegate: Delegate? = null

    /**
     * The rotation in degrees, stepped by 90. Kotlin's % keeps the sign of the dividend, so values
     * run from -270 to 270, and 90 and -270 stand for the same angle but are stored as different
     * numbers.
     */
    var curDegree: Int = 0
    /**
     * curScaleX and curScaleY stay at 1 or -1, and each flip handler negates one of them.
     */
    var curScaleX: Float = 1.0F
    var curScaleY: Float = 1.0F

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    fun inflateLayout(layoutID: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(layoutID, this, true)

        val move_leftButton = findViewById<ImageView>(R.id.rotateleftbutton)
        move_leftButton.setOnClickListener {
            // Starting from 270, (270 + 90) % 360 gives 0, so four presses return to the start.
            curDegree = (curDegree + 90) % 360
            applyTransform()
        }
        val move_rightbutton = findViewById<ImageView>(R.id.rotaterightbutton)
        move_rightbutton.setOnClickListener {
            // Starting from 0, (0 - 90) % 360 gives -90, not 270.
            curDegree = (curDegree - 90) % 360
            applyTransform()
        }

        val flip_hor_button = findViewById<ImageView>(R.id.fliphorzionbutton)
        flip_hor_button.setOnClickListener {
            // This button negates curScaleY and leaves X unchanged (X times 1). The other flip
            // button negates curScaleX instead.
            curScaleX = curScaleX * 1
            curScaleY = curScaleY * -1
            applyTransform()
        }
        val flip_ver_button = findViewById<ImageView>(R.id.flipverticalbutton)
        flip_ver_button.setOnClickListener {
            curScaleX = curScaleX * -1
            curScaleY = curScaleY * 1
            applyTransform()
        }

        val completebutton = findViewById<ImageView>(R.id.completebutton)
        completebutton.setOnClickListener {
            ViewAnimator.hide(this, 0)
        }

        val hueseekbar = findViewById<IndicatorSeekBar>(R.id.hueSeekBar)
        // Slider positions are whole numbers from 0 to 100. applyHue scales them by 10 before
        // storing.
        hueseekbar.max = 100.0F
        hueseekbar.min = 0.0F
        hueseekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // This fires on every drag step, so each movement is pushed to the surface
                // straight away rather than only on release.
                applyHue(seekParams.progress)
            }
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })

        val intensityseekbar = findViewById<IndicatorSeekBar>(R.id.intensitySeekBar)
        intensityseekbar.max = 100.0F
        intensityseekbar.min = 0.0F
        intensityseekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                applyIntensity(seekParams.progress)
            }
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })


        val blendTypeButton = findViewById<HelvaTextView>(R.id.masktypebutton)
        blendTypeButton.setOnClickListener {
            try {
                // With no delegate set, this throws, and the catch at the end prints the error and
                // leaves everything unchanged.
                val delegate = delegate!!
                val filterManager = delegate.getFilterManager()
                val displaySurface = delegate.getSurfaceView()
                val paramType = delegate.getFilterType()

                // This looks up the same view as blendTypeButton, so its label is replaced with
                // the new mode's name.
                val maskBtn = findViewById<HelvaTextView>(R.id.masktypebutton)
                // Each of these five types cycles its own blend mode and shows its name. Any other
                // type cycles nothing and only re-pushes the config below.
                if (paramType == FilterParamType.MASKILTER) {
                    filterManager.cycleMaskBlend()
                    maskBtn.setText(filterManager.getMaskBlendTypeName())
                }
                else if (paramType == FilterParamType.VIGNETTE) {
                    filterManager.cycleVignetteBlend()
                    maskBtn.setText(filterManager.getVignetteBlendTypeName())
                }
                else if (paramType == FilterParamType.LightLeak) {
                    filterManager.cycleLightLeakBlend()
                    maskBtn.setText(filterManager.getLightLeakBlendTypeName())
                }
                else if (paramType == FilterParamType.ColorBlend) {
                    filterManager.cyclePixelBlend()
                    maskBtn.setText(filterManager.getPixelBlendTypeName())
                }
                else if (paramType == FilterParamType.Gradient) {
                    filterManager.cycleGradientBlend()
                    maskBtn.setText(filterManager.getGradientBlendTypeName())
                }
                // The whole filter config is rebuilt and pushed for either supported surface kind.
                // Any other GLSurfaceView gets no update, even though the blend mode has already
                // advanced in FilterSettings.
                if (displaySurface is ImageGLSurfaceView) {
                    displaySurface.setFilterWithConfig(filterManager.buildConfigWithFaces())
                }
                else if (displaySurface is CameraGLSurfaceViewWithFrameRender) {
                    displaySurface.setFilterWithConfig(filterManager.buildConfigWithFaces())
                }
            }
            catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Sync the widgets to the stored parameters for the current type, then open the panel.
     */
    fun refreshControls() {
        try {
            val delegate = this.delegate
            if (delegate != null) {
                val filterManager  = delegate.getFilterManager()
                val paramType = delegate.getFilterType()
                // The parameter record read here supplies both slider positions further down.
                val param = filterManager.getFilterParam(paramType)

                // For LightLeak, Gradient, MASKILTER and VIGNETTE, both the hue slider and the
                // rotate row are shown. Grain shows only rotation.
                if (paramType == FilterParamType.LightLeak || paramType == FilterParamType.Gradient || paramType == FilterParamType.MASKILTER || paramType == FilterParamType.VIGNETTE) {
                    findViewById<IndicatorStayLayout>(R.id.hueSeekBarcontainer).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.rotatecontainer).visibility = View.VISIBLE
                } else if (paramType == FilterParamType.Grain) {
                    findViewById<IndicatorStayLayout>(R.id.hueSeekBarcontainer).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.rotatecontainer).visibility = View.VISIBLE
                } else if (paramType == FilterParamType.ColorBlend) {
                    findViewById<IndicatorStayLayout>(R.id.hueSeekBarcontainer).visibility = View.VISIBLE
                    // INVISIBLE rather than GONE, so the rotate row keeps its space and the layout
                    // does not shift for ColorBlend.
                    findViewById<LinearLayout>(R.id.rotatecontainer).visibility = View.INVISIBLE
                } else {
                    // Any type not listed above hides both the hue slider and the rotate row.
                    findViewById<IndicatorStayLayout>(R.id.hueSeekBarcontainer).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.rotatecontainer).visibility = View.GONE
                }

                val maskBtn = findViewById<HelvaTextView>(R.id.masktypebutton)
                // The button is shown first and then hidden again in the else branch, for types
                // without a blend mode, such as Grain.
                maskBtn.setVisibility(View.VISIBLE)
                if (paramType == FilterParamType.MASKILTER) {
                    maskBtn.setText(filterManager.getMaskBlendTypeName())
                }
                else if (paramType == FilterParamType.VIGNETTE) {
                    maskBtn.setText(filterManager.getVignetteBlendTypeName())
                }
                else if (paramType == FilterParamType.LightLeak) {
                    maskBtn.setText(filterManager.getLightLeakBlendTypeName())
                }
                else if (paramType == FilterParamType.ColorBlend) {
                    maskBtn.setText(filterManager.getPixelBlendTypeName())
                }
                else if (paramType == FilterParamType.Gradient) {
                    maskBtn.setText(filterManager.getGradientBlendTypeName())
                }
                else {
                    maskBtn.visibility = View.GONE
                }

                // Hue is stored in blendD at ten times the slider scale: applyHue sends pos * 10,
                // so a stored hue of 450 shows as 45.
                findViewById<IndicatorSeekBar>(R.id.hueSeekBar).setProgress(param.blendD / 10)
                // Intensity is stored in value as a 0..1 fraction, while the slider runs 0..100;
                // 0.35 shows as 35.
                findViewById<IndicatorSeekBar>(R.id.intensitySeekBar).setProgress(param.value * 100)
            }

        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // This sits outside the try, so the panel expands to 205dp, converted to pixels, even with
        // no delegate or after an error.
        ViewAnimator.expand(this, DisplayUtils.dpToPx(context, 205.0f))
    }

    /**
     * Slider position 45 reaches FilterSettings as 450, matching the blendD / 10 read-back in
     * refreshControls.
     */
    fun applyHue(pos: Int) {
        try {
            val delegate = delegate
            if (delegate == null) return

            val filterManager  = delegate.getFilterManager()
            val displaySurface = delegate.getSurfaceView()
            // The hue goes through applyFilterIntensityDefault together with the type and surface,
            // which update the stored parameter and the preview.
            filterManager.applyFilterIntensityDefault(pos * 10, delegate.getFilterType(), displaySurface)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Turn a 0..100 slider position into a 0..1 fraction and send it to whichever setter matches
     * the surface kind.
     */
    fun applyIntensity(pos: Int) {
        try {
            val delegate = delegate
            if (delegate == null) return

            val filterManager  = delegate.getFilterManager()
            val displaySurface = delegate.getSurfaceView()
            val paramType = delegate.getFilterType()

            if (displaySurface is ImageGLSurfaceView) {
                // Position 35 becomes 0.35F here. The float division keeps the fraction, where
                // integer division would drop it to 0.
                filterManager.setFilterIntensity2(pos.toFloat() / 100.0F, paramType, displaySurface)
            }
            else if (displaySurface is CameraGLSurfaceViewWithFrameRender) {
                // A camera surface takes the render variant of the setter. A surface of any other
                // kind is ignored.
                filterManager.setFilterIntensityForRender(pos.toFloat() / 100.0F, paramType, displaySurface)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Send the absolute transform rather than a change. For example, after two left turns and one
     * vertical flip, this sends 180, -1, 1.
     */
    fun applyTransform() {
        try {
            val delegate = delegate
            if (delegate == null) return

            val filterManager  = delegate.getFilterManager()
            val displaySurface = delegate.getSurfaceView()
            val paramType = delegate.getFilterType()

            // The degree value can be negative, such as -90, so this call receives it as the
            // signed value, not reduced to 0..359.
            filterManager.applyBlendParamsDefault(
                curDegree, curScaleX, curScaleY, paramType, displaySurface)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
