package unnamed;

/** The picture size chosen at start, for the screens that size their bitmaps by it. */
public class ImageSizeHolder {
    private static int size;

    public static void setSize(int imageSize) {
        size = imageSize;
    }

    public static int getSize() {
        return size;
    }
}
