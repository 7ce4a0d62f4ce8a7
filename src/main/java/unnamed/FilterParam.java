/*
 * Holds filter values: four floats, two indices defaulting to -1, a mode, gain, scale, offset and
 * a copy of second.
 */
package unnamed;

/**
 * Holds parameters of a filter.
 */
public class FilterParam extends FilterConfig {

    public float first = 0;
    public float second = 0;
    public float third = 0;
    public float fourth = 0;

    public int firstIndex = -1;
    public int secondIndex = -1;

    public int mode = 0;

    public float gain = 1;

    public float scale = 1;

    // Copy of the second parameter taken at construction.
    public float cachedSecond = second;

    public float offset = 0;

    public FilterParam() {

    }

    public FilterParam(FilterParamType paramID, float first, float second, float third, float fourth) {
        this.first = first;
        this.second = second;
        // This must follow the assignment of second, because the field initializer ran while
        // second was still 0.
        cachedSecond = this.second;
        this.third = third;
        this.fourth = fourth;
    }
}
