package unnamed;

/**
 * One setting's state in a filter config: its value (the intensity), its default, the stage of
 * the last built config string it maps to, and the four blend arguments of image blends
 * (A rotation, B and C the horizontal and vertical flip, D the hue).
 */
public class FilterConfig {
    public float value;
    public float defaultValue;
    public int configIndex = -1;
    public float blendA = 0;
    public float blendB = 1;
    public float blendC = 1;
    public float blendD = 0;
}
