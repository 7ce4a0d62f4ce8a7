package unnamed;

/**
 * The adjustable filter settings. Each has the key it is stored under in FilterSettings' map and
 * the value at which it leaves the image as it is.
 */
public enum FilterParamType {
    BRIGHTNESS(0), CONTRAST(1), SATURATION(1), SHARPEN(0), EXPOSURE(0), HUE(0), BLUR(0), Beautify(0),
    Whitebalance_Temp(0), Whitebalance_Tint(1), Shadowhighlight_Shadow(0), Shadowhighlight_Hightlight(0),
    LEVEL_Light(0), LEVEL_Dark(0), LEVEL_GAMMA(1),
    BW_RED(0), BW_GREEN(0), BW_BLUE(0), BW_MEGENTA(0), BW_YELLOW(0), BW_CYAN(0),
    HSV_RED(0), HSV_GREEN(0), HSV_BLUE(0), HSV_MEGENTA(0), HSV_YELLOW(0), HSV_CYAN(0),
    HAZE_DISTANCE(0), HAZE_SLOPE(0), HAZE_R(0), HAZE_G(0), HAZE_B(0),
    COLORM_RED(1), COLORM_GREEN(1), COLORM_BLUE(1),
    HSL_HUE(0), HSL_SATURATION(0), HSL_LUMINANCE(0),
    COLORBALANCE_REDSHIFT(0), COLORBALANCE_GREENSHIFT(0), COLORBALANCE_BLUESHIFT(0),
    Bilateral_BlurScale(0), Bilateral_DistanceFactor(0), Bilateral_RepeatTime(0),
    ColorBlend(0), FILTER_LOOKUP(1), Gradient(0), Grain(0), IFIMAGE(0), EMBOSS(0), ThreeD_Effect(0),
    LightLeak(0), MASKILTER(0), VIGNETTE(0), VIGNETTE_LOW(0), VIGNETTE_RANGE(0), GLITCH(0), OTHERCONFIG(0),
    FACE_GLOBAL(0), FACE_SMALLFACE(0), FACE_BIGEYE(0);

    public final float defaultValue;

    FilterParamType(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getCurString() {
        return name();
    }
}
