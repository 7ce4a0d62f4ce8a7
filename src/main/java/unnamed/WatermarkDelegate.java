package unnamed;

/** Told the date stamp's colour, font and scale as the user picks them. */
public interface WatermarkDelegate {
    void onColorSelected(int color);

    void onFontSelected(String fontPath);

    void onScaleChanged(float scale);
}
