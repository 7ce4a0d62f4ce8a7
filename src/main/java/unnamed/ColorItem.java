package unnamed;

/** One colour of a colour grid. */
public class ColorItem {
    private final int color;

    public ColorItem(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
