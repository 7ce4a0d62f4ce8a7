/*
 * Holds the editing state of a photo or camera filter (effect strengths kept as FilterParam
 * objects in a map, texture paths, blend modes and face points) and turns it into a
 * space-separated effect command string for the org.wysaid GL views. Two builders,
 * buildConfigString and buildConfigWithFaces, walk the params in a fixed order, reset each
 * configIndex to -1 and give consecutive indexes to the segments they emit; grouped params share
 * one index and carry a mode naming their argument position. The intensity setters store a new
 * value, then either ask the view to retune the filter at the param's configIndex or, when that
 * index is negative, rebuild and resend the whole string. A builder must therefore have run since
 * the set of emitted segments last changed, or the stored indexes point at the wrong filters.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLSurfaceView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.wysaid.view.CameraGLSurfaceViewWithFrameRender;
import org.wysaid.view.CameraGLSurfaceViewWithTexture;
import org.wysaid.view.ImageGLSurfaceView;

public class FilterSettings {

    /**
     * Raw config fragment for the glitch effect; both builders append it verbatim after a space
     * whenever it is non-empty, and it must not be null because the builders call length() on it.
     */
    public String glitchParam = "";
    /**
     * First argument of the chromaticabberation segment; the ThreeD_Effect param's value supplies
     * the second.
     */
    public int aberrationSize = 5;
    // the look up table
    public String lutPath = "";
    // the mask filter
    public String maskPath = "";
    public String lightLeakPath = "";
    /**
     * Texture for the grain segment, which is always blended with the fixed colordodge mode rather
     * than one of the BlendMode fields.
     */
    public String grainPath = "";
    public String gradientPath = "";
    public String vignettePath = "vignette_1.png";
    public float[] blendRgb = new float[3];
    /**
     * The constructor fills each channel with -1, and copyFrom shares this array reference with
     * the source.
     */
    public float[] overlayColor = new float[3];
    public boolean pixelBlendEnabled = false;
    /**
     * Written into the config as is, followed by the IFIMAGE value, whenever it is not the empty
     * string; unlike the texture paths it is not checked with hasText, and it must not be null
     * because contentEquals is called on it.
     */
    public String imagePath = "";
        
    // 增高后图像的alpha值是否采用原图像的alpha
    public boolean openAlpha = false;
    
    // 混合叠变的方式
    public BlendMode lightLeakBlend = BlendMode.LIGHTEN; // 漏光混合模式
    /**
     * cycleVignetteBlend rotates this among MIX, LIGHTEN and COLOR; only buildConfigString writes
     * it, because buildConfigWithFaces always writes mix.
     */
    public BlendMode vignetteBlend = BlendMode.MIX; // 暗角混合模式
    public BlendMode maskBlend = BlendMode.HARDLIGHT; // 蒙版混合模式
    public BlendMode pixelBlend = BlendMode.SOFTLIGHT; // 叠色混合
    public BlendMode gradientBlend = BlendMode.OVERLAY; // 渐变混合

    /**
     * Every lookup below goes through type.getCurString(), so each FilterParamType used must map
     * to a key the factory created; most builder steps dereference the result without a null
     * check.
     */
    public HashMap<String, FilterParam> filterParams; // 基本的滤镜参数， 叠色值，漏光值等等

    /**
     * Both builders append the watermark corners only when this is set and
     * WatermarkConfig.instance is also non-null.
     */
    public WatermarkConfig watermark;

    /**
     * Raw config fragment appended near the end of both builders when hasText accepts it and the
     * map holds an OTHERCONFIG param.
     */
    public String extraConfig = "";

    // 加入大眼adjustconfig的配置
    // 加入瘦脸adjustconfig的配置, 放大眼睛 + 缩小脸型
    public PointF bigEyeLeft = new PointF();
    public PointF bigEyeRight = new PointF();
    public PointF smallFaceEnd;
    public PointF smallFaceStart;
    /**
     * Gate for all face segments, which buildConfigWithFaces places first so they take the lowest
     * indexes; buildConfigString ignores this flag.
     */
    public boolean slimFaceEnabled = false;


    /**
     * Stores value into the param for type and pushes it to an image view. A negative configIndex
     * means the last build did not emit this param's segment, so the whole string is rebuilt with
     * buildConfigWithFaces; otherwise only the filter at that index is retuned. Unknown types
     * return without any change, and a null view only updates the stored value.
     */
    public void setFilterIntensity2(float value, FilterParamType type, ImageGLSurfaceView surfaceView) {
        FilterParam param = filterParams.get(type.getCurString());
        if (param == null) {
            return;
        }
        // The value is stored before any push, so even with a null view the next build picks it
        // up.
        param.value = value;
        if (surfaceView != null) {
            // Moving a value away from its default can add a segment and shift every later index,
            // which is why a param with no index forces a full rebuild instead of an in-place
            // update.
            if (param.configIndex < 0) {
                surfaceView.setFilterWithConfig(buildConfigWithFaces());
            } else {
                // The glitch fragment is retuned with a fixed mode 1 and an extra true flag
                // instead of the param's stored mode.
                if (type == FilterParamType.GLITCH) {
                    surfaceView.setFilterIntensityForIndexNew(value, param.configIndex, 1, true);
                } else {
                    // mode picks the argument inside a grouped segment; for example
                    // buildConfigWithFaces gives the tint param mode 2, the second number of
                    // @adjust whitebalance temp tint.
                    surfaceView.setFilterIntensityForIndexNew(value, param.configIndex, param.mode);
                }
            }
        }
    }



    /**
     * The path setters only store the string; the view sees the change after the next full
     * rebuild.
     */
    public void setLightLeakPath(String lightLeakPath) {
        this.lightLeakPath = lightLeakPath;
    }

        public void setLutPath(String lutPath) {
        this.lutPath = lutPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public void setVignettePath(String path) {
        this.vignettePath = path;
    }

    /**
     * Advances pixelBlend one step around the ring SOFTLIGHT, SCREEN, COLOR, OVERLAY, COLORDODGE,
     * ADD and back to SOFTLIGHT; any mode outside that ring is left as it is. Only the stored mode
     * changes, so the view needs a rebuild to show it.
     */
    public void cyclePixelBlend() {
        if (pixelBlend == BlendMode.SOFTLIGHT) {
            pixelBlend = BlendMode.SCREEN;
        } else if (pixelBlend == BlendMode.SCREEN) {
            pixelBlend = BlendMode.COLOR;
        } else if (pixelBlend == BlendMode.COLOR) {
            pixelBlend = BlendMode.OVERLAY;
        } else if (pixelBlend == BlendMode.OVERLAY) {
            pixelBlend = BlendMode.COLORDODGE;
        } else if (pixelBlend == BlendMode.COLORDODGE) {
            pixelBlend = BlendMode.ADD;
        } else if (pixelBlend == BlendMode.ADD) {
            pixelBlend = BlendMode.SOFTLIGHT;
        }
    }

    /**
     * Uses the same six-step ring as cyclePixelBlend; the OVERLAY default is part of it, so the
     * first call gives COLORDODGE.
     */
    public void cycleGradientBlend () {
        if (gradientBlend == BlendMode.SOFTLIGHT) {
            gradientBlend = BlendMode.SCREEN;
        } else if (gradientBlend == BlendMode.SCREEN) {
            gradientBlend = BlendMode.COLOR;
        } else if (gradientBlend == BlendMode.COLOR) {
            gradientBlend = BlendMode.OVERLAY;
        } else if (gradientBlend == BlendMode.OVERLAY) {
            gradientBlend = BlendMode.COLORDODGE;
        } else if (gradientBlend == BlendMode.COLORDODGE) {
            gradientBlend = BlendMode.ADD;
        } else if (gradientBlend == BlendMode.ADD) {
            gradientBlend = BlendMode.SOFTLIGHT;
        }
    }

    /**
     * Ring of five: ADD, LIGHTEN, COLOR, VIVIDLIGHT, SOFTLIGHT, then ADD again. From the LIGHTEN
     * default the first call yields COLOR, and modes outside the ring stay put.
     */
    public void cycleLightLeakBlend () {
        if (lightLeakBlend == BlendMode.ADD) {
            lightLeakBlend = BlendMode.LIGHTEN;
        } else if (lightLeakBlend == BlendMode.LIGHTEN) {
            lightLeakBlend = BlendMode.COLOR;
        } else if (lightLeakBlend == BlendMode.COLOR) {
            lightLeakBlend = BlendMode.VIVIDLIGHT;
        } else if (lightLeakBlend == BlendMode.VIVIDLIGHT) {
            lightLeakBlend = BlendMode.SOFTLIGHT;
        } else if (lightLeakBlend == BlendMode.SOFTLIGHT) {
            lightLeakBlend = BlendMode.ADD;
        }
    }


    /**
     * Ring of four: ADDREV, DARKEN, HARDLIGHT, SOFTLIGHT. From the HARDLIGHT default the first
     * call gives SOFTLIGHT and the next ADDREV.
     */
    public void cycleMaskBlend () {
        if (maskBlend == BlendMode.ADDREV) {
            maskBlend = BlendMode.DARKEN;
        } else if (maskBlend == BlendMode.DARKEN) {
            maskBlend = BlendMode.HARDLIGHT;
        } else if (maskBlend == BlendMode.HARDLIGHT) {
            maskBlend = BlendMode.SOFTLIGHT;
        } else if (maskBlend == BlendMode.SOFTLIGHT) {
            maskBlend = BlendMode.ADDREV;
        }

    }


    /**
     * Ring of three: MIX, LIGHTEN, COLOR. The chosen mode reaches the config only through
     * buildConfigString.
     */
    public void cycleVignetteBlend () {
        if (vignetteBlend == BlendMode.MIX) {
            vignetteBlend = BlendMode.LIGHTEN;
        } else if (vignetteBlend == BlendMode.LIGHTEN) {
            vignetteBlend = BlendMode.COLOR;
        } else if (vignetteBlend == BlendMode.COLOR) {
            vignetteBlend = BlendMode.MIX;
        }
    }



    /**
     * Accepts a path only if it is non-null, non-empty and not exactly one space; two spaces or
     * other blanks still count as text. The builders use it to skip texture segments that have no
     * file.
     */
    public final boolean hasText(String text) {
        return text != null && text.length() > 0 && !text.equalsIgnoreCase(" ");
    }


    /**
     * The param map and watermark are created before anything reads them, since every builder and
     * setter looks params up in filterParams.
     */
    public FilterSettings() {
        filterParams = FilterParamMapFactory.create();
        watermark = WatermarkConfig.create();
        new PointF();
        new PointF();
        new PointF();
        new PointF();
        smallFaceEnd = new PointF();
        smallFaceStart = new PointF();
        overlayColor[0] = -1;
        overlayColor[1] = -1;
        overlayColor[2] = -1;
    }

    /**
     * Copies effect values and look settings from modal into this object. Param values move key by
     * key from modal's map; if this map lacks one of modal's keys, the lookup yields null, the
     * exception is reported and the remaining keys are skipped, yet the field copies after the try
     * still run. blendA to blendD, mode and configIndex of each param are not copied, and the two
     * float arrays end up shared with modal.
     */
    public void copyFrom(FilterSettings modal) {
        try {
            for (Map.Entry<String, FilterParam> entry: modal.filterParams.entrySet()) {
                filterParams.get(entry.getKey()).value =
                        modal.filterParams.get(entry.getKey()).value;
            }
        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }
        aberrationSize = modal.aberrationSize;
        lutPath = modal.lutPath;
        maskPath = modal.maskPath;
        maskBlend = modal.maskBlend;
        vignetteBlend = modal.vignetteBlend;
        lightLeakBlend = modal.lightLeakBlend;
        pixelBlend = modal.pixelBlend;
        gradientBlend = modal.gradientBlend;
        lightLeakPath = modal.lightLeakPath;
        vignettePath = modal.vignettePath;
        grainPath = modal.grainPath;
        gradientPath = modal.gradientPath;
        blendRgb = modal.blendRgb;
        overlayColor = modal.overlayColor;
        pixelBlendEnabled = modal.pixelBlendEnabled;
        imagePath = modal.imagePath;
        glitchParam = modal.glitchParam;
    }

    /**
     * Returns null when the map has no entry for the type's key.
     */
    public FilterParam getFilterParam(FilterParamType type) {
        return filterParams.get(type.getCurString());
    }



    public String getPixelBlendTypeName() {
        return pixelBlend.getBlendTypeName();
    }

    public String getGrainPath() {
        return grainPath;
    }

    /**
     * Older builder that emits each adjustment as its own segment, with separate whitebalance and
     * shadowhighlight segments for each half, and never writes face segments. The body runs inside
     * a try, so a missing param or null field reports the error and returns whatever was built up
     * to that point, possibly the empty string. It leaves each mode untouched and assigns
     * configIndex in emission order from 0.
     */
    @Deprecated
    public String buildConfigString() {
        String config = "";
        // configSize holds the last index handed out; starting at -1 makes the first ++configSize
        // yield 0. For example, if only contrast and exposure differ from their defaults, contrast
        // gets 0 and exposure 1.
        int configSize = -1;
        try {
            FilterParam filterParam = filterParams.get(FilterParamType.BRIGHTNESS.getCurString());
            // Resetting to -1 before the test marks the param as absent from this build, which the
            // setters read as a request to rebuild the whole string.
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                config += " @adjust brightness " + filterParam.value;
                filterParam.configIndex = ++configSize;
            }

            filterParam = filterParams.get(FilterParamType.CONTRAST.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                config += " @adjust contrast " + filterParam.value;
                filterParam.configIndex = ++configSize;
            }

            filterParam = filterParams.get(FilterParamType.SATURATION.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                config += " @adjust saturation " + filterParam.value;
                filterParam.configIndex = ++configSize;
            }

            filterParam = filterParams.get(FilterParamType.SHARPEN.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                config += " @adjust sharpen " + filterParam.value;
                filterParam.configIndex = ++configSize;
            }


            filterParam = filterParams.get(FilterParamType.Whitebalance_Temp.getCurString());
            filterParam.configIndex = -1;

            // Temperature and tint are written as two separate whitebalance segments here, each
            // with fixed numbers in the other slots, so each half owns its own index.
            if (filterParam.value != filterParam.defaultValue) {
                config += " @adjust whitebalance " + filterParam.value + " " + 1 + " " + 1 + " ";
                filterParam.configIndex = ++configSize;
            }

            filterParam = filterParams.get(FilterParamType.Whitebalance_Tint.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                config += " @adjust whitebalance 0 " + filterParam.value + " " + 0 + " ";
                filterParam.configIndex = ++configSize;
            }

            filterParam = filterParams.get(FilterParamType.Shadowhighlight_Shadow.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                config += " @adjust shadowhighlight " + filterParam.value + " " + 0 + " ";
                filterParam.configIndex = ++configSize;
            }

            filterParam = filterParams.get(FilterParamType.Shadowhighlight_Hightlight.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                config += " @adjust shadowhighlight " + 0 + " " + filterParam.value;
                filterParam.configIndex = ++configSize;
            }

            filterParam = filterParams.get(FilterParamType.EXPOSURE.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                config += " @adjust exposure " + filterParam.value;
                filterParam.configIndex = ++configSize;
            }

            filterParam = filterParams.get(FilterParamType.HUE.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                config += " @adjust hsl " + filterParam.value + " " + 0 + " " + 0 + " ";
                filterParam.configIndex = ++configSize;
            }

            FilterParam filterParamLight = filterParams.get(FilterParamType.LEVEL_Light.getCurString());
            filterParamLight.configIndex = -1;
            FilterParam filterParamDart = filterParams.get(FilterParamType.LEVEL_Dark.getCurString());
            filterParamDart.configIndex = -1;
            // The level segment is emitted when either end is above zero rather than when it
            // differs from its default, and the gamma slot is a fixed 1.
            if (filterParamDart.value > 0 ||
                    filterParamLight.value > 0) {
                config += " @adjust level " +
                        filterParamDart.value + " " + filterParamLight.value + " " + 1 + " ";
                // configSize advances so later indexes stay aligned with the segment list, but
                // neither level param stores it, so their setters always rebuild the string.
                configSize++;
            }


            filterParam = filterParams.get(FilterParamType.Beautify.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                // Face beautify here carries two fixed 720 arguments after the strength.
                config += " @beautify face " + filterParam.value + " " + 720 + " " + 720 + " ";
                filterParam.configIndex = ++configSize;
            }

            // 混合颜色
            if (pixelBlendEnabled) {
                filterParam = filterParams.get(FilterParamType.ColorBlend.getCurString());
                filterParam.configIndex = -1;
                // The percentage is truncated to a whole number but kept in a float, so a value of
                // 0.5 gives 50 and the string shows 50.0, while 0.004 gives 0 and drops the
                // segment.
                float blendPercent = (int)(100.0 * filterParam.value);
                if (blendPercent > 0) {
                    config += (" @pixblend "
                                    + pixelBlend.getEnumString() + " "
                                    + blendRgb[0] + " "+ blendRgb[1] + " "+ blendRgb[2] + " "
                                    + " "
                                    + 1
                                    + " "
                                    + blendPercent
                    );
                    filterParam.configIndex = ++configSize;
                }
            }

            filterParam = filterParams.get(FilterParamType.FILTER_LOOKUP.getCurString());
            filterParam.configIndex = -1;
            // The LUT needs both a usable path and a positive strength; the strength is written as
            // the raw value, not as a percentage.
            if ( hasText(lutPath) && filterParam.value > 0) {
                config += " @adjust newlut " + lutPath + " " + filterParam.value;
                filterParam.configIndex = ++configSize;
            }


            filterParam = filterParams.get(FilterParamType.Gradient.getCurString());
            filterParam.configIndex = -1;
            if (hasText(gradientPath) && filterParam.value > 0) {

                // Texture segments share one layout: mode, path, strength as a truncated
                // percentage (0.755 becomes 75), then blendA to blendD.
                config += " @krblend "
                          + gradientBlend.getEnumString()
                          + " "+ gradientPath +" "+(int)(filterParam.value * 100)
                          + " " + filterParam.blendA + " " + filterParam.blendB +  " " + filterParam.blendC + " " + filterParam.blendD;
                filterParam.configIndex = ++configSize;
            }


            filterParam = filterParams.get(FilterParamType.Grain.getCurString());
            filterParam.configIndex = -1;
            if (hasText(grainPath) && filterParam.value > 0) {

                config += " @blend "
                          + "colordodge"
                          + " "+ grainPath +" "+(int)(filterParam.value * 100)
                          + " " + filterParam.blendA + " " + filterParam.blendB +  " " + filterParam.blendC + " " + filterParam.blendD;
                filterParam.configIndex = ++configSize;
            }


            filterParam = filterParams.get(FilterParamType.IFIMAGE.getCurString());
            filterParam.configIndex = -1;
            // Any non-empty imagePath emits this segment regardless of the IFIMAGE value; the
            // value follows the path.
            if (!imagePath.contentEquals("")) {
                filterParam.configIndex = ++configSize;
                config += imagePath + " " + filterParam.value;
            }


            filterParam = filterParams.get(FilterParamType.EMBOSS.getCurString());
            filterParam.configIndex = -1;
            // Emboss counts as active only above zero, so a zero or negative value leaves it out.
            if (filterParam.value > 0) {
                filterParam.configIndex = ++configSize;
                config += " @adjust emboss2 " + filterParam.value;
            }


            // 色差
            filterParam = filterParams.get(FilterParamType.ThreeD_Effect.getCurString());
            filterParam.configIndex = -1;
            float chromaticIntensity = filterParam.value;
            // Chromatic aberration takes aberrationSize first and the ThreeD_Effect value second,
            // and is skipped at zero or below.
            if (chromaticIntensity > 0) {
                config += ( " @adjust chromaticabberation "
                        + aberrationSize + " "
                        + chromaticIntensity );
                filterParam.configIndex = ++configSize;
            }


            filterParam = filterParams.get(FilterParamType.LightLeak.getCurString());
            filterParam.configIndex = -1;
            if ( hasText(lightLeakPath) && filterParam.value > 0) {
                config += " @blend " + lightLeakBlend.getEnumString()
                          + " "+ lightLeakPath +" "+ (int)(filterParam.value * 100)
                          + " " + filterParam.blendA + " " + filterParam.blendB +  " " + filterParam.blendC + " " + filterParam.blendD;
                filterParam.configIndex = ++configSize;
            }



            filterParam = filterParams.get(FilterParamType.MASKILTER.getCurString());
            filterParam.configIndex = -1;
            if ( hasText(maskPath) && filterParam.value > 0) {
                config += " @krblend "
                        + maskBlend.getEnumString()
                        + " "+ maskPath +" "+(int)(filterParam.value * 100)
                        + " " + filterParam.blendA + " " + filterParam.blendB +  " " + filterParam.blendC + " " + filterParam.blendD;
                filterParam.configIndex = ++configSize;
            }


            filterParam = filterParams.get(FilterParamType.VIGNETTE.getCurString());
            filterParam.configIndex = -1;
            // This builder writes vignetteBlend's enum string as the mode; buildConfigWithFaces
            // writes mix instead.
            if ( hasText(vignettePath) && filterParam.value > 0) {
                config += " @blend "
                          + ""+vignetteBlend.getEnumString()+" "
                          + vignettePath + " "
                          + (int)(filterParam.value * 100)
                          + " "
                          + filterParam.blendA + " " + filterParam.blendB + " " + filterParam.blendC + " " + filterParam.blendD;
                filterParam.configIndex = ++configSize;
            }


            // 故障效果
            filterParam = filterParams.get(FilterParamType.GLITCH.getCurString());
            filterParam.configIndex = -1;
            // The glitch fragment is taken as a complete command and appended after a space; the
            // length() > 0 test means even a single space counts.
            if(glitchParam.length() > 0){
                config += (" " + glitchParam);
                filterParam.configIndex = ++configSize;

            }

            filterParam = filterParams.get(FilterParamType.OTHERCONFIG.getCurString());
            // OTHERCONFIG is the only param looked up with a null check, so the map may omit it,
            // and the extra fragment is then left out.
            if (filterParam != null && hasText(extraConfig)) {
                filterParam.configIndex = -1;
                config += (" " + extraConfig);
                filterParam.configIndex = ++configSize;
            }


            // openalpha takes no index, so no setter can retune it in place.
            if (openAlpha) {
                config +=  " @adjust openalpha 1";
            }

            if (watermark != null && WatermarkConfig.instance != null) {
                // The watermark corners are written with %f, which uses six decimal places and a point.
                config = String.format(Locale.US, "%s @watermark %f %f %f %f ",
                        config,
                        watermark.getTopLeft().x, watermark.getTopLeft().y,
                        watermark.getBottomRight().x, watermark.getBottomRight().y);

            }

        } catch (Throwable throwable) {
            ErrorReporter.reportError(throwable);
        }

        return config;
    }

    /**
     * Builder used by the current setters: optional face segments first, then colour adjustments
     * with related params merged into grouped segments, then textures, glitch, vignette, extra
     * config, openalpha and watermark. Grouped params share one configIndex and get a mode equal
     * to their argument position, which lets the views retune one argument in place. There is no
     * try here, so a param missing from the map throws out of the method instead of returning a
     * partial string.
     */
    public String buildConfigWithFaces() {
        String config = "";
        int configSize = -1;

        if (slimFaceEnabled) {
            FilterParam filterParam = filterParams.get(FilterParamType.FACE_GLOBAL.getCurString());
            filterParam.configIndex = -1;
            // The slimface segment always comes first when face editing is on, and FACE_GLOBAL
            // takes index 0 even when no face value has changed.
            config += " @slimface 0 0 ";
            filterParam.configIndex = ++configSize;


            filterParam = filterParams.get(FilterParamType.FACE_SMALLFACE.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                // This assignment replaces config with the slimface text plus smallface; since
                // config so far holds only that same slimface text, the result equals appending.
                // The arguments are strength, start x, start y, end x, end y.
                config = " @slimface 0 0 "
                                    + " @smallface "
                                    + filterParam.value + " "
                                    + smallFaceStart.x + " " + smallFaceStart.y + " "
                                    + smallFaceEnd.x + " " + smallFaceEnd.y;
                filterParam.configIndex = ++configSize;
            }

            filterParam = filterParams.get(FilterParamType.FACE_BIGEYE.getCurString());
            filterParam.configIndex = -1;
            if (filterParam.value != filterParam.defaultValue) {
                // With both face values changed, the indexes read slimface 0, smallface 1 and
                // bigeye 2, and the first colour adjustment starts at 3.
                config += " @bigeye " + filterParam.value
                        + " " + bigEyeLeft.x + " " + bigEyeLeft.y
                        +  " " + bigEyeRight.x + " " + bigEyeRight.y;
                filterParam.configIndex = ++configSize;
            }

        }

        
        FilterParam filterParam = filterParams.get(FilterParamType.BRIGHTNESS.getCurString());
        filterParam.configIndex = -1;
        if (filterParam.value != filterParam.defaultValue) {
            config += " @adjust brightness " + filterParam.value;
            filterParam.configIndex = ++configSize;
        }
        
        filterParam = filterParams.get(FilterParamType.CONTRAST.getCurString());
        filterParam.configIndex = -1;
        if (filterParam.value != filterParam.defaultValue) {
            config += " @adjust contrast " + filterParam.value;
            filterParam.configIndex = ++configSize;
        }
        
        filterParam = filterParams.get(FilterParamType.SATURATION.getCurString());
        filterParam.configIndex = -1;
        if (filterParam.value != filterParam.defaultValue) {
            config += " @adjust saturation " + filterParam.value;
            filterParam.configIndex = ++configSize;
        }
        
        filterParam = filterParams.get(FilterParamType.SHARPEN.getCurString());
        filterParam.configIndex = -1;
        if (filterParam.value != filterParam.defaultValue) {
            config += " @adjust sharpen " + filterParam.value;
            filterParam.configIndex = ++configSize;
        }


        // Temperature and tint merge into one whitebalance segment emitted when either differs
        // from its default; both get the same index, and mode 1 or 2 tells the view which argument
        // to retune.
        FilterParam filterParamTemp = filterParams.get(FilterParamType.Whitebalance_Temp.getCurString());
        filterParamTemp.configIndex = -1;
        filterParamTemp.mode = 1;

        FilterParam filterParamTint = filterParams.get(FilterParamType.Whitebalance_Tint.getCurString());
        filterParamTint.configIndex = -1;
        filterParamTint.mode = 2;

        if (filterParamTemp.value != filterParamTemp.defaultValue ||
                filterParamTint.value != filterParamTint.defaultValue) {
            config += " @adjust whitebalance " + filterParamTemp.value + " " + filterParamTint.value;
            filterParamTemp.configIndex = ++configSize;
            filterParamTint.configIndex = configSize;
        }

        // Shadow and highlight reuse the two locals and follow the same pattern: one segment, one
        // shared index, shadow mode 1, highlight mode 2.
        filterParamTemp = filterParams.get(FilterParamType.Shadowhighlight_Shadow.getCurString());
        filterParamTemp.configIndex = -1;
        filterParamTemp.mode = 1;

        filterParamTint = filterParams.get(FilterParamType.Shadowhighlight_Hightlight.getCurString());
        filterParamTint.configIndex = -1;
        filterParamTint.mode = 2;
        if (filterParamTemp.value != filterParamTemp.defaultValue ||
                filterParamTint.value != filterParamTint.defaultValue) {
            config += " @adjust shadowhighlight " + filterParamTemp.value + " " + filterParamTint.value;
            filterParamTemp.configIndex = ++configSize;
            filterParamTint.configIndex = configSize;
        }

        filterParam = filterParams.get(FilterParamType.EXPOSURE.getCurString());
        filterParam.configIndex = -1;
        if (filterParam.value != filterParam.defaultValue) {
            config += " @adjust exposure " + filterParam.value;
            filterParam.configIndex = ++configSize;
        }

        filterParam = filterParams.get(FilterParamType.BLUR.getCurString());
        filterParam.configIndex = -1;
        if (filterParam.value != filterParam.defaultValue) {
            // Blur uses a lerp segment whose second argument is a fixed 1.
            config += " @blur lerp " + filterParam.value + " " + 1 + " ";
            filterParam.configIndex = ++configSize;
        }

        filterParam = filterParams.get(FilterParamType.HUE.getCurString());
        filterParam.configIndex = -1;
        if (filterParam.value != filterParam.defaultValue) {
            // This HUE segment is separate from the grouped HSL segment further down; both can be
            // present, each with its own index.
            config += " @adjust hsl " + filterParam.value + " " + 0 + " " + 0 + " ";
            filterParam.configIndex = ++configSize;
        }


        // Six black-and-white channel weights form one monochrome segment; any channel off its
        // default emits all six under one shared index.
        FilterParam bw_r = filterParams.get(FilterParamType.BW_RED.getCurString());
        bw_r.configIndex = -1;
        bw_r.mode = 1;

        FilterParam bw_g = filterParams.get(FilterParamType.BW_GREEN.getCurString());
        bw_g.configIndex = -1;
        bw_g.mode = 2;

        FilterParam bw_b = filterParams.get(FilterParamType.BW_BLUE.getCurString());
        bw_b.configIndex = -1;
        bw_b.mode = 3;

        FilterParam bw_m = filterParams.get(FilterParamType.BW_MEGENTA.getCurString());
        bw_m.configIndex = -1;
        bw_m.mode = 5;

        FilterParam bw_y = filterParams.get(FilterParamType.BW_YELLOW.getCurString());
        bw_y.configIndex = -1;
        bw_y.mode = 6;

        FilterParam bw_c = filterParams.get(FilterParamType.BW_CYAN.getCurString());
        bw_c.configIndex = -1;
        bw_c.mode = 4;

        if (bw_c.value != bw_c.defaultValue || bw_y.value != bw_y.defaultValue ||
                bw_m.value != bw_m.defaultValue || bw_b.value != bw_b.defaultValue ||
                bw_g.value != bw_g.defaultValue || bw_r.value != bw_r.defaultValue) {
            // The string order is r g b c m y, and each mode is its argument's place (c is 4, m is
            // 5, y is 6).
            config += " @adjust monochrome " + bw_r.value + " " + bw_g.value + " " + bw_b.value
                    + " " + bw_c.value + " " + bw_m.value +" "+ bw_y.value +" ";
            bw_r.configIndex = ++configSize;
            bw_g.configIndex = configSize;
            bw_b.configIndex = configSize;
            bw_m.configIndex = configSize;
            bw_y.configIndex = configSize;
            bw_c.configIndex = configSize;
        }


        // Haze parameters become one segment in the order distance, slope, r, g, b, and the modes
        // 1 to 5 follow that same order.
        FilterParam hazeDistance = filterParams.get(FilterParamType.HAZE_DISTANCE.getCurString());
        hazeDistance.configIndex = -1;
        hazeDistance.mode = 1;

        FilterParam hazeSlope = filterParams.get(FilterParamType.HAZE_SLOPE.getCurString());
        hazeSlope.configIndex = -1;
        hazeSlope.mode = 2;

        FilterParam hazeR = filterParams.get(FilterParamType.HAZE_R.getCurString());
        hazeR.configIndex = -1;
        hazeR.mode = 3;

        FilterParam hazeG = filterParams.get(FilterParamType.HAZE_G.getCurString());
        hazeG.configIndex = -1;
        hazeG.mode = 4;

        FilterParam hazeB = filterParams.get(FilterParamType.HAZE_B.getCurString());
        hazeB.configIndex = -1;
        hazeB.mode = 5;

        if ( hazeB.value != hazeB.defaultValue || hazeG.value != hazeG.defaultValue ||
                hazeR.value != hazeR.defaultValue || hazeSlope.value != hazeSlope.defaultValue ||
                hazeDistance.value != hazeDistance.defaultValue) {
            config += " @style haze " + hazeDistance.value + " " + hazeSlope.value + " "
                     + hazeR.value + " " + hazeG.value +" "+ hazeB.value +" ";
            hazeDistance.configIndex = ++configSize;
            hazeSlope.configIndex = configSize;
            hazeR.configIndex = configSize;
            hazeG.configIndex = configSize;
            hazeB.configIndex = configSize;
        }


        // HSV channels are written r, g, b, m, y, c, and their modes 1 to 6 match that order,
        // which differs from the monochrome group, where cyan comes before magenta.
        FilterParam hsv_r = filterParams.get(FilterParamType.HSV_RED.getCurString());
        hsv_r.configIndex = -1;
        hsv_r.mode = 1;

        FilterParam hsv_g = filterParams.get(FilterParamType.HSV_GREEN.getCurString());
        hsv_g.configIndex = -1;
        hsv_g.mode = 2;

        FilterParam hsv_b = filterParams.get(FilterParamType.HSV_BLUE.getCurString());
        hsv_b.configIndex = -1;
        hsv_b.mode = 3;

        FilterParam hsv_m = filterParams.get(FilterParamType.HSV_MEGENTA.getCurString());
        hsv_m.configIndex = -1;
        hsv_m.mode = 4;

        FilterParam hsv_y = filterParams.get(FilterParamType.HSV_YELLOW.getCurString());
        hsv_y.configIndex = -1;
        hsv_y.mode = 5;

        FilterParam hsv_c = filterParams.get(FilterParamType.HSV_CYAN.getCurString());
        hsv_c.configIndex = -1;
        hsv_c.mode = 6;

        if ( hsv_c.value != hsv_c.defaultValue || hsv_y.value != hsv_y.defaultValue ||
                hsv_m.value != hsv_m.defaultValue || hsv_b.value != hsv_b.defaultValue ||
                hsv_g.value != hsv_g.defaultValue || hsv_r.value != hsv_r.defaultValue) {
            config += " @adjust hsv " + hsv_r.value + " " + hsv_g.value + " " + hsv_b.value
                    + " " + hsv_m.value + " " + hsv_y.value + " " + hsv_c.value;
            hsv_r.configIndex = ++configSize;
            hsv_g.configIndex = configSize;
            hsv_b.configIndex = configSize;
            hsv_m.configIndex = configSize;
            hsv_y.configIndex = configSize;
            hsv_c.configIndex = configSize;
        }


        // Colour multipliers form one colormul vec segment with red, green and blue as modes 1, 2
        // and 3.
        FilterParam cm_red = filterParams.get(FilterParamType.COLORM_RED.getCurString());
        cm_red.configIndex = -1;
        cm_red.mode = 1;

        FilterParam cm_green = filterParams.get(FilterParamType.COLORM_GREEN.getCurString());
        cm_green.configIndex = -1;
        cm_green.mode = 2;

        FilterParam cm_blue = filterParams.get(FilterParamType.COLORM_BLUE.getCurString());
        cm_blue.configIndex = -1;
        cm_blue.mode = 3;
        if ( cm_blue.value != cm_blue.defaultValue || cm_green.value != cm_green.defaultValue ||
                cm_red.value != cm_red.defaultValue) {
            config += " @colormul vec " + cm_red.value + " " + cm_green.value + " " + cm_blue.value;
            cm_red.configIndex = ++configSize;
            cm_green.configIndex = configSize;
            cm_blue.configIndex = configSize;
        }


        // HSL reuses filterParam for hue; hue, saturation and luminance make one segment with
        // modes 1, 2 and 3 in the written order.
        filterParam = filterParams.get(FilterParamType.HSL_HUE.getCurString());
        filterParam.configIndex = -1;
        filterParam.mode = 1;

        FilterParam filterParamSaturation = filterParams.get(FilterParamType.HSL_SATURATION.getCurString());
        filterParamSaturation.configIndex = -1;
        filterParamSaturation.mode = 2;

        FilterParam filterParamLuminance = filterParams.get(FilterParamType.HSL_LUMINANCE.getCurString());
        filterParamLuminance.configIndex = -1;
        filterParamLuminance.mode = 3;
        if (filterParamLuminance.value != filterParamLuminance.defaultValue ||
                filterParamSaturation.value != filterParamSaturation.defaultValue ||
                    filterParam.value != filterParam.defaultValue) {
            config += " @adjust hsl " + filterParam.value + " " + filterParamSaturation.value + " "
                    + filterParamLuminance.value;
            filterParam.configIndex = ++configSize;
            filterParamSaturation.configIndex = configSize;
            filterParamLuminance.configIndex = configSize;
        }

        // The level segment writes dark, light, gamma, matching modes 1, 2, 3; unlike
        // buildConfigString it tests each value against its default and stores the shared index on
        // all three.
        FilterParam filterParamLight = filterParams.get(FilterParamType.LEVEL_Light.getCurString());
        filterParamLight.configIndex = -1;
        filterParamLight.mode = 2;

        FilterParam filterParamDart = filterParams.get(FilterParamType.LEVEL_Dark.getCurString());
        filterParamDart.configIndex = -1;
        filterParamDart.mode = 1;

        FilterParam filterParamGamma = filterParams.get(FilterParamType.LEVEL_GAMMA.getCurString());
        filterParamGamma.configIndex = -1;
        filterParamGamma.mode = 3;
        if (filterParamDart.value != filterParamDart.defaultValue ||
                filterParamLight.value != filterParamLight.defaultValue ||
                filterParamGamma.value != filterParamGamma.defaultValue) {
            config += " @adjust level " + filterParamDart.value + " " +
                    filterParamLight.value + " " + filterParamGamma.value;
            filterParamLight.configIndex = ++configSize;
            filterParamDart.configIndex = configSize;
            filterParamGamma.configIndex = configSize;
        }


        // 色彩平衡
        FilterParam colorBalanceRedShift = filterParams.get(FilterParamType.COLORBALANCE_REDSHIFT.getCurString());
        // Colour balance shifts form one segment ordered red, green, blue, with matching modes 1,
        // 2, 3.
        colorBalanceRedShift.configIndex = -1;
        colorBalanceRedShift.mode = 1;

        FilterParam colorBalanceGreenShift = filterParams.get(FilterParamType.COLORBALANCE_GREENSHIFT.getCurString());
        colorBalanceGreenShift.configIndex = -1;
        colorBalanceGreenShift.mode = 2;

        FilterParam colorBalanceBlueShift = filterParams.get(FilterParamType.COLORBALANCE_BLUESHIFT.getCurString());
        colorBalanceBlueShift.configIndex = -1;
        colorBalanceBlueShift.mode = 3;
        if (colorBalanceGreenShift.value != colorBalanceGreenShift.defaultValue ||
                colorBalanceBlueShift.value != colorBalanceBlueShift.defaultValue ||
                colorBalanceRedShift.value != colorBalanceRedShift.defaultValue) {
            config += " @adjust colorbalance "+ colorBalanceRedShift.value +" "+ colorBalanceGreenShift.value
                    +" "+ colorBalanceBlueShift.value;
            colorBalanceRedShift.configIndex = ++configSize;
            colorBalanceGreenShift.configIndex = configSize;
            colorBalanceBlueShift.configIndex = configSize;
        }


        // 双边滤波
        FilterParam bilateralBlurScale = filterParams.get(FilterParamType.Bilateral_BlurScale.getCurString());
        // Only blur scale and distance factor are written and tested; the repeat-time param gets
        // mode 3 and the shared index but has no argument in this segment.
        bilateralBlurScale.configIndex = -1;
        bilateralBlurScale.mode = 1;

        FilterParam bilateralDistanceFactor = filterParams.get(FilterParamType.Bilateral_DistanceFactor.getCurString());
        bilateralDistanceFactor.configIndex = -1;
        bilateralDistanceFactor.mode = 2;

        FilterParam bilateralRepeatTime = filterParams.get(FilterParamType.Bilateral_RepeatTime.getCurString());
        bilateralRepeatTime.configIndex = -1;
        bilateralRepeatTime.mode = 3;
        if (bilateralBlurScale.value != bilateralBlurScale.defaultValue ||
                bilateralDistanceFactor.value != bilateralDistanceFactor.defaultValue) {
            config += " @beautify bilateral "+
                          bilateralBlurScale.value +" "+ bilateralDistanceFactor.value+" ";
            bilateralDistanceFactor.configIndex = ++configSize;
            bilateralBlurScale.configIndex = configSize;
            bilateralRepeatTime.configIndex = configSize;
        }


        filterParam = filterParams.get(FilterParamType.Beautify.getCurString());
        filterParam.configIndex = -1;
        if (filterParam.value != filterParam.defaultValue) {
            // Face beautify here takes only the strength, without the two extra numbers
            // buildConfigString adds.
            config += " @beautify face " + filterParam.value + " ";
            filterParam.configIndex = ++configSize;
        }


        // 混合颜色
        if (pixelBlendEnabled) {
            filterParam = filterParams.get(FilterParamType.ColorBlend.getCurString());
            filterParam.configIndex = -1;
            // Same truncated-percentage rule as in buildConfigString: a ColorBlend value below
            // 0.01 drops the segment.
            float blendPercent = (int)(100 * filterParam.value);
            if (blendPercent > 0) {
                config += (" @pixblend "
                                + pixelBlend.getEnumString() + " "
                                + blendRgb[0] + " "+ blendRgb[1] + " "+ blendRgb[2] + " "
                                + " "
                                + 1
                                + " "
                                + blendPercent
                );
                filterParam.configIndex = ++configSize;
            }
        }

        filterParam = filterParams.get(FilterParamType.FILTER_LOOKUP.getCurString());
        filterParam.configIndex = -1;
        if ( hasText(lutPath) && filterParam.value > 0) {
            config += " @adjust newlut " + lutPath + " " + filterParam.value;
            filterParam.configIndex = ++configSize;
        }


        filterParam = filterParams.get(FilterParamType.Gradient.getCurString());
        filterParam.configIndex = -1;
        if (hasText(gradientPath) && filterParam.value > 0) {

          config += " @krblend "
                    + gradientBlend.getEnumString()
                    + " "+ gradientPath +" "+(int)(filterParam.value * 100)
                    + " " + filterParam.blendA + " " + filterParam.blendB +  " " + filterParam.blendC + " " + filterParam.blendD;
          filterParam.configIndex = ++configSize;
        }


        filterParam = filterParams.get(FilterParamType.Grain.getCurString());
        filterParam.configIndex = -1;
        if (hasText(grainPath) && filterParam.value > 0) {

          config += " @blend "
                    + "colordodge"
                    + " "+ grainPath +" "+(int)(filterParam.value * 100)
                    + " " + filterParam.blendA + " " + filterParam.blendB +  " " + filterParam.blendC + " " + filterParam.blendD;
          filterParam.configIndex = ++configSize;
        }


        filterParam = filterParams.get(FilterParamType.IFIMAGE.getCurString());
        filterParam.configIndex = -1;
        if (!imagePath.contentEquals("")) {
            filterParam.configIndex = ++configSize;
            config += imagePath + " " + filterParam.value;
        }


        filterParam = filterParams.get(FilterParamType.EMBOSS.getCurString());
        filterParam.configIndex = -1;
        if (filterParam.value > 0) {
            filterParam.configIndex = ++configSize;
            config += " @adjust emboss2 " + filterParam.value;
        }


        // 色差
        filterParam = filterParams.get(FilterParamType.ThreeD_Effect.getCurString());
        filterParam.configIndex = -1;
        float chromaticIntensity = filterParam.value;
        if (chromaticIntensity > 0) {
            config += ( " @adjust chromaticabberation "
                      + aberrationSize + " "
                      + chromaticIntensity );
            filterParam.configIndex = ++configSize;
        }


        // 故障效果
        filterParam = filterParams.get(FilterParamType.GLITCH.getCurString());
        filterParam.configIndex = -1;
        // Glitch comes before light leak and mask here, the reverse of buildConfigString, so the
        // same settings give the two builders different index orders.
        if(glitchParam.length() > 0){
            config += (" " + glitchParam);
            filterParam.configIndex = ++configSize;
        }


        filterParam = filterParams.get(FilterParamType.LightLeak.getCurString());
        filterParam.configIndex = -1;
        if ( hasText(lightLeakPath) && filterParam.value > 0) {
          config += " @blend " + lightLeakBlend.getEnumString()
                    + " "+ lightLeakPath +" "+ (int)(filterParam.value * 100)
                    + " " + filterParam.blendA + " " + filterParam.blendB +  " " + filterParam.blendC + " " + filterParam.blendD;
          filterParam.configIndex = ++configSize;
        }



        filterParam = filterParams.get(FilterParamType.MASKILTER.getCurString());
        filterParam.configIndex = -1;
        if ( hasText(maskPath) && filterParam.value > 0) {
          config += " @krblend "
                    + maskBlend.getEnumString()
                    + " "+ maskPath +" "+(int)(filterParam.value * 100)
                    + " " + filterParam.blendA + " " + filterParam.blendB +  " " + filterParam.blendC + " " + filterParam.blendD;
          filterParam.configIndex = ++configSize;
        }

        // The low and range params feed the procedural @vignette segment, which is used only when
        // the image vignette is not emitted.
        FilterParam vignette_1 = filterParams.get(FilterParamType.VIGNETTE_LOW.getCurString());
        vignette_1.configIndex = -1;
        vignette_1.mode = 1;

        FilterParam vignette_2 = filterParams.get(FilterParamType.VIGNETTE_RANGE.getCurString());
        vignette_2.configIndex = -1;
        vignette_2.mode = 2;

        filterParam = filterParams.get(FilterParamType.VIGNETTE.getCurString());
        filterParam.configIndex = -1;
        // A usable vignettePath with a positive VIGNETTE value wins; the else branch then does not
        // run, so VIGNETTE_LOW and VIGNETTE_RANGE stay at -1 and their setters rebuild the string.
        if ( hasText(vignettePath) && filterParam.value > 0) {
            config += " @blend mix "
                      + vignettePath + " "
                      + (int)(filterParam.value * 100)
                      + " "
                      + filterParam.blendA + " " + filterParam.blendB + " " + filterParam.blendC + " " + filterParam.blendD;
            filterParam.configIndex = ++configSize;
        }else if (vignette_2.value != vignette_2.defaultValue ||  vignette_1.value != vignette_1.defaultValue) {
            config += " @vignette "
                              + vignette_1.value+ " "+ vignette_2.value ;
            vignette_2.configIndex = ++configSize;
            vignette_1.configIndex = configSize;
        }


        filterParam = filterParams.get(FilterParamType.OTHERCONFIG.getCurString());
        if (filterParam != null && hasText(extraConfig)) {
            filterParam.configIndex = -1;
            config += (" " + extraConfig);
            filterParam.configIndex = ++configSize;
        }




        if (openAlpha) {
            config += " @adjust openalpha 1";
        }

        // The whole string built so far is passed as %s, so the watermark segment always ends the
        // config, after openalpha.
        if (watermark != null && WatermarkConfig.instance != null) {
            config = String.format(Locale.US, "%s @watermark %f %f %f %f ",
                    config,
                    watermark.getTopLeft().x, watermark.getTopLeft().y,
                    watermark.getBottomRight().x, watermark.getBottomRight().y);
        }

        return config;
    }


    public String getGradientBlendTypeName() {
        return gradientBlend.getBlendTypeName();
    }

    public String getLightLeakPath() {
        return lightLeakPath;
    }

    public String getLightLeakBlendTypeName() {
        return lightLeakBlend.getBlendTypeName();
    }

    public String getLutPath() {
        return lutPath;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public String getMaskBlendTypeName() {
        return maskBlend.getBlendTypeName();
    }

    public String getVignetteBlendTypeName() {
        return vignetteBlend.getBlendTypeName();
    }


    /**
     * Shortcut that always takes the buildConfigWithFaces path when a rebuild is needed.
     */
    public void applyFilterIntensityDefault(int value, FilterParamType type, GLSurfaceView view) {
        applyFilterIntensity(value, true, type, view);
    }

    /**
     * Stores value as the param's blendD, not its value, then pushes it. With a negative
     * configIndex it rebuilds the whole string, choosing buildConfigWithFaces when newFaceOval is
     * true and buildConfigString otherwise; with an index it retunes that filter with mode 1.
     * Views other than ImageGLSurfaceView and CameraGLSurfaceViewWithFrameRender only get the
     * stored field updated.
     */
    public final void applyFilterIntensity(int value, boolean newFaceOval, FilterParamType type, GLSurfaceView view) {

        int configIndex;
        FilterParam param = filterParams.get(type.getCurString());
        if (param == null) {
            return;
        }
        // The int is widened to float, so 40 becomes 40.0; blendD is the last number in every
        // texture segment.
        param.blendD = ((float)value);

        if (view != null) {
            if (view instanceof ImageGLSurfaceView) {
                configIndex = param.configIndex;
                if (configIndex < 0) {
                    if (newFaceOval) {
                        ((ImageGLSurfaceView) view).setFilterWithConfig(buildConfigWithFaces());
                    } else {
                        ((ImageGLSurfaceView) view).setFilterWithConfig(buildConfigString());
                    }
                } else {
                    ((ImageGLSurfaceView) view).setFilterIntensityForIndexNew(param.blendD, configIndex, 1);
                }
            } else if (view instanceof CameraGLSurfaceViewWithFrameRender) {
                configIndex = param.configIndex;
                if (configIndex < 0) {
                    if (newFaceOval) {
                        ((CameraGLSurfaceViewWithFrameRender) view).setFilterWithConfig(buildConfigWithFaces());
                    } else {
                        ((CameraGLSurfaceViewWithFrameRender) view).setFilterWithConfig(buildConfigString());
                    }
                } else {
                    ((CameraGLSurfaceViewWithFrameRender) view).setFilterIntensity(param.blendD, configIndex, 1);
                }
            }
        }
    }

    /**
     * Shortcut for applyBlendParams with the face-aware builder.
     */
    public void applyBlendParamsDefault(int blendA, float blendB, float blendC, FilterParamType type, GLSurfaceView surfaceView) {
        applyBlendParams(blendA, blendB, blendC, true, type, surfaceView);
    }

    /**
     * Stores the first three texture blend arguments and always rebuilds the whole string, since
     * these numbers sit inside segments and have no index of their own. blendA arrives as an int
     * and is widened to float. Unknown types return early, and views other than the two handled
     * types only get the stored fields.
     */
    public final void applyBlendParams(int blendA, float blendB, float blendC, boolean newFaceOval, FilterParamType type, GLSurfaceView view) {
        FilterParam param = filterParams.get(type.getCurString());
        if (param == null) {
            return;
        }
        param.blendA = blendA;
        param.blendB = blendB;
        param.blendC = blendC;
        if (view != null) {

            if (view instanceof ImageGLSurfaceView) {

                if (newFaceOval) {
                    ((ImageGLSurfaceView) view).setFilterWithConfig(buildConfigWithFaces());
                } else {
                    ((ImageGLSurfaceView) view).setFilterWithConfig(buildConfigString());
                }

            } else if (view instanceof CameraGLSurfaceViewWithFrameRender) {

                if (newFaceOval) {
                    ((CameraGLSurfaceViewWithFrameRender) view).setFilterWithConfig(buildConfigWithFaces());
                } else {
                    ((CameraGLSurfaceViewWithFrameRender) view).setFilterWithConfig(buildConfigString());
                }
            }
        }
    }

    /**
     * Only stores the path; the grain segment changes with the next full rebuild.
     */
    public void setGrainPath(String grainPath) {
        this.grainPath = grainPath;
    }


    /**
     * Older setter that stores value and, for a negative index, rebuilds with buildConfigString;
     * otherwise it retunes the indexed filter without a mode argument. It is the only setter that
     * also handles CameraGLSurfaceViewWithTexture; a null or other view only gets the stored value
     * updated.
     */
    @Deprecated
    public void setFilterIntensityLegacy(float value, FilterParamType type, GLSurfaceView glSurfaceView) {
        int configIndex;
        FilterParam param = filterParams.get(type.getCurString());
        if (param == null) {
            return;
        }
        param.value = value;

        if (glSurfaceView instanceof ImageGLSurfaceView) {
            ImageGLSurfaceView surfaceView = ((ImageGLSurfaceView) glSurfaceView);

            configIndex = param.configIndex;
            if (configIndex < 0) {
                surfaceView.setFilterWithConfig(buildConfigString());
            } else {
                surfaceView.setFilterIntensityForIndex(value, configIndex, true);
            }

        } else if (glSurfaceView instanceof CameraGLSurfaceViewWithFrameRender) {
            CameraGLSurfaceViewWithFrameRender surfaceView = ((CameraGLSurfaceViewWithFrameRender) glSurfaceView);

            configIndex = param.configIndex;
            if (configIndex < 0) {
                surfaceView.setFilterWithConfig(buildConfigString());
            } else {
                surfaceView.setFilterIntensity(value, configIndex);
            }
        } else if (glSurfaceView instanceof CameraGLSurfaceViewWithTexture) {
            CameraGLSurfaceViewWithTexture surfaceView = ((CameraGLSurfaceViewWithTexture) glSurfaceView);

            configIndex = param.configIndex;
            if (configIndex < 0) {
                surfaceView.setFilterWithConfig(buildConfigString());
            } else {
                surfaceView.setFilterIntensity(value, configIndex);
            }
        }
    }


    /**
     * Frame-render counterpart of setFilterIntensity2: it stores the intensity, rebuilds with
     * buildConfigWithFaces when the param is not in the current string, and otherwise retunes it
     * in place. Glitch uses mode 1 plus a true flag; other params pass their mode when it is zero
     * or more and fall back to the two-argument call when it is negative.
     */
    public void setFilterIntensityForRender(float intensity, FilterParamType type, CameraGLSurfaceViewWithFrameRender
            surfaceView) {
        FilterParam param = filterParams.get(type.getCurString());
        if (param == null) {
            return;
        }
        param.value = intensity;
        if (surfaceView != null) {
            if (param.configIndex < 0) {
                surfaceView.setFilterWithConfig(buildConfigWithFaces());
            } else {
                if (type == FilterParamType.GLITCH) {
                    surfaceView.setFilterIntensity(intensity, param.configIndex, 1, true);
                } else {
                    if (param.mode >= 0) {
                        surfaceView.setFilterIntensity(intensity, param.configIndex, param.mode);
                    } else {
                        surfaceView.setFilterIntensity(intensity, param.configIndex);
                    }
                }

            }
        }
    }

}
