package unnamed;

import com.bumptech.glide.Priority;

/** The load priorities of image requests, under the app's name. */
public final class ScaleType {
    public static final Priority NORMAL = Priority.NORMAL;
    public static final Priority HIGH = Priority.HIGH;

    private ScaleType() {
    }
}
