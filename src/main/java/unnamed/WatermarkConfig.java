package unnamed;

import android.graphics.PointF;

/**
 * Where the watermark stage of a filter config draws, as corners in the 0..1 range of the image.
 * The stage is written only while a watermark is active (instance set).
 */
public class WatermarkConfig {
    public static WatermarkConfig instance;
    private final PointF topLeft = new PointF(0.7f, 0.9f);
    private final PointF bottomRight = new PointF(0.97f, 0.97f);

    public static WatermarkConfig create() {
        return new WatermarkConfig();
    }

    public PointF getTopLeft() {
        return topLeft;
    }

    public PointF getBottomRight() {
        return bottomRight;
    }
}
